/*
 * Runs a one-slot microwave. startCooking begins only when slot 0 holds an item with a microwave
 * recipe. serverTick then advances progress each tick, and after COOK_TIME ticks it replaces the
 * slot with a copy of the recipe result and calls stopCooking. While cooking, a running sound
 * repeats every 20 ticks and clientTick spawns particles. The cooking flag and progress are shared
 * with MicrowaveMenu through the data object and saved in the tag, but the sound timer is not.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.menu.MicrowaveMenu;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class MicrowaveBlockEntity extends KitchenContainerBlockEntity implements RunningMachine
{
    /**
     * Number of serverTick calls from start to finish: progress runs 1 to 39 in the running
     * branch, and the 40th call cooks the item.
     */
    public static final int COOK_TIME = 40;
    public static final int DATA_COUNT = 2;

    public static final int DATA_COOKING = 0;
    public static final int DATA_PROGRESS = 1;

    private boolean cooking;
    private int progress;
    /**
     * Counts ticks within the 20-tick sound cycle. It is not saved, so a loaded microwave starts
     * at 0 and plays the running sound on its first tick.
     */
    private int timer;

    /**
     * Index 0 reads as 1 or 0 for the cooking flag, and every other index maps to progress. Writes
     * treat any non-zero value as cooking.
     */
    private final ContainerData data = new ContainerData()
    {
        @Override
        public int m_6413_(int index)
        {
            return index == DATA_COOKING ? (MicrowaveBlockEntity.this.cooking ? 1 : 0) : MicrowaveBlockEntity.this.progress;
        }

        @Override
        public void m_8050_(int index, int value)
        {
            if (index == DATA_COOKING)
            {
                MicrowaveBlockEntity.this.cooking = value != 0;
            }
            else
            {
                MicrowaveBlockEntity.this.progress = value;
            }
        }

        @Override
        public int m_6499_()
        {
            return DATA_COUNT;
        }
    };

    public MicrowaveBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.MICROWAVE_ENTITY.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        return 1;
    }

    @Override
    public int m_6893_()
    {
        return 1;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.microwave");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        return new MicrowaveMenu(windowId, playerInventory, this, this.data);
    }

    public boolean isCooking()
    {
        return this.cooking;
    }

    @Override
    public boolean isRunning()
    {
        return this.cooking;
    }

    /**
     * Does nothing when already cooking or when slot 0 has no microwave recipe. Resetting the
     * timer makes the running sound play on the first tick, and comparators update because
     * isRunning changes.
     */
    public void startCooking()
    {
        if (!this.cooking && KitchenRecipes.find(KitchenRecipes.MICROWAVE, this.f_58857_, this.m_8020_(0)).isPresent())
        {
            this.cooking = true;
            this.timer = 0;
            this.m_6596_();
            this.updateComparators();
        }
    }

    /**
     * Clears the state unconditionally, so progress always restarts from 0 on the next
     * startCooking.
     */
    public void stopCooking()
    {
        this.cooking = false;
        this.progress = 0;
        this.m_6596_();
        this.updateComparators();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, MicrowaveBlockEntity microwave)
    {
        if (!microwave.cooking)
            return;

        microwave.progress++;
        if (microwave.progress >= COOK_TIME)
        {
            // The recipe is looked up again on the current slot. If it no longer matches, the slot
            // is left as it is, but the finish sound still plays and cooking still stops.
            KitchenRecipes.find(KitchenRecipes.MICROWAVE, level, microwave.m_8020_(0)).ifPresent(recipe -> {
                microwave.m_6836_(0, recipe.getResult().m_41777_());
            });
            microwave.playSound(LegacySounds.MICROWAVE_FINISH.get());
            microwave.stopCooking();
        }
        else
        {
            // The timer runs 0 to 19 and then wraps, so the sound plays when progress is 1 and 21,
            // twice per 40-tick cook.
            if (microwave.timer == 20)
            {
                microwave.timer = 0;
            }

            if (microwave.timer == 0)
            {
                microwave.playSound(LegacySounds.MICROWAVE_RUNNING.get());
            }
            microwave.timer++;
            level.m_151543_(pos);
        }
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, MicrowaveBlockEntity microwave)
    {
        if (microwave.cooking)
        {
            // Each particle sits at 0.35 plus a third of a random value along x and z, and 0.065
            // above the block's base.
            double posX = pos.m_123341_() + 0.35 + level.f_46441_.m_188500_() / 3;
            double posZ = pos.m_123343_() + 0.35 + level.f_46441_.m_188500_() / 3;
            level.m_7106_(ParticleTypes.f_123762_, posX, pos.m_123342_() + 0.065, posZ, 0, 0, 0);
        }
    }

    private void playSound(SoundEvent sound)
    {
        this.f_58857_.m_6263_(null, this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5, this.f_58858_.m_123343_() + 0.5, sound, SoundSource.BLOCKS, 0.75F, 1.0F);
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack)
    {
        return KitchenRecipes.find(KitchenRecipes.MICROWAVE, this.f_58857_, stack).isPresent();
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction)
    {
        return !this.cooking && this.m_7013_(slot, stack);
    }

    /**
     * Extraction is allowed only while idle and only for stacks that have no microwave recipe, so
     * a stack that still has a recipe stays in place.
     */
    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction direction)
    {
        return !this.cooking && !this.m_7013_(slot, stack);
    }

    /**
     * Progress is restored together with the flag, so a reload mid-cook resumes at the same count.
     */
    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        this.cooking = compound.m_128471_("Cooking");
        this.progress = compound.m_128451_("Progress");
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        compound.m_128379_("Cooking", this.cooking);
        compound.m_128405_("Progress", this.progress);
    }
}
