/*
 * Shared washing logic of the washing machine and the dishwasher. The last slot holds soapy water;
 * every other slot holds things to repair, which the subclass names through isRepairable. Once
 * started, each bucket of soapy water lasts SOAP_TIME ticks (leaving its bucket behind), and every
 * cycle of 50 ticks (20 with super soapy water) each damaged repairable item loses one point of
 * damage. Washing stops by itself when nothing is left to repair or the soap runs out. The
 * screens read the state through data: 0 washing, 1 super mode, 2 progress, 3 soap time left.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.LegacyItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class WashingBlockEntity extends KitchenContainerBlockEntity
{
    /**
     * The screens' soap gauges are full at 5000.
     */
    public static final int SOAP_TIME = 5000;

    /**
     * Ticks between two plays of the running sound.
     */
    private final int soundInterval;
    private boolean washing;
    private boolean superMode;
    private int progress;
    private int timeRemaining;

    protected final ContainerData data = new ContainerData()
    {
        @Override
        public int m_6413_(int index)
        {
            return switch(index)
            {
                case 0 -> WashingBlockEntity.this.washing ? 1 : 0;
                case 1 -> WashingBlockEntity.this.superMode ? 1 : 0;
                case 2 -> WashingBlockEntity.this.progress;
                default -> WashingBlockEntity.this.timeRemaining;
            };
        }

        @Override
        public void m_8050_(int index, int value)
        {
            switch(index)
            {
                case 0 -> WashingBlockEntity.this.washing = value != 0;
                case 1 -> WashingBlockEntity.this.superMode = value != 0;
                case 2 -> WashingBlockEntity.this.progress = value;
                default -> WashingBlockEntity.this.timeRemaining = value;
            }
        }

        @Override
        public int m_6499_()
        {
            return 4;
        }
    };

    protected WashingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int soundInterval)
    {
        super(type, pos, state);
        this.soundInterval = soundInterval;
    }

    public static boolean isSoap(ItemStack stack)
    {
        return stack.m_150930_(LegacyItems.SOAPY_WATER.get()) || stack.m_150930_(LegacyItems.SUPER_SOAPY_WATER.get());
    }

    protected abstract boolean isRepairable(ItemStack stack);

    protected abstract SoundEvent getRunningSound();

    protected abstract boolean hasValidContent();

    public boolean isWashing()
    {
        return this.washing;
    }

    public int getProgress()
    {
        return this.progress;
    }

    /**
     * Needs valid content, something damaged to repair (an empty dishwasher counts as valid) and
     * soap left or in its slot.
     */
    public void startWashing()
    {
        if(!this.washing && this.hasWork() && (this.timeRemaining > 0 || isSoap(this.m_8020_(this.soapSlot()))))
        {
            this.washing = true;
            this.m_6596_();
        }
    }

    public void stopWashing()
    {
        this.washing = false;
        this.progress = 0;
        this.m_6596_();
    }

    private int soapSlot()
    {
        return this.m_6643_() - 1;
    }

    private boolean hasWork()
    {
        if(!this.hasValidContent())
            return false;
        for(int i = 0; i < this.soapSlot(); i++)
        {
            ItemStack stack = this.m_8020_(i);
            if(this.isRepairable(stack) && stack.m_41768_())
                return true;
        }
        return false;
    }

    /**
     * Uses up the soap in its slot for another SOAP_TIME ticks; the bucket stays in the slot.
     */
    private boolean useSoap()
    {
        ItemStack soap = this.m_8020_(this.soapSlot());
        if(!isSoap(soap))
            return false;
        this.superMode = soap.m_150930_(LegacyItems.SUPER_SOAPY_WATER.get());
        this.timeRemaining = SOAP_TIME;
        this.m_6836_(this.soapSlot(), soap.getCraftingRemainingItem());
        return true;
    }

    private void repair()
    {
        for(int i = 0; i < this.soapSlot(); i++)
        {
            ItemStack stack = this.m_8020_(i);
            if(this.isRepairable(stack) && stack.m_41768_())
            {
                stack.m_41721_(stack.m_41773_() - 1);
            }
        }
        this.m_6596_();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, WashingBlockEntity machine)
    {
        // Animation only; the server's progress arrives through the menu data and sync.
        if(machine.washing)
        {
            machine.progress++;
        }
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, WashingBlockEntity machine)
    {
        if(!machine.washing)
            return;
        if(!machine.hasWork() || (machine.timeRemaining <= 0 && !machine.useSoap()))
        {
            machine.stopWashing();
            return;
        }
        if(machine.progress % machine.soundInterval == 0)
        {
            level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, machine.getRunningSound(), SoundSource.BLOCKS, 0.75F, 1.0F);
        }
        machine.progress++;
        machine.timeRemaining--;
        if(machine.progress % (machine.superMode ? 20 : 50) == 0)
        {
            machine.repair();
        }
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        this.washing = compound.m_128471_("Washing");
        this.superMode = compound.m_128471_("SuperMode");
        this.progress = compound.m_128451_("Progress");
        this.timeRemaining = compound.m_128451_("TimeRemaining");
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        compound.m_128379_("Washing", this.washing);
        compound.m_128379_("SuperMode", this.superMode);
        compound.m_128405_("Progress", this.progress);
        compound.m_128405_("TimeRemaining", this.timeRemaining);
    }
}
