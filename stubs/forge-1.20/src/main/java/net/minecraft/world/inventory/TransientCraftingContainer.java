// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A crafting grid; changes are reported to its menu (may be null). */
public class TransientCraftingContainer implements CraftingContainer
{
    private final NonNullList<ItemStack> items;
    private final int width, height;
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height)
    {
        this.items = NonNullList.m_122780_(width * height, ItemStack.f_41583_);
        this.menu = menu; this.width = width; this.height = height;
    }

    public int m_39347_() { return width; }
    public int m_39346_() { return height; }
    public int m_6643_() { return items.size(); }
    public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    public ItemStack m_7407_(int slot, int amount) { ItemStack s = ContainerHelper.m_18969_(items, slot, amount); m_6596_(); return s; }
    public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items, slot); }
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); m_6596_(); }
    /**
     * The game's setChanged here does nothing; this stub notifies the menu instead, so removeItem
     * reports a change even when nothing is taken.
     */
    public void m_6596_() { if(menu != null) menu.m_6199_(this); }
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { items.clear(); }
}
