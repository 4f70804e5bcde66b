/*
 * Base for the kitchen block entities. sync records a change and, when a level is present and
 * m_5776_ is false, sends an update packet through BlockEntityUtil. The update tag and packet
 * overrides supply what that packet carries.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.util.BlockEntityUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SyncedBlockEntity extends BlockEntity
{
    protected SyncedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
    }

    public void sync()
    {
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.m_5776_())
        {
            BlockEntityUtil.sendUpdatePacket(this);
        }
    }

    /**
     * Defaults to no drops; PlateBlockEntity overrides it to return its food.
     */
    public NonNullList<ItemStack> getDropStacks()
    {
        return NonNullList.m_122779_();
    }

    /**
     * Does nothing before a level is set; otherwise it passes the position and the current block
     * to m_46717_.
     */
    protected void updateComparators()
    {
        if (this.f_58857_ != null)
        {
            this.f_58857_.m_46717_(this.f_58858_, this.m_58900_().m_60734_());
        }
    }

    @Override
    public CompoundTag m_5995_()
    {
        return this.m_187482_();
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
