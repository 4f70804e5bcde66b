/*
 * Stores one item and a rotation value for the coffee table and keeps clients in step. setItem
 * marks the entity changed and pushes an update packet. The packet carries the same tag that
 * saving writes, and the client feeds it back through the load method, so saving and loading must
 * stay symmetric.
 */
package com.mrcrayfish.furniture.legacy.shared;

import com.mrcrayfish.furniture.util.BlockEntityUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CoffeeTableBlockEntity extends BlockEntity
{
    private ItemStack item = ItemStack.f_41583_;
    private int rotation;

    public CoffeeTableBlockEntity(BlockPos pos, BlockState state)
    {
        super(SharedContent.COFFEE_TABLE.get(), pos, state);
    }

    public ItemStack getItem()
    {
        return this.item;
    }

    public int getRotation()
    {
        return this.rotation;
    }

    public void setItem(ItemStack item, int rotation)
    {
        this.item = item;
        this.rotation = rotation;
        this.m_6596_();
        BlockEntityUtil.sendUpdatePacket(this);
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        // Accepts Item only as a compound tag. A missing tag, which saving leaves out for an empty
        // item, restores the empty stack, and a missing Rotation reads as 0.
        this.item = compound.m_128425_("Item", 10) ? ItemStack.m_41712_(compound.m_128469_("Item")) : ItemStack.f_41583_;
        this.rotation = compound.m_128451_("Rotation");
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        if(!this.item.m_41619_())
        {
            tag.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
        }
        tag.m_128405_("Rotation", this.rotation);
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
        // The packet's tag comes from m_5995_, overridden below to return this entity's m_187480_
        // tag, so clients receive the item and rotation.
        return ClientboundBlockEntityDataPacket.m_195642_(this, BlockEntity::m_5995_);
    }

    @Override
    public CompoundTag m_5995_()
    {
        return this.m_187480_();
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet)
    {
        this.m_142466_(packet.m_131708_());
    }

    @Nullable
    @Override
    public Packet m_58483_()
    {
        return this.getUpdatePacket();
    }
}
