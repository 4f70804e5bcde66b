/*
 * Builds the classic diving board's shapes once per horizontal facing and serves them by block
 * state. The base part gets the plank joined with six side rails, and every other part gets the
 * plank alone, so the shape override is just two map lookups.
 */
package com.mrcrayfish.furniture.legacy.shared;

import com.mrcrayfish.furniture.block.DivingBoardBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClassicDivingBoardBlock extends DivingBoardBlock
{
    private static final Map<Direction, VoxelShape> BOARD = new EnumMap<>(Direction.class); 
    private static final Map<Direction, VoxelShape> BASE = new EnumMap<>(Direction.class);

    static
    {
        for (Direction direction : Direction.Plane.HORIZONTAL)
        {
            final VoxelShape board = box(direction, 2, 4, 0, 14, 6, 16);
            final VoxelShape rails = LegacyUtil.union
                (
                    box(direction, 0, 0, 1, 2, 16, 3),
                    box(direction, 14, 0, 1, 16, 16, 3),
                    box(direction, 0, 0, 13, 2, 9, 15),
                    box(direction, 14, 0, 13, 16, 9, 15),
                    box(direction, 0, 14, 3, 2, 16, 16),
                    box(direction, 14, 14, 3, 16, 16, 16)
                );
            BOARD.put(direction, board);
            BASE.put(direction, LegacyUtil.union(board, rails));
        }
    }

    public ClassicDivingBoardBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    /**
     * Rotates a box given in north-facing 0–16 coordinates about the block's vertical centre.
     * South mirrors both x and z, east maps (x, z) to (16 − z, x), and west maps it to (z, 16 −
     * x). For example, the plank (2,4,0)-(14,6,16) facing east becomes x 0 to 16 and z 2 to 14.
     */
    private static VoxelShape box(Direction direction, double x1, double y1, double z1, double x2, double y2, double z2)
    {
        return switch (direction)
        {
            case SOUTH -> Block.m_49796_(16 - x2, y1, 16 - z2, 16 - x1, y2, 16 - z1);
            case EAST -> Block.m_49796_(16 - z2, y1, x1, 16 - z1, y2, x2);
            case WEST -> Block.m_49796_(z1, y1, 16 - x2, z2, y2, 16 - x1);
            default -> Block.m_49796_(x1, y1, z1, x2, y2, z2);
        };
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        final Direction direction = state.m_61143_(DIRECTION);
        // Both maps hold only the four horizontal facings, so DIRECTION picks the entry and PART
        // picks plank-only or plank with rails.
        final Map<Direction, VoxelShape> map = state.m_61143_(PART) == DivingBoardPart.BASE ? BASE : BOARD;
        return map.get(direction);
    }
}
