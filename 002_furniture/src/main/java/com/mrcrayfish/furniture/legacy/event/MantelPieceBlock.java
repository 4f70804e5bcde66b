/*
 * Defines a mantel piece that faces one of four horizontal directions and uses one outline shape
 * per facing.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MantelPieceBlock extends FurnitureHorizontalBlock {
    /**
     * The north-facing box runs from -8 to 24 pixels, two blocks wide with half a block of
     * overhang on each side, 22.4 pixels high and 6 deep.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.NORTH, -8.0, 0.0, 0.0, 24.0, 22.4, 6.0);

    public MantelPieceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }
}
