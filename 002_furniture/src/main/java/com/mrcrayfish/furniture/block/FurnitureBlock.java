/*
 * Base of the furniture blocks. When the block at its position becomes a different block, the
 * contents of a Container block entity are dropped there. createTickerHelper hands out a ticker
 * only for the block entity type it was written for.
 */
package com.mrcrayfish.furniture.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FurnitureBlock extends Block
{
    public FurnitureBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // A change of properties alone keeps the contents.
        if(state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof Container container)
        {
            Containers.m_19002_(level, pos, container);
            level.m_46717_(pos, this);
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> type, BlockEntityType<E> expectedType, BlockEntityTicker<? super E> ticker)
    {
        return expectedType == type ? (BlockEntityTicker<A>) ticker : null;
    }
}
