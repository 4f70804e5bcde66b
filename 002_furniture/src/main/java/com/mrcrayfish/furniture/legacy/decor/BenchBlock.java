/*
 * Defines a seat block that tracks neighbouring benches in its row. Each state records whether a
 * bench of the same axis sits immediately to its left and to its right. Both flags are recomputed
 * from the world on placement and on every neighbour update. Shapes depend only on the axis of the
 * facing. Using the bench seats the player through SeatEntity.create at height 0.4, facing the
 * bench's direction.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.entity.SeatEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BenchBlock extends FurnitureHorizontalBlock
{
    /**
     * LEFT and RIGHT are true when the adjacent block on that side is this bench block with a
     * facing on the same axis.
     */
    public static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");
    public static final BooleanProperty RIGHT = BooleanProperty.m_61465_("right");

    /**
     * For a bench facing along Z, the outline spans the full 16 along Z, 1 to 15 along X, and is
     * 10 high. OUTLINE_X is the same shape turned a quarter.
     */
    private static final VoxelShape OUTLINE_Z = Block.m_49796_(1.0, 0.0, 0.0, 15.0, 10.0, 16.0);
    private static final VoxelShape OUTLINE_X = Block.m_49796_(0.0, 0.0, 1.0, 16.0, 10.0, 15.0);
    /**
     * Collision boxes sit inside the outlines. They are 9 high instead of 10, inset one more pixel
     * across the narrow side (2 to 14 rather than 1 to 15), and one pixel in at each end.
     */
    private static final VoxelShape COLLISION_Z = Block.m_49796_(2.0, 0.0, 1.0, 14.0, 9.0, 15.0);
    private static final VoxelShape COLLISION_X = Block.m_49796_(1.0, 0.0, 2.0, 15.0, 9.0, 14.0);

    public BenchBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(LEFT, false).m_61124_(RIGHT, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        return state.m_61143_(DIRECTION).m_122434_() == Direction.Axis.X ? OUTLINE_X : OUTLINE_Z;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return state.m_61143_(DIRECTION).m_122434_() == Direction.Axis.X ? COLLISION_X : COLLISION_Z;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
    {
        // Every use goes straight to SeatEntity.create with seat height 0.4 and the bench's
        // facing, and its result becomes the interaction result.
        return SeatEntity.create(worldIn, pos, 0.4, player, state.m_61143_(DIRECTION));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Computes the parent's placement state first, because the connection check reads its
        // DIRECTION.
        return this.withConnections(super.m_5573_(context), context.m_43725_(), context.m_8083_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        // A change on any side recomputes both flags by reading the world. The neighbour state
        // passed in is not used.
        return this.withConnections(state, level, pos);
    }

    private BlockState withConnections(BlockState state, BlockGetter level, BlockPos pos)
    {
        Direction.Axis axis = state.m_61143_(DIRECTION).m_122434_();
        // The sides depend on the axis. Along Z, right is east and left is west; along X, right is
        // north and left is south. For example, a north-facing bench at x=5 checks x=6 for RIGHT
        // and x=4 for LEFT.
        BlockPos rightPos = axis == Direction.Axis.Z ? pos.m_122029_() : pos.m_122012_();
        BlockPos leftPos = axis == Direction.Axis.Z ? pos.m_122024_() : pos.m_122019_();
        BlockState rightState = level.m_8055_(rightPos);
        BlockState leftState = level.m_8055_(leftPos);
        return state.m_61124_(RIGHT, this.isBench(rightState, axis)).m_61124_(LEFT, this.isBench(leftState, axis));
    }

    private boolean isBench(BlockState otherState, Direction.Axis axis)
    {
        // A neighbour counts only if it is this same block on the same axis. A bench facing the
        // opposite way still connects, but a perpendicular one does not.
        return otherState.m_60713_(this) && otherState.m_61143_(BenchBlock.DIRECTION).m_122434_() == axis;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // Registers the parent's properties, including DIRECTION, alongside LEFT and RIGHT. This
        // lets the constructor's default state set all three.
        super.m_7926_(builder);
        builder.m_61104_(LEFT, RIGHT);
    }
}
