/*
 * Builds the dishwasher screen: six tool slots at machine indices 0 to 5, a soap slot at index 6,
 * then the player slots. Shift-clicks from the player side are routed by isMachineItem and
 * moveToMachine, which send soap to index 6 and tools to the index toolToSlot returns.
 * KitchenSlots.Tool also calls toolToSlot, so a slot's filter and the shift-click target always
 * agree.
 */
package com.mrcrayfish.furniture.legacy.kitchen.menu;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.DishwasherBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;

public class DishwasherMenu extends WashingMenu
{
    public DishwasherMenu(int windowId, Inventory playerInventory, DishwasherBlockEntity machine, ContainerData data)
    {
        super(KitchenContent.DISHWASHER_MENU.get(), windowId, playerInventory, machine, data);
        // Each slot's index equals its tool type, so toolToSlot's result is both the menu index to
        // move into and the type that slot accepts; these calls must stay first so indices 0 to 6
        // line up.
        this.m_38897_(new KitchenSlots.Tool(machine, 0, 56, 43, 0));
        this.m_38897_(new KitchenSlots.Tool(machine, 1, 80, 43, 1));
        this.m_38897_(new KitchenSlots.Tool(machine, 2, 104, 43, 2));
        this.m_38897_(new KitchenSlots.Tool(machine, 3, 56, 74, 3));
        this.m_38897_(new KitchenSlots.Tool(machine, 4, 80, 74, 4));
        this.m_38897_(new KitchenSlots.Tool(machine, 5, 104, 74, 5));
        this.m_38897_(new KitchenSlots.Soap(machine, 6, 125, 7));
        this.addPlayerSlots(playerInventory, 146, 204);
        this.m_38884_(data);
    }

    @Override
    protected boolean isMachineItem(ItemStack stack)
    {
        // Soap or items in DISHWASHER_REPAIRABLE go to the machine; anything else falls through to
        // KitchenMenu's grid and hotbar swap.
        return stack.m_204117_(KitchenRecipes.DISHWASHER_REPAIRABLE) || WashingBlockEntity.isSoap(stack);
    }

    @Override
    protected boolean moveToMachine(ItemStack stack)
    {
        // Soap is tested first, so it only ever targets the soap slot.
        if(WashingBlockEntity.isSoap(stack))
        {
            return this.m_38903_(stack, 6, 7, false);
        }
        else
        {
            // An axe maps to 3, giving the range 3 to 4, which is that single slot; anything not
            // matched below lands on index 5.
            int index = toolToSlot(stack);
            return this.m_38903_(stack, index, index + 1, false);
        }
    }

    /**
     * Maps a tool to its machine slot; anything that isn't a known tool type goes to slot 5.
     */
    public static int toolToSlot(ItemStack stack)
    {
        Item item = stack.m_41720_();
        // The checks run in this order and the first match wins, so an item extending more than
        // one of these classes gets the earlier slot.
        if(item instanceof PickaxeItem)
        {
            return 0;
        }
        else if(item instanceof ShovelItem)
        {
            return 1;
        }
        else if(item instanceof SwordItem)
        {
            return 2;
        }
        else if(item instanceof AxeItem)
        {
            return 3;
        }
        else if(item instanceof HoeItem)
        {
            return 4;
        }
        return 5;
    }
}
