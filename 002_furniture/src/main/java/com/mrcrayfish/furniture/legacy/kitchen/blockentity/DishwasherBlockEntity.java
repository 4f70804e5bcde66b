/*
 * Dishwasher form of WashingBlockEntity with seven slots: indices 0 to 5 hold tools, each bound to
 * one slot, and index 6 holds soap. It supplies the running sound, the DishwasherMenu, and the
 * rule that only stacks tagged DISHWASHER_REPAIRABLE count as repairable.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.menu.DishwasherMenu;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class DishwasherBlockEntity extends WashingBlockEntity
{
    public DishwasherBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.DISHWASHER_ENTITY.get(), pos, state, 19);
    }

    @Override
    public int m_6643_()
    {
        return 7;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.dishwasher");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory player)
    {
        return new DishwasherMenu(id, player, this, this.data);
    }

    @Override
    protected boolean isRepairable(ItemStack stack)
    {
        return stack.m_204117_(KitchenRecipes.DISHWASHER_REPAIRABLE);
    }

    @Override
    protected SoundEvent getRunningSound()
    {
        return LegacySounds.DISHWASHER.get();
    }

    @Override
    protected boolean hasValidContent()
    {
        // Only the six tool slots are checked; empty slots pass, so an all-empty washer returns
        // true, while any filled slot holding a stack that is not repairable makes the content
        // invalid.
        for(int i = 0; i < 6; i++)
        {
            ItemStack stack = this.m_8020_(i);
            if(!stack.m_41619_() && !this.isRepairable(stack))
            {
                return false;
            }
        }
        return true;
    }

    public boolean m_7013_(int index, ItemStack stack)
    {
        if(index == 6)
            return this.isSoap(stack);
        // A tool is accepted only at the index DishwasherMenu.toolToSlot gives it; if that returns
        // 2, slots 0, 1 and 3 to 5 reject it.
        return DishwasherMenu.toolToSlot(stack) == index;
    }
}
