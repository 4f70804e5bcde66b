// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper
{
    /** saveAllItems, writing the list even when empty. */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) { return m_18976_(tag, items, true); }

    /** saveAllItems: "Items" holds one compound per non-empty slot with its "Slot" byte. */
    public static CompoundTag m_18976_(CompoundTag tag, NonNullList<ItemStack> items, boolean alwaysPut)
    {
        ListTag list = new ListTag();
        for(int i = 0; i < items.size(); i++)
        {
            ItemStack stack = items.get(i);
            if(!stack.m_41619_())
            {
                CompoundTag entry = new CompoundTag();
                entry.m_128344_("Slot", (byte) i);
                stack.m_41739_(entry);
                list.add(entry);
            }
        }
        if(!list.isEmpty() || alwaysPut) tag.m_128365_("Items", list);
        return tag;
    }

    /** loadAllItems: fills the slots named in "Items"; other slots keep what they held. */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items)
    {
        ListTag list = tag.m_128437_("Items", 10);
        for(int i = 0; i < list.size(); i++)
        {
            CompoundTag entry = (CompoundTag) list.get(i);
            int slot = entry.m_128445_("Slot") & 255;
            if(slot < items.size()) items.set(slot, ItemStack.m_41712_(entry));
        }
    }

    /** removeItem: splits up to amount off the stack in a slot. */
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount)
    {
        return slot >= 0 && slot < items.size() && !items.get(slot).m_41619_() && amount > 0 ? items.get(slot).m_41620_(amount) : ItemStack.f_41583_;
    }

    /** takeItem: empties a slot and returns what it held. */
    public static ItemStack m_18966_(List<ItemStack> items, int slot)
    {
        return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }
}
