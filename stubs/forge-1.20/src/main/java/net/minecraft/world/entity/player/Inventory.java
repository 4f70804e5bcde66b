// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 the hotbar), then 4 armour slots (feet..head), then the off hand. */
public class Inventory implements Container
{
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

    /** add: merges into matching stacks (held slot first), then fills empty main slots; creative players lose the rest. */
    public boolean m_36054_(ItemStack stack)
    {
        // Unlike the game's add, this stub never merges into the off hand, and leftovers vanish
        // for a creative player only if nothing fitted, where the game clears them whenever slots
        // run out.
        if(stack.m_41619_()) return false;
        int before = stack.m_41613_();
        for(int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
        {
            for(int i = -1; i < f_35974_.size() && !stack.m_41619_(); i++)
            {
                int slot = i < 0 ? f_35977_ : i;
                ItemStack there = f_35974_.get(slot);
                if(pass == 0 && !there.m_41619_() && ItemStack.m_150942_(there, stack))
                {
                    int move = Math.min(stack.m_41613_(), Math.min(there.m_41741_(), m_6893_()) - there.m_41613_());
                    if(move > 0) { there.m_41769_(move); stack.m_41774_(move); }
                }
                else if(pass == 1 && there.m_41619_())
                {
                    f_35974_.set(slot, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
                }
            }
        }
        if(stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) { stack.m_41764_(0); return true; }
        return stack.m_41613_() < before;
    }

    /** placeItemBackInInventory: adds what fits and drops the rest. */
    public void m_150079_(ItemStack stack)
    {
        m_36054_(stack);
        if(!stack.m_41619_()) f_35978_.m_36176_(stack, false);
    }

    private NonNullList<ItemStack> list(int slot)
    {
        for(NonNullList<ItemStack> c : compartments) { if(slot < c.size()) return c; slot -= c.size(); }
        return null;
    }
    private int local(int slot)
    {
        for(NonNullList<ItemStack> c : compartments) { if(slot < c.size()) return slot; slot -= c.size(); }
        return -1;
    }

    public int m_6643_() { return 41; }
    public boolean m_7983_() { return compartments.stream().allMatch(c -> c.stream().allMatch(ItemStack::m_41619_)); }
    public ItemStack m_8020_(int slot) { NonNullList<ItemStack> c = list(slot); return c == null ? ItemStack.f_41583_ : c.get(local(slot)); }
    public ItemStack m_7407_(int slot, int amount) { NonNullList<ItemStack> c = list(slot); return c == null ? ItemStack.f_41583_ : ContainerHelper.m_18969_(c, local(slot), amount); }
    public ItemStack m_8016_(int slot) { NonNullList<ItemStack> c = list(slot); return c == null ? ItemStack.f_41583_ : ContainerHelper.m_18966_(c, local(slot)); }
    public void m_6836_(int slot, ItemStack stack) { NonNullList<ItemStack> c = list(slot); if(c != null) c.set(local(slot), stack); }
    /**
     * Empty here; the game's setChanged counts each change.
     */
    public void m_6596_() {}
    /**
     * The game's stillValid also fails past eight blocks away; this stub checks only identity and
     * life.
     */
    public boolean m_6542_(Player player) { return player == f_35978_ && f_35978_.m_6084_(); }
    public void m_6211_() { compartments.forEach(NonNullList::clear); }
}
