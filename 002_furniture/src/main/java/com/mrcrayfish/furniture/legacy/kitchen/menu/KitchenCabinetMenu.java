/*
 * Lays out a fifteen-slot cabinet as three rows of five, followed by the player slots, and lets
 * any shift-clicked player item move into the cabinet.
 */
package com.mrcrayfish.furniture.legacy.kitchen.menu;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class KitchenCabinetMenu extends KitchenMenu
{
    public KitchenCabinetMenu(int windowId, Inventory playerInventory, Container cabinet)
    {
        super(KitchenContent.KITCHEN_CABINET_MENU.get(), windowId, playerInventory, cabinet);
        for(int row = 0; row < 3; row++)
        {
            for(int column = 0; column < 5; column++)
            {
                // column + row * 5 counts 0 to 14 row by row; e.g. row 2, column 4 is index 14 at
                // (116, 54).
                this.m_38897_(new Slot(cabinet, column + row * 5, 44 + column * 18, 18 + row * 18));
            }
        }
        this.addPlayerSlots(playerInventory, 85, 143);
    }

    @Override
    protected boolean isMachineItem(ItemStack stack)
    {
        // Every stack qualifies, so shift-clicks from the player side never use the grid and
        // hotbar swap.
        return true;
    }

    @Override
    protected boolean moveToMachine(ItemStack stack)
    {
        // The range 0 to 15 covers all fifteen cabinet slots.
        return this.m_38903_(stack, 0, 15, false);
    }
}
