/*
 * Block entity for a placed present. It holds the name of the player who placed it and the item
 * list it was wrapped with, sized by MailLayout.PRESENT. PresentItem fills it through setContent
 * right after setting the block. The two overridden tag methods write and read the name under
 * "OwnerName" and the list through ContainerHelper.
 */
package com.mrcrayfish.furniture.legacy.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PresentBlockEntity extends BlockEntity
{
    /**
     * Kept until setContent or a load supplies a name.
     */
    private String ownerName = "Unknown";
    private NonNullList<ItemStack> items = NonNullList.m_122780_(MailLayout.PRESENT.size(), ItemStack.f_41583_);

    public PresentBlockEntity(BlockPos pos, BlockState state)
    {
        super(EventContent.PRESENT_BLOCK_ENTITY.get(), pos, state);
    }

    public void setContent(String ownerName, NonNullList<ItemStack> items)
    {
        this.ownerName = ownerName;
        // The caller's list is kept as given, not copied, and its size is not checked against
        // MailLayout.PRESENT.
        this.items = items;
        this.m_6596_();
    }

    public String getOwnerName()
    {
        return this.ownerName;
    }

    public NonNullList<ItemStack> getItems()
    {
        return this.items;
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        this.ownerName = compound.m_128461_("OwnerName");
        // A fresh list of the layout's size is made before reading. Slots absent from the tag stay
        // empty instead of keeping stale stacks.
        this.items = NonNullList.m_122780_(MailLayout.PRESENT.size(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.items);
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        compound.m_128359_("OwnerName", this.ownerName);
        ContainerHelper.m_18973_(compound, this.items);
    }
}
