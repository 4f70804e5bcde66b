// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A slot of a menu showing one slot of a container. */
public class Slot
{
    private final int slot;
    public final Container f_40218_;
    public int f_40219_;
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) { this.f_40218_ = container; this.slot = slot; this.f_40220_ = x; this.f_40221_ = y; }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); }
    public void m_269060_(ItemStack stack) { m_5852_(stack); }
    public void m_6654_() { f_40218_.m_6596_(); }
    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_8010_(Player player) { return true; }
    public int m_6641_() { return f_40218_.m_6893_(); }
    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }
    public ItemStack m_6201_(int amount) { return f_40218_.m_7407_(slot, amount); }
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    /** onQuickCraft: tells the subclass how many were made. */
    public void m_40234_(ItemStack oldStack, ItemStack newStack)
    {
        int made = newStack.m_41613_() - oldStack.m_41613_();
        if(made > 0) m_7169_(newStack, made);
    }
    protected void m_7169_(ItemStack stack, int amount) {}
    protected void m_5845_(ItemStack stack) {}
    public Slot setBackground(ResourceLocation atlas, ResourceLocation sprite) { return this; }

    /** safeInsert: puts what fits of the stack into the slot; returns what is left. */
    public ItemStack m_150659_(ItemStack stack, int amount)
    {
        if(stack.m_41619_() || !m_5857_(stack)) return stack;
        ItemStack here = m_7993_();
        int n = Math.min(Math.min(amount, stack.m_41613_()), m_5866_(stack) - here.m_41613_());
        if(n <= 0) return stack;
        if(here.m_41619_()) m_269060_(stack.m_41620_(n));
        else if(ItemStack.m_150942_(here, stack)) { stack.m_41774_(n); here.m_41769_(n); m_269060_(here); }
        return stack;
    }

    /** safeTake: removes up to amount when the player may pick it up, then onTake. */
    public ItemStack m_150647_(int amount, int limit, Player player)
    {
        if(!m_8010_(player) || !m_6657_()) return ItemStack.f_41583_;
        ItemStack taken = m_6201_(Math.min(amount, limit));
        if(!taken.m_41619_())
        {
            if(m_7993_().m_41619_()) m_269060_(ItemStack.f_41583_);
            m_142406_(player, taken);
        }
        return taken;
    }
}
