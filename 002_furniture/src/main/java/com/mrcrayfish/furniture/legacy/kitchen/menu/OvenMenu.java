/*
 * Builds the oven screen: four input slots at machine indices 0 to 3 above four output slots at 4
 * to 7, then the player slots. ContainerData index 0 drives both the cooking flag and the progress
 * bar, and index 1 gives the cooking item. Shift-clicks send stacks that match an OVEN recipe only
 * to the input row.
 */
package com.mrcrayfish.furniture.legacy.kitchen.menu;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.OvenBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class OvenMenu extends KitchenMenu
{
    private final ContainerData data;
    private final Inventory playerInventory;

    public OvenMenu(int windowId, Inventory playerInventory, OvenBlockEntity oven, ContainerData data)
    {
        super(KitchenContent.OVEN_MENU.get(), windowId, playerInventory, oven);
        this.data = data;
        this.playerInventory = playerInventory;
        for(int i = 0; i < 4; i++)
        {
            this.m_38897_(new Slot(oven, i, 53 + i * 18, 31));
        }
        for(int i = 0; i < 4; i++)
        {
            // Outputs use KitchenSlots.Output, which refuses inserts; index i + 4 shares its
            // column's x, so each output sits under its input.
            this.m_38897_(new KitchenSlots.Output(oven, i + 4, 53 + i * 18, 73));
        }
        this.addPlayerSlots(playerInventory, 146, 204);
        this.m_38884_(data);
    }

    public boolean isCooking()
    {
        // Values above zero count as cooking, and the same value feeds getProgressScaled.
        return this.data.m_6413_(0) > 0;
    }

    public int getCookingItem()
    {
        return this.data.m_6413_(1);
    }

    public int getProgressScaled(int size)
    {
        // Multiplies before dividing so integer rounding loses little; e.g. value 100 and size 24
        // give 2400 / 200 = 12.
        return this.data.m_6413_(0) * size / OvenBlockEntity.COOK_TIME;
    }

    @Override
    protected boolean isMachineItem(ItemStack stack)
    {
        return KitchenRecipes.find(KitchenRecipes.OVEN, this.playerInventory.f_35978_.m_9236_(), stack).isPresent();
    }

    @Override
    protected boolean moveToMachine(ItemStack stack)
    {
        // The range 0 to 4 leaves the output row out.
        return this.m_38903_(stack, 0, 4, false);
    }
}
