/*
 * A horizontally facing block that defaults to north, with one fixed selection box 14 wide and 14
 * tall, inset by 1 on each side.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TvBlock extends FurnitureHorizontalBlock
{
    /**
     * The box is shared by all facings because m_5940_ ignores the state, which works since it is
     * square.
     */
    private static final VoxelShape SHAPE = m_49796_(1, 0, 1, 15, 14, 15);

    public TvBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }
}
