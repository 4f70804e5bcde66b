/*
 * Holds the ornament on each of the four horizontal sides of one tree half and syncs it to
 * clients. setOrnament swaps in a single item, drops any old one into the world and marks the
 * entity changed. TreeBlock then sends the packet built here. The full save data also goes into
 * the chunk update tag, so the renderer sees every side after a load.
 */
package com.mrcrayfish.furniture.legacy.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TreeBlockEntity extends BlockEntity
{
    /**
     * One slot per horizontal direction, indexed by the 2D data value.
     */
    public static final int SIDES = 4;

    private NonNullList<ItemStack> ornaments = NonNullList.m_122780_(SIDES, ItemStack.f_41583_);

    public TreeBlockEntity(BlockPos pos, BlockState state)
    {
        super(EventContent.TREE_BLOCK_ENTITY.get(), pos, state);
    }

    public NonNullList<ItemStack> getOrnaments()
    {
        return this.ornaments;
    }

    public void setOrnament(Direction direction, ItemStack stack)
    {
        // The 2D value orders the sides south 0, west 1, north 2, east 3, so a player facing north
        // fills slot 2.
        int index = direction.m_122416_();
        ItemStack old = this.ornaments.get(index);
        if(!old.m_41619_() && this.f_58857_ != null)
        {
            // The old ornament spawns centred one block above this position. With no level it is
            // simply replaced.
            this.f_58857_.m_7967_(new ItemEntity(this.f_58857_, this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 1.0, this.f_58858_.m_123343_() + 0.5, old));
        }
        // Stores a one-item copy, so the caller keeps its stack and must shrink it itself, as
        // TreeBlock does.
        this.ornaments.set(index, stack.m_41619_() ? ItemStack.f_41583_ : stack.m_255036_(1));
        this.m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        // Reset before reading so that sides missing from the tag become empty.
        this.ornaments = NonNullList.m_122780_(SIDES, ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.ornaments);
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        // true writes the list even when every slot is empty, so clearing all ornaments is saved
        // and synced too.
        ContainerHelper.m_18976_(compound, this.ornaments, true);
    }

    @Override
    public CompoundTag m_5995_()
    {
        return this.m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_()
    {
        return this.getUpdatePacket();
    }
}
