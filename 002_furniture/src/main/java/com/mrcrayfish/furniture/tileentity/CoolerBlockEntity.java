/*
 * The cooler's storage: 9 slots shown in FilteredChestMenu.cooler, 1 row of drinks.
 */
package com.mrcrayfish.furniture.tileentity;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.legacy.shared.FilteredChestMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class CoolerBlockEntity extends BasicLootBlockEntity
{
    public CoolerBlockEntity(BlockPos pos, BlockState state)
    {
        super(ModBlockEntities.COOLER.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        return 9;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.cooler");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        return FilteredChestMenu.cooler(windowId, playerInventory, this);
    }
}
