/*
 * Configures the shared washing block entity as a five-slot washer. Slots 0 to 3 hold items tagged
 * WASHING_MACHINE_REPAIRABLE, each limited to the ARMOUR_SLOTS entry for its index, and slot 4
 * holds soap. The superclass gets the type and 20 at construction, then asks this class for the
 * title, menu, running sound and whether any slot has work.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.menu.WashingMachineMenu;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class WashingMachineBlockEntity extends WashingBlockEntity
{
    public WashingMachineBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.WASHING_MACHINE_ENTITY.get(), pos, state, 20);
    }

    @Override
    public int m_6643_()
    {
        // Five slots: hasValidContent scans indices 0 to 3, and m_7013_ reserves slot 4 for soap.
        return 5;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.washing_machine");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        // The menu gets this block entity and its data, so the screen reads the same state the
        // block entity updates.
        return new WashingMachineMenu(windowId, playerInventory, this, this.data);
    }

    @Override
    protected boolean isRepairable(ItemStack stack)
    {
        return stack.m_204117_(KitchenRecipes.WASHING_MACHINE_REPAIRABLE);
    }

    @Override
    protected SoundEvent getRunningSound()
    {
        return LegacySounds.WASHING_MACHINE.get();
    }

    @Override
    protected boolean hasValidContent()
    {
        // Only the first four slots count, so soap alone in slot 4 never makes the content valid.
        for(int i = 0; i < 4; i++)
        {
            if(this.isRepairable(this.m_8020_(i)))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack)
    {
        if(slot == 4)
        {
            return isSoap(stack);
        }
        // For slots 0 to 3 the item must be repairable and must also match the ARMOUR_SLOTS entry
        // at that index, so a repairable item of the wrong kind is refused.
        return this.isRepairable(stack) && WashingMachineMenu.ARMOUR_SLOTS[slot] == Mob.m_147233_(stack);
    }
}
