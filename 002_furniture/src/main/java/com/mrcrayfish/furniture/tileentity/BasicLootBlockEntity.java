/*
 * Base of the furniture block entities that store items: a lootable container whose items are
 * saved with the block, reachable from every side by default. Opening and closing menus are
 * counted; the first opener calls onOpen and the last closer onClose. While the block is open the
 * counter schedules block ticks, in which a block such as the cabinet calls updateOpenerCount to
 * recount players whose open menu matches this container.
 */
package com.mrcrayfish.furniture.tileentity;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BasicLootBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer
{
    protected NonNullList<ItemStack> items;

    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter()
    {
        @Override
        protected void m_142292_(Level level, BlockPos pos, BlockState state)
        {
            BasicLootBlockEntity.this.onOpen(level, pos, state);
        }

        @Override
        protected void m_142289_(Level level, BlockPos pos, BlockState state)
        {
            BasicLootBlockEntity.this.onClose(level, pos, state);
        }

        @Override
        protected void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount) {}

        @Override
        protected boolean m_142718_(Player player)
        {
            return BasicLootBlockEntity.this.isMatchingContainerMenu(player.f_36096_);
        }
    };

    protected BasicLootBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_()
    {
        return this.items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items)
    {
        this.items = items;
    }

    @Override
    public boolean m_7983_()
    {
        return this.items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if(!this.m_59631_(tag))
        {
            ContainerHelper.m_18980_(tag, this.items);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        if(!this.m_59634_(tag))
        {
            ContainerHelper.m_18973_(tag, this.items);
        }
    }

    @Override
    public int[] m_7071_(Direction side)
    {
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction)
    {
        return this.m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction)
    {
        return true;
    }

    @Override
    public void m_5856_(Player player)
    {
        this.openersCounter.m_155452_(player, this.f_58857_, this.f_58858_, this.m_58900_());
    }

    @Override
    public void m_5785_(Player player)
    {
        this.openersCounter.m_155468_(player, this.f_58857_, this.f_58858_, this.m_58900_());
    }

    /**
     * Called from the block's scheduled tick.
     */
    public void updateOpenerCount()
    {
        this.openersCounter.m_155476_(this.f_58857_, this.f_58858_, this.m_58900_());
    }

    /**
     * The default matches the host's chest menu showing this container.
     */
    public boolean isMatchingContainerMenu(AbstractContainerMenu menu)
    {
        return menu instanceof ChestMenu chest && chest.m_39261_() == this;
    }

    public void onOpen(Level level, BlockPos pos, BlockState state) {}

    public void onClose(Level level, BlockPos pos, BlockState state) {}
}
