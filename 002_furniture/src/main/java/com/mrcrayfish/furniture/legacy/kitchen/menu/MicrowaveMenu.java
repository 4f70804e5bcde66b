/*
 * Puts the microwave's single slot and the player slots in one menu, reads the cooking flag and
 * progress from ContainerData, and forwards start and stop calls to the block entity.
 * Shift-clicked player items go into the slot only if a MICROWAVE recipe matches them.
 */
package com.mrcrayfish.furniture.legacy.kitchen.menu;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.MicrowaveBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;

public class MicrowaveMenu extends KitchenMenu implements MachineControlMenu
{
    private final MicrowaveBlockEntity microwave;
    /**
     * Index 0 holds the cooking flag and index 1 the progress value, as read below.
     */
    private final ContainerData data;
    private final Inventory playerInventory;

    public MicrowaveMenu(int windowId, Inventory playerInventory, MicrowaveBlockEntity microwave, ContainerData data)
    {
        super(KitchenContent.MICROWAVE_MENU.get(), windowId, playerInventory, microwave);
        this.microwave = microwave;
        this.data = data;
        this.playerInventory = playerInventory;
        this.m_38897_(new KitchenSlots.Microwave(microwave, 0, 65, 43));
        this.addPlayerSlots(playerInventory, 92, 150);
        this.m_38884_(data);
    }

    public boolean isCooking()
    {
        // Any non-zero value counts as cooking.
        return this.data.m_6413_(MicrowaveBlockEntity.DATA_COOKING) != 0;
    }

    public int getProgress()
    {
        return this.data.m_6413_(MicrowaveBlockEntity.DATA_PROGRESS);
    }

    @Override
    public void startMachine()
    {
        this.microwave.startCooking();
    }

    @Override
    public void stopMachine()
    {
        this.microwave.stopCooking();
    }

    @Override
    protected boolean isMachineItem(ItemStack stack)
    {
        // Looks up the recipe in the player's level on each call; with no match, the item takes
        // KitchenMenu's grid and hotbar swap instead.
        return KitchenRecipes.find(KitchenRecipes.MICROWAVE, this.playerInventory.f_35978_.m_9236_(), stack).isPresent();
    }

    @Override
    protected boolean moveToMachine(ItemStack stack)
    {
        // The range 0 to 1 is just the microwave slot.
        return this.m_38903_(stack, 0, 1, false);
    }
}
