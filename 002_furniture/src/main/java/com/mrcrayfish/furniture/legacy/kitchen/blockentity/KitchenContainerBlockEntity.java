/*
 * Base for kitchen storage blocks that adds syncing, comparator updates and sided item access to
 * BasicLootBlockEntity. Each m_6596_ call is followed by sync, which hands the block entity to
 * BlockEntityUtil.sendUpdatePacket; m_58483_ builds a ClientboundBlockEntityDataPacket from this,
 * and m_5995_ returns m_187482_. Item handler capabilities come from three SidedInvWrapper entries
 * that invalidateCaps and reviveCaps keep in step with the block entity's life.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.kitchen.menu.KitchenMenu;
import com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity;
import com.mrcrayfish.furniture.util.BlockEntityUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public abstract class KitchenContainerBlockEntity extends BasicLootBlockEntity
{
    /**
     * One wrapper each for UP, DOWN and NORTH; getCapability reads them by index 0, 1 and 2, so
     * the array order must match that list.
     */
    private LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.UP, Direction.DOWN, Direction.NORTH);

    protected KitchenContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
    }

    @Override
    public boolean isMatchingContainerMenu(AbstractContainerMenu menu)
    {
        // Matches by identity, so a KitchenMenu opened on another container of the same type does
        // not count.
        return menu instanceof KitchenMenu kitchenMenu && kitchenMenu.getContainer() == this;
    }

    @Override
    public void m_6596_()
    {
        super.m_6596_();
        this.sync();
    }

    protected void sync()
    {
        // Skipped while f_58857_ is null, and whenever m_5776_ returns true.
        if(this.f_58857_ != null && !this.f_58857_.m_5776_())
        {
            BlockEntityUtil.sendUpdatePacket(this);
        }
    }

    protected void updateComparators()
    {
        if(this.f_58857_ != null)
        {
            this.f_58857_.m_46717_(this.f_58858_, this.m_58900_().m_60734_());
        }
    }

    @Override
    public CompoundTag m_5995_()
    {
        return this.m_187482_();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side)
    {
        // Only item handler requests with a side, on a block entity whose f_58859_ is false, are
        // routed here; a null side or any other capability falls through to the superclass.
        if(!this.f_58859_ && side != null && cap == ForgeCapabilities.ITEM_HANDLER)
        {
            return switch(side)
            {
                case UP -> this.handlers[0].cast();
                case DOWN -> this.handlers[1].cast();
                // EAST, SOUTH and WEST all share the NORTH wrapper.
                default -> this.handlers[2].cast();
            };
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps()
    {
        super.invalidateCaps();
        for(LazyOptional<? extends IItemHandler> handler : this.handlers)
        {
            handler.invalidate();
        }
    }

    @Override
    public void reviveCaps()
    {
        super.reviveCaps();
        // A fresh array replaces the one invalidated in invalidateCaps.
        this.handlers = SidedInvWrapper.create(this, Direction.UP, Direction.DOWN, Direction.NORTH);
    }
}
