/*
 * Keeps the food stack shown on a plate together with a rotation value. Both are saved in the tag,
 * changes are pushed through sync, and the food is handed back as the plate's drop.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class PlateBlockEntity extends SyncedBlockEntity
{
    private ItemStack food = ItemStack.f_41583_;
    private int rotation;

    public PlateBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.PLATE_ENTITY.get(), pos, state);
    }

    /**
     * Stores the given stack object itself rather than a copy, so later changes to that stack also
     * change the plate's food.
     */
    public void setFood(ItemStack food, int rotation)
    {
        this.food = food;
        this.rotation = rotation;
        this.sync();
    }

    public ItemStack getFood()
    {
        return this.food;
    }

    public int getRotation()
    {
        return this.rotation;
    }

    @Override
    public NonNullList<ItemStack> getDropStacks()
    {
        return NonNullList.m_122783_(ItemStack.f_41583_, this.food);
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        // A missing or wrongly typed Item entry loads as an empty stack. This matches the save
        // side, which omits Item when the plate is empty.
        this.food = compound.m_128425_("Item", 10) ? ItemStack.m_41712_(compound.m_128469_("Item")) : ItemStack.f_41583_;
        this.rotation = compound.m_128451_("Rotation");
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        if (!this.food.m_41619_())
        {
            compound.m_128365_("Item", this.food.m_41739_(new CompoundTag()));
        }
        compound.m_128405_("Rotation", this.rotation);
    }
}
