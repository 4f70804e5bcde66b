/*
 * Holds the drink shown in a cup together with a tint colour taken from it through
 * CupItem.getColor. setDrink and clearDrink change both values and then call sync; only the drink
 * is saved, under the "Item" tag, and the colour is worked out again when it is read.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.item.CupItem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CupBlockEntity extends SyncedBlockEntity
{
    private ItemStack drink = ItemStack.f_41583_;
    /**
     * 0xFFFFFF is the colour for an empty cup, restored by clearDrink and by m_142466_ when no
     * drink is read.
     */
    private int color = 0xFFFFFF;

    public CupBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.CUP_ENTITY.get(), pos, state);
    }

    public void setDrink(ItemStack stack)
    {
        this.drink = stack.m_255036_(1);
        this.color = CupItem.getColor(stack);
        this.sync();
    }

    public void clearDrink()
    {
        this.drink = ItemStack.f_41583_;
        this.color = 0xFFFFFF;
        this.sync();
    }

    public ItemStack getDrink()
    {
        return this.drink;
    }

    public int getColor()
    {
        return this.color;
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        this.drink = compound.m_128425_("Item", 10) ? ItemStack.m_41712_(compound.m_128469_("Item")) : ItemStack.f_41583_;
        // The colour is never written to the tag, so it is rebuilt here from the stored drink.
        this.color = this.drink.m_41619_() ? 0xFFFFFF : CupItem.getColor(this.drink);
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        if(!this.drink.m_41619_())
        {
            compound.m_128365_("Item", this.drink.m_41739_(new CompoundTag()));
        }
    }
}
