/*
 * A mail box's nine slots and its owner, the player who placed it (by name, as presents keep
 * theirs). Posted mail lands in the slots; the owner opens it in a one-row chest menu. A box
 * without an owner is open to everyone.
 */
package com.mrcrayfish.furniture.tileentity;

import com.mrcrayfish.furniture.core.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.state.BlockState;

public class MailBoxBlockEntity extends BasicLootBlockEntity
{
    @Nullable
    private String ownerName;

    public MailBoxBlockEntity(BlockPos pos, BlockState state)
    {
        super(ModBlockEntities.MAIL_BOX.get(), pos, state);
    }

    public void setOwner(Player player)
    {
        this.ownerName = player.m_7755_().getString();
        this.m_6596_();
    }

    @Nullable
    public String getOwnerName()
    {
        return this.ownerName;
    }

    public boolean canAccess(Player player)
    {
        return this.ownerName == null || this.ownerName.equals(player.m_7755_().getString());
    }

    @Override
    public int m_6643_()
    {
        return 9;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.mail_box");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        return new ChestMenu(MenuType.f_39957_, windowId, playerInventory, this, 1);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        this.ownerName = tag.m_128425_("OwnerName", 8) ? tag.m_128461_("OwnerName") : null;
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        if(this.ownerName != null)
        {
            tag.m_128359_("OwnerName", this.ownerName);
        }
    }
}
