/*
 * A freezer that carries its fridge: placing it also places getFridgeBlock() above it with the
 * same DIRECTION, as the placement preview draws, so it needs room there. Using it opens the
 * freezer menu, as a cooler opens its own; the server ticks the FreezerBlockEntity, which
 * solidifies items.
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.tileentity.FreezerBlockEntity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FreezerBlock extends CoolerBlock
{
    private final Supplier<Block> fridge;

    public FreezerBlock(BlockBehaviour.Properties properties, Supplier<Block> fridge)
    {
        super(properties);
        this.fridge = fridge;
    }

    public Block getFridgeBlock()
    {
        return this.fridge.get();
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        return context.m_43725_().m_8055_(context.m_8083_().m_7494_()).m_60629_(context) ? super.m_5573_(context) : null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        if(!level.m_5776_())
        {
            level.m_7731_(pos.m_7494_(), this.getFridgeBlock().m_49966_().m_61124_(DIRECTION, state.m_61143_(DIRECTION)), 3);
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new FreezerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        return level.m_5776_() ? null : createTickerHelper(type, ModBlockEntities.FREEZER.get(), FreezerBlockEntity::serverTick);
    }
}
