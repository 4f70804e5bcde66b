/*
 * The freezer menu: the input slot, the take-only FreezerResultSlot and the player's inventory,
 * laid out and shift-clicked as the kitchen machines are (KitchenMenu). Items with a freezer
 * recipe shift-click into the input slot. The client builds it over an empty two-slot container.
 */
package com.mrcrayfish.furniture.inventory.container;

import com.mrcrayfish.furniture.core.ModContainers;
import com.mrcrayfish.furniture.core.ModRecipeTypes;
import com.mrcrayfish.furniture.inventory.container.slot.FreezerResultSlot;
import com.mrcrayfish.furniture.legacy.kitchen.menu.KitchenMenu;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FreezerMenu extends KitchenMenu
{
    private final ContainerData data;
    private final Level level;

    public FreezerMenu(int windowId, Inventory playerInventory)
    {
        this(windowId, playerInventory, new SimpleContainer(2), new SimpleContainerData(2));
    }

    public FreezerMenu(int windowId, Inventory playerInventory, Container container, ContainerData data)
    {
        super(ModContainers.FREEZER.get(), windowId, playerInventory, container);
        this.data = data;
        this.level = playerInventory.f_35978_.m_9236_();
        this.m_38897_(new Slot(container, 0, 56, 35));
        this.m_38897_(new FreezerResultSlot(playerInventory.f_35978_, container, 1, 116, 35));
        this.addPlayerSlots(playerInventory, 84, 142);
        this.m_38884_(data);
    }

    public int getProgressScaled(int size)
    {
        int time = this.data.m_6413_(1);
        return time > 0 ? this.data.m_6413_(0) * size / time : 0;
    }

    @Override
    protected boolean isMachineItem(ItemStack stack)
    {
        return this.level.m_7465_().m_44015_(ModRecipeTypes.FREEZER_SOLIDIFY.get(), new SimpleContainer(stack), this.level).isPresent();
    }

    @Override
    protected boolean moveToMachine(ItemStack stack)
    {
        return this.m_38903_(stack, 0, 1, false);
    }
}
