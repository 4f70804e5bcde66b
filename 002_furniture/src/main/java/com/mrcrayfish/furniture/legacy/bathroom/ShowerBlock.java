/*
 * Defines a two-block-tall shower cubicle on top of TwoPartBlock. The bottom half is placed with a
 * top half directly above it, and placement is refused when that upper cell is not available. Both
 * halves report the same two-block outline. Collision comes from wall sets built once per facing,
 * so one side stays open, and only the bottom half adds a floor. A player inside either half
 * triggers PLAYER_SHOWER when the block just above the top half is a shower head that is switched
 * on.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.legacy.LegacyTriggers;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShowerBlock extends TwoPartBlock
{
    /**
     * Each outline is measured from its own cell, so the bottom's y 0 to 32 and the top's y -16 to
     * 16 describe the same two-block box.
     */
    private static final VoxelShape OUTLINE_BOTTOM = Block.m_49796_(0, 0, 0, 16, 32, 16);
    private static final VoxelShape OUTLINE_TOP = Block.m_49796_(0, -16, 0, 16, 16, 16);

    private static final Map<Direction, VoxelShape> COLLISIONS_TOP = new EnumMap<>(Direction.class);
    private static final Map<Direction, VoxelShape> COLLISIONS_BOTTOM = new EnumMap<>(Direction.class);

    static
    {
        Map<Direction, VoxelShape> walls = new EnumMap<>(Direction.class);
        walls.put(Direction.NORTH, Block.m_49796_(0, 0, 0, 16, 16, 1));
        walls.put(Direction.SOUTH, Block.m_49796_(0, 0, 15, 16, 16, 16));
        walls.put(Direction.WEST, Block.m_49796_(0, 0, 0, 1, 16, 16));
        walls.put(Direction.EAST, Block.m_49796_(15, 0, 0, 16, 16, 16));
        VoxelShape floor = Block.m_49796_(0, 0, 0, 16, 1, 16);
        for(Direction direction : walls.keySet())
        {
            VoxelShape shape = Shapes.m_83040_();
            for(var wall : walls.entrySet())
            {
                // Each facing keeps every wall except the one on its opposite side, giving three
                // walls and an open side; for NORTH, the NORTH, WEST and EAST walls remain and
                // SOUTH is left open.
                if(wall.getKey() != direction.m_122424_())
                {
                    shape = Shapes.m_83110_(shape, wall.getValue());
                }
            }
            COLLISIONS_TOP.put(direction, shape);
            // Only the bottom half gets the one-pixel floor; the top half collides with its three
            // walls alone.
            COLLISIONS_BOTTOM.put(direction, Shapes.m_83110_(shape, floor));
        }
    }

    public ShowerBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(PART, Part.BOTTOM));
    }

    @Override
    protected Direction otherPartDirection(BlockState state)
    {
        return state.m_61143_(PART) == Part.BOTTOM ? Direction.UP : Direction.DOWN;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockState state = super.m_5573_(context);
        // Returning null cancels placement, so a shower is never placed without room for its top
        // half.
        return state != null && this.canPlaceOtherPart(context, state) ? state : null;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
    {
        if(entity instanceof Player player)
        {
            // The head is looked up one cell above the top half: +1 from the top and +2 from the
            // bottom, so with the bottom at y 64 both halves check y 66.
            BlockState head = level.m_8055_(pos.m_6630_(state.m_61143_(PART) == Part.TOP ? 1 : 2));
            if(head.m_60713_(BathroomContent.SHOWER_HEAD.get()) && head.m_61143_(ShowerHeadBlock.ON))
            {
                LegacyTriggers.PLAYER_SHOWER.trigger(player);
            }
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return state.m_61143_(PART) == Part.BOTTOM ? OUTLINE_BOTTOM : OUTLINE_TOP;
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return state.m_61143_(PART) == Part.BOTTOM ? COLLISIONS_BOTTOM.get(state.m_61143_(DIRECTION)) : COLLISIONS_TOP.get(state.m_61143_(DIRECTION));
    }
}
