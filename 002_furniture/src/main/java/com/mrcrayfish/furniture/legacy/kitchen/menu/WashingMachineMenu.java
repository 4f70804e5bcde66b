/*
 * Builds the washing machine screen: four armour slots at machine indices 0 to 3 in a cross, one
 * for each ARMOUR_SLOTS entry, a soap slot at index 4, then the player slots. Shift-clicks send
 * soap to index 4 and tagged armour into the armour range, where each Armour slot accepts only
 * stacks for its own equipment slot.
 */
package com.mrcrayfish.furniture.legacy.kitchen.menu;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingMachineBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;

public class WashingMachineMenu extends WashingMenu
{
    /**
     * The order matches machine indices 0 to 3 and the slots built from them below.
     */
    public static final EquipmentSlot[] ARMOUR_SLOTS = new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    public WashingMachineMenu(int windowId, Inventory playerInventory, WashingMachineBlockEntity machine, ContainerData data)
    {
        super(KitchenContent.WASHING_MACHINE_MENU.get(), windowId, playerInventory, machine, data);
        // HEAD sits at the top, CHEST on the left, LEGS on the right and FEET at the bottom, all
        // around x 80.
        this.m_38897_(new KitchenSlots.Armour(machine, 0, 80, 44, ARMOUR_SLOTS[0]));
        this.m_38897_(new KitchenSlots.Armour(machine, 1, 64, 60, ARMOUR_SLOTS[1]));
        this.m_38897_(new KitchenSlots.Armour(machine, 2, 96, 60, ARMOUR_SLOTS[2]));
        this.m_38897_(new KitchenSlots.Armour(machine, 3, 80, 76, ARMOUR_SLOTS[3]));
        this.m_38897_(new KitchenSlots.Soap(machine, 4, 125, 7));
        this.addPlayerSlots(playerInventory, 146, 204);
        this.m_38884_(data);
    }

    @Override
    protected boolean isMachineItem(ItemStack stack)
    {
        // Soap or items in WASHING_MACHINE_REPAIRABLE go to the machine; anything else falls
        // through to KitchenMenu's grid and hotbar swap.
        return stack.m_204117_(KitchenRecipes.WASHING_MACHINE_REPAIRABLE) || WashingBlockEntity.isSoap(stack);
    }

    @Override
    protected boolean moveToMachine(ItemStack stack)
    {
        if(WashingBlockEntity.isSoap(stack))
        {
            return this.m_38903_(stack, 4, 5, false);
        }
        // The whole armour range is offered, and the Armour filters decide which single slot can
        // take the stack.
        return this.m_38903_(stack, 0, 4, false);
    }
}
