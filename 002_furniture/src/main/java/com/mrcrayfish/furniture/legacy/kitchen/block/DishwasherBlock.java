/*
 * Dishwasher appliance built on MenuApplianceBlock that adds only a near-full-block shape, a
 * DishwasherBlockEntity and tickers. The washing itself runs in WashingBlockEntity's static tick
 * methods, which receive the entity cast from the DISHWASHER_ENTITY type.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.DishwasherBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DishwasherBlock extends MenuApplianceBlock
{
    /**
     * Inset one pixel on each horizontal side, at full height.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 16, 15);

    public DishwasherBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        return SHAPE;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        // Each dishwasher position gets its own new DishwasherBlockEntity.
        return new DishwasherBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // Client and server get separate tick paths; both are bound to DISHWASHER_ENTITY, whose
        // entity extends WashingBlockEntity, the type those tick methods take.
        return level.m_5776_() ? createTickerHelper(type, KitchenContent.DISHWASHER_ENTITY.get(), (level1, pos, state1, entity) -> WashingBlockEntity.clientTick(level1, pos, state1, entity)) : createTickerHelper(type, KitchenContent.DISHWASHER_ENTITY.get(), (level1, pos, state1, entity) -> WashingBlockEntity.serverTick(level1, pos, state1, entity));
    }
}
