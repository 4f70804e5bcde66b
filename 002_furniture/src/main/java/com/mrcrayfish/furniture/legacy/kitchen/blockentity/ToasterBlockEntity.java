/*
 * Holds the toaster's two slices. Starting the toaster lowers them (TOASTER_DOWN); TOAST_TIME
 * server ticks later each slice becomes the result of its toaster recipe, or stays as it is
 * without one, and the toaster pops up (TOASTER_UP). Every change is synced for the renderer.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ToasterBlockEntity extends SyncedBlockEntity
{
    /**
     * The timer is incremented before the comparison and startToasting sets it to 0, so with 200
     * the slices change on the 200th server tick after the start.
     */
    public static final int TOAST_TIME = 200;

    /**
     * The list has a fixed size of two and no nulls, so a free slot is a stack for which m_41619_
     * is true, and every loop below depends on that.
     */
    private final NonNullList<ItemStack> slices = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private boolean toasting;
    private int timer;

    public ToasterBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.TOASTER_ENTITY.get(), pos, state);
    }

    public boolean isToasting()
    {
        return this.toasting;
    }

    /**
     * The index must be 0 or 1; any other value throws from the list.
     */
    public ItemStack getSlice(int index)
    {
        return this.slices.get(index);
    }

    /**
     * Puts one item of the stack into the first free slot; false when both slots are full, so the
     * caller keeps the item.
     */
    public boolean addSlice(ItemStack stack)
    {
        // Slot 0 is filled before slot 1, so the first slice always goes into slot 0.
        for(int i = 0; i < this.slices.size(); i++)
        {
            if(this.slices.get(i).m_41619_())
            {
                this.slices.set(i, stack.m_255036_(1));
                this.sync();
                return true;
            }
        }
        return false;
    }

    /**
     * Pops the last filled slot out on top of the toaster.
     */
    public void removeSlice()
    {
        // The scan runs from the last slot backwards, so when both slots are full, slot 1 comes
        // out before slot 0. When both are empty nothing happens.
        for(int i = this.slices.size() - 1; i >= 0; i--)
        {
            ItemStack slice = this.slices.get(i);
            if(!slice.m_41619_())
            {
                // The slice is dropped half a block up from the block's corner on every axis,
                // which puts it at the block's centre.
                this.f_58857_.m_7967_(new ItemEntity(this.f_58857_, this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5, this.f_58858_.m_123343_() + 0.5, slice));
                this.slices.set(i, ItemStack.f_41583_);
                this.sync();
                return;
            }
        }
    }

    public void startToasting()
    {
        // A second start while a toast is running is ignored, and so is a start with both slots
        // empty.
        if(!this.toasting && this.slices.stream().anyMatch(slice -> !slice.m_41619_()))
        {
            this.toasting = true;
            this.timer = 0;
            this.playSound(LegacySounds.TOASTER_DOWN.get());
            this.sync();
        }
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ToasterBlockEntity toaster)
    {
        // The short-circuit keeps the timer frozen while the toaster is idle.
        if(toaster.toasting && ++toaster.timer >= TOAST_TIME)
        {
            for(int i = 0; i < toaster.slices.size(); i++)
            {
                ItemStack slice = toaster.slices.get(i);
                // Each slot is looked up on its own, so two different slices can give two
                // different results. A slot without a matching recipe keeps its own stack.
                toaster.slices.set(i, KitchenRecipes.find(KitchenRecipes.TOASTER, level, slice).map(recipe -> recipe.getResult().m_41777_()).orElse(slice));
            }
            // Both values are cleared so that the next startToasting counts a full TOAST_TIME
            // again.
            toaster.toasting = false;
            toaster.timer = 0;
            toaster.playSound(LegacySounds.TOASTER_UP.get());
            toaster.sync();
        }
    }

    private void playSound(SoundEvent sound)
    {
        this.f_58857_.m_6263_(null, this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5, this.f_58858_.m_123343_() + 0.5, sound, SoundSource.BLOCKS, 0.75F, 1.0F);
    }

    @Override
    public NonNullList<ItemStack> getDropStacks()
    {
        // A new list is returned, so the caller can change it without touching the slots. It also
        // holds the empty slots.
        NonNullList<ItemStack> drops = NonNullList.m_122779_();
        drops.addAll(this.slices);
        return drops;
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        // The tag lists only the slots it stores, so without this clear a slot that was saved
        // empty would keep its old stack.
        Collections.fill(this.slices, ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.slices);
        this.toasting = compound.m_128471_("Toasting");
        this.timer = compound.m_128451_("Timer");
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        // The timer is saved so that a toast cut off by unloading carries on with the ticks it has
        // left.
        ContainerHelper.m_18973_(compound, this.slices);
        compound.m_128379_("Toasting", this.toasting);
        compound.m_128405_("Timer", this.timer);
    }
}
