/*
 * Stores a fridge's or a cooler's items, each with its own block entity type; the two factories
 * pick it. A fridge has 27 slots shown in FilteredChestMenu.fridge, 3 rows of edible items; a
 * cooler 9 slots shown in FilteredChestMenu.cooler, 1 row of drinks.
 */
package com.mrcrayfish.furniture.tileentity;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.legacy.shared.FilteredChestMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FridgeBlockEntity extends BasicLootBlockEntity
{
    public FridgeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
    }

    public static FridgeBlockEntity fridge(BlockPos pos, BlockState state)
    {
        return new FridgeBlockEntity(ModBlockEntities.FRIDGE.get(), pos, state);
    }

    public static FridgeBlockEntity cooler(BlockPos pos, BlockState state)
    {
        return new FridgeBlockEntity(ModBlockEntities.COOLER.get(), pos, state);
    }

    /**
     * Told by the type, which is set before the slots are made.
     */
    private boolean isCooler()
    {
        return this.m_58903_() == ModBlockEntities.COOLER.get();
    }

    @Override
    public int m_6643_()
    {
        return this.isCooler() ? 9 : 27;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_(this.isCooler() ? "container.furniture_restored.cooler" : "container.furniture_restored.fridge");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        return this.isCooler() ? FilteredChestMenu.cooler(windowId, playerInventory, this) : FilteredChestMenu.fridge(windowId, playerInventory, this);
    }
}
