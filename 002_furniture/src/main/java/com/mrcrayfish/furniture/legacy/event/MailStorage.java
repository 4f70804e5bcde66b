/*
 * Stores mail contents and the signer's name in an item stack's tag. Contents sit under the
 * layout's tag key as an item list saved by ContainerHelper, while the author is a string under
 * Author at the top level, so clearing contents leaves a signature in place.
 */
package com.mrcrayfish.furniture.legacy.event;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/**
 * Shared helper for reading and writing the contents of a mail-like item.
 */
public final class MailStorage {
    private static final String AUTHOR = "Author";

    private MailStorage() {
    }

    public static NonNullList<ItemStack> read(ItemStack stack, MailLayout layout) {
        // Always sized to the layout, with empty stacks wherever the tag has nothing; a missing
        // compound reads as all empty.
        NonNullList<ItemStack> items = NonNullList.m_122780_(layout.size(), ItemStack.f_41583_);
        CompoundTag tag = stack.m_41783_();
        if(tag != null) {
            ContainerHelper.m_18980_(tag.m_128469_(layout.tagKey()), items);
        }
        return items;
    }

    public static void write(ItemStack stack, MailLayout layout, Container container) {
        NonNullList<ItemStack> items = NonNullList.m_122780_(layout.size(), ItemStack.f_41583_);
        for(int i = 0; i < items.size(); i++) {
            items.set(i, container.m_8020_(i));
        }
        // Writes the list even when every slot is empty, replacing any earlier contents under that
        // key.
        stack.m_41784_().m_128365_(layout.tagKey(), ContainerHelper.m_18976_(new CompoundTag(), items, true));
    }

    public static void clear(ItemStack stack, MailLayout layout) {
        CompoundTag tag = stack.m_41783_();
        if(tag != null) {
            tag.m_128473_(layout.tagKey());
            if(tag.m_128456_()) {
                // Drops a tag left with no keys, so the stack carries no empty tag.
                stack.m_41751_(null);
            }
        }
    }

    public static boolean hasItems(ItemStack stack, MailLayout layout) {
        CompoundTag tag = stack.m_41783_();
        // True only when the saved list under the layout's key has at least one entry.
        return tag != null && !tag.m_128469_(layout.tagKey()).m_128437_("Items", 10).isEmpty();
    }

    @Nullable
    public static String getAuthor(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Null unless Author is present and stored as a string.
        return tag != null && tag.m_128425_(AUTHOR, 8) ? tag.m_128461_(AUTHOR) : null;
    }

    public static boolean isSigned(ItemStack stack) {
        return getAuthor(stack) != null;
    }

    public static void setAuthor(ItemStack stack, String author) {
        stack.m_41784_().m_128359_(AUTHOR, author);
    }
}
