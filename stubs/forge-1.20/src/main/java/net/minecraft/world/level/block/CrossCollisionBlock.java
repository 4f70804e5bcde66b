// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A post with arms to the four sides it connects to (fences, bars); subclasses say what they connect to. */
public abstract class CrossCollisionBlock extends Block
{
    public static final BooleanProperty f_52309_ = BlockStateProperties.f_61368_;
    public static final BooleanProperty f_52310_ = BlockStateProperties.f_61369_;
    public static final BooleanProperty f_52311_ = BlockStateProperties.f_61370_;
    public static final BooleanProperty f_52312_ = BlockStateProperties.f_61371_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    private final VoxelShape[] shapes;
    private final VoxelShape[] collisionShapes;

    protected CrossCollisionBlock(float halfWidth, float height, float collisionHeight, BlockBehaviour.Properties properties)
    {
        super(properties);
        this.shapes = makeShapes(halfWidth, height);
        this.collisionShapes = makeShapes(halfWidth, collisionHeight);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52309_, false).m_61124_(f_52310_, false).m_61124_(f_52311_, false).m_61124_(f_52312_, false).m_61124_(WATERLOGGED, false));
    }

    private static VoxelShape[] makeShapes(float w, float h)
    {
        float lo = 8 - w, hi = 8 + w;
        VoxelShape post = m_49796_(lo, 0, lo, hi, h, hi);
        VoxelShape[] arms = {m_49796_(lo, 0, 0, hi, h, lo), m_49796_(hi, 0, lo, 16, h, hi), m_49796_(lo, 0, hi, hi, h, 16), m_49796_(0, 0, lo, lo, h, hi)};
        VoxelShape[] shapes = new VoxelShape[16];
        for(int i = 0; i < 16; i++)
        {
            VoxelShape s = post;
            for(int a = 0; a < 4; a++) if((i & 1 << a) != 0) s = Shapes.m_83110_(s, arms[a]);
            shapes[i] = s;
        }
        return shapes;
    }

    private static int index(BlockState state)
    {
        return (state.m_61143_(f_52309_) ? 1 : 0) | (state.m_61143_(f_52310_) ? 2 : 0) | (state.m_61143_(f_52311_) ? 4 : 0) | (state.m_61143_(f_52312_) ? 8 : 0);
    }

    public static BooleanProperty property(Direction d)
    {
        return switch(d) { case NORTH -> f_52309_; case EAST -> f_52310_; case SOUTH -> f_52311_; case WEST -> f_52312_; default -> throw new IllegalArgumentException(d.toString()); };
    }

    /** Whether this block joins the neighbour state on the given side of it (the neighbour's face toward us). */
    protected abstract boolean connects(BlockState neighbour, boolean sturdy, Direction face);

    private boolean connects(LevelAccessor level, BlockPos pos, Direction d)
    {
        BlockPos n = pos.m_121945_(d);
        BlockState state = level.m_8055_(n);
        // The sturdy flag counts for any block, without the game's exceptions for fences (leaves,
        // barriers, pumpkins, shulker boxes and the like).
        return this.connects(state, state.m_60783_(level, n, d.m_122424_()), d.m_122424_());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        LevelAccessor level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState here = level.m_8055_(pos);
        BlockState state = this.m_49966_().m_61124_(WATERLOGGED, here.m_60713_(Blocks.f_49990_) && here.m_61143_(LiquidBlock.f_54688_) == 0);
        for(Direction d : Direction.Plane.HORIZONTAL) state = state.m_61124_(property(d), this.connects(level, pos, d));
        return state;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        // Unlike the game's fence, no water tick is scheduled here for a waterlogged state.
        if(!direction.m_122434_().m_122479_()) return super.m_7417_(state, direction, neighbour, level, pos, neighbourPos);
        return state.m_61124_(property(direction), this.connects(neighbour, neighbour.m_60783_(level, neighbourPos, direction.m_122424_()), direction.m_122424_()));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52309_, f_52310_, f_52311_, f_52312_, WATERLOGGED); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return this.shapes[index(state)]; }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return this.collisionShapes[index(state)]; }
}
