/*
 * A door mat: a one-pixel floor mat placed facing the player.
 */
package com.mrcrayfish.furniture.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorMatBlock extends FurnitureHorizontalBlock
{
    /**
     * One shape built once and shared by every mat: the full 16 by 16 footprint and 1 unit high,
     * in the units of the header's one-pixel mat. It is square, so it needs no turning for
     * DIRECTION.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 1, 16);

    public DoorMatBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    /**
     * This ignores the state, position and context, so every facing and every viewer gets the same
     * SHAPE.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }
}
