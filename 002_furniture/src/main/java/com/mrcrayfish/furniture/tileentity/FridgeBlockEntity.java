/*
 * The fridge's storage: 27 slots shown in FilteredChestMenu.fridge, 3 rows of edible items.
 */
package com.mrcrayfish.furniture.tileentity;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.legacy.shared.FilteredChestMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class FridgeBlockEntity extends BasicLootBlockEntity
{
    public FridgeBlockEntity(BlockPos pos, BlockState state)
    {
        super(ModBlockEntities.FRIDGE.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        return 27;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.fridge");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        return FilteredChestMenu.fridge(windowId, playerInventory, this);
    }
}
