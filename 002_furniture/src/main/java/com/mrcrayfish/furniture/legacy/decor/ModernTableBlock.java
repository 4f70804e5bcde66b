/*
 * Defines a table block that joins with copies of the same block on its four horizontal sides.
 * Four boolean state properties record which neighbours are this block, and the shape drops every
 * corner leg that touches a joined side. The joins are worked out when the block is placed and
 * worked out again whenever a neighbour updates. The shape for every possible state is built once
 * in the constructor, so the shape lookup is only a map read.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModernTableBlock extends FurnitureBlock
{
    /**
     * Each flag is true when the block on that side is this same block; createShape reads FORWARD
     * as north, BACK as south, LEFT as west and RIGHT as east.
     */
    public static final BooleanProperty BACK = BooleanProperty.m_61465_("back");
    public static final BooleanProperty FORWARD = BooleanProperty.m_61465_("forward");
    public static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");
    public static final BooleanProperty RIGHT = BooleanProperty.m_61465_("right");

    /**
     * Boxes are in pixel units of one block (0 to 16): the top slab covers the whole footprint
     * above 14-pixel legs, and each leg is named by the end of the X and Z axes it sits at.
     */
    private static final VoxelShape TOP = Block.m_49796_(0, 14, 0, 16, 16, 16);
    private static final VoxelShape LEG_LOW_X_HIGH_Z = Block.m_49796_(0.25, 0, 13.75, 2.25, 14, 15.75);
    private static final VoxelShape LEG_HIGH_X_HIGH_Z = Block.m_49796_(13.75, 0, 13.75, 15.75, 14, 15.75);
    private static final VoxelShape LEG_LOW_X_LOW_Z = Block.m_49796_(0.25, 0, 0.25, 2.25, 14, 2.25);
    private static final VoxelShape LEG_HIGH_X_LOW_Z = Block.m_49796_(13.75, 0, 0.25, 15.75, 14, 2.25);

    /**
     * Filled for every state of this block in the constructor, so the shape lookup always finds an
     * entry for this block's states.
     */
    private final Map<BlockState, VoxelShape> shapes = new HashMap<>();

    public ModernTableBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(BACK, false).m_61124_(FORWARD, false).m_61124_(LEFT, false).m_61124_(RIGHT, false));
        // Walks every combination of the four flags, together with any properties the superclass
        // adds, so that no state is missing from the cache.
        for(BlockState state : this.m_49965_().m_61056_())
        {
            this.shapes.put(state, createShape(state));
        }
    }

    /**
     * A leg is kept only when neither of the two sides it touches is joined. For example, with
     * FORWARD true and the rest false, both low-Z (north) legs are dropped and the two high-Z legs
     * stay. With all four flags true, only the top is left.
     */
    private static VoxelShape createShape(BlockState state)
    {
        boolean north = state.m_61143_(FORWARD);
        boolean south = state.m_61143_(BACK);
        boolean west = state.m_61143_(LEFT);
        boolean east = state.m_61143_(RIGHT);
        VoxelShape shape = TOP;
        if(!north && !west)
        {
            shape = Shapes.m_83110_(shape, LEG_LOW_X_LOW_Z);
        }
        if(!north && !east)
        {
            shape = Shapes.m_83110_(shape, LEG_HIGH_X_LOW_Z);
        }
        if(!south && !west)
        {
            shape = Shapes.m_83110_(shape, LEG_LOW_X_HIGH_Z);
        }
        if(!south && !east)
        {
            shape = Shapes.m_83110_(shape, LEG_HIGH_X_HIGH_Z);
        }
        return shape;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return this.shapes.get(state);
    }

    /**
     * Both legacy triggers fire only when the placer is a player; other placers, or none, go
     * straight to the superclass.
     */
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        if(placer instanceof Player player)
        {
            LegacyTriggers.PLACE_TABLE.trigger(player);
            LegacyTriggers.PLACE_CHAIR_OR_TABLE.trigger(player);
        }
        super.m_6402_(level, pos, state, placer, stack);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Starts from the default state, with all flags false, and reads the joins from the
        // neighbours around the placement position.
        return this.withConnections(this.m_49966_(), context.m_43725_(), context.m_8083_());
    }

    /**
     * Recomputes all four flags from the world rather than just the side that changed, so any
     * neighbour update leaves the state consistent.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        return this.withConnections(state, level, pos);
    }

    /**
     * A side joins only when the block there is exactly this block object, so tables registered as
     * a different block stay apart.
     */
    protected BlockState withConnections(BlockState state, BlockGetter level, BlockPos pos)
    {
        return state
                .m_61124_(BACK, level.m_8055_(pos.m_122019_()).m_60713_(this))
                .m_61124_(FORWARD, level.m_8055_(pos.m_122012_()).m_60713_(this))
                .m_61124_(LEFT, level.m_8055_(pos.m_122024_()).m_60713_(this))
                .m_61124_(RIGHT, level.m_8055_(pos.m_122029_()).m_60713_(this));
    }

    /**
     * Keeps the superclass properties and adds the four join flags, which the default state and
     * the shape cache rely on.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(BACK, FORWARD, LEFT, RIGHT);
    }
}
