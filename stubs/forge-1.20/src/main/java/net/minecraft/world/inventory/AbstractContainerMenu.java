// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A menu: slots, the stack carried by the cursor, data values, clicks and quick moves.
 * {@link #m_38946_()} (broadcastChanges) sends changed slots and data (as shorts) to the synchronizer
 * the game sets, which mirrors them onto the client's menu.
 */
public abstract class AbstractContainerMenu
{
    public interface ContainerSynchronizer
    {
        void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);
        void sendDataChange(AbstractContainerMenu menu, int id, int value);
    }

    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSources = new ArrayList<>();
    private final List<Integer> dataIndices = new ArrayList<>();
    private final List<ItemStack> remoteSlots = new ArrayList<>();
    private final List<Integer> remoteData = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }

    public MenuType<?> m_6772_()
    {
        if(menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    public static void m_38869_(Container container, int size)
    {
        if(container.m_6643_() < size) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
    }
    public static void m_38886_(ContainerData data, int size)
    {
        if(data.m_6499_() < size) throw new IllegalArgumentException("Container data count " + data.m_6499_() + " is smaller than expected " + size);
    }

    protected Slot m_38897_(Slot slot)
    {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        remoteSlots.add(null);
        return slot;
    }
    protected void m_38884_(ContainerData data)
    {
        for(int i = 0; i < data.m_6499_(); i++) { dataSources.add(data); dataIndices.add(i); remoteData.add(null); }
    }
    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** setData: a value the server sent. */
    public void m_7511_(int id, int value) { dataSources.get(id).m_8050_(dataIndices.get(id), value); }

    public ItemStack m_142621_() { return carried; }

    public void m_150416_(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; m_38946_(); }

    /** broadcastChanges */
    public void m_38946_()
    {
        // Unlike the game's broadcastChanges, this stub never sends the carried stack and has no
        // slot listeners to notify; only the synchronizer hears of changes.
        if(synchronizer == null) return;
        for(int i = 0; i < f_38839_.size(); i++)
        {
            ItemStack now = f_38839_.get(i).m_7993_();
            ItemStack was = remoteSlots.get(i);
            if(was == null || !ItemStack.m_41728_(was, now))
            {
                remoteSlots.set(i, now.m_41777_());
                synchronizer.sendSlotChange(this, i, now.m_41777_());
            }
        }
        for(int i = 0; i < dataSources.size(); i++)
        {
            int now = (short) dataSources.get(i).m_6413_(dataIndices.get(i));
            if(remoteData.get(i) == null || remoteData.get(i) != now)
            {
                remoteData.set(i, now);
                synchronizer.sendDataChange(this, i, now);
            }
        }
    }

    public void m_6199_(Container container) { m_38946_(); }

    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    /** A quick move of a slot below split to the slots from split on (from the last where reverse), or of one from split on to those below it. */
    protected ItemStack quickMoveAcross(int index, int split, boolean reverse)
    {
        Slot slot = f_38839_.get(index);
        if(!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        if(index < split ? !m_38903_(stack, split, f_38839_.size(), reverse) : !m_38903_(stack, 0, split, false)) return ItemStack.f_41583_;
        if(stack.m_41619_()) slot.m_269060_(ItemStack.f_41583_);
        else slot.m_6654_();
        return copy;
    }

    /** removed: the carried stack goes back to the player. */
    public void m_6877_(Player player)
    {
        // The game gives back or drops the carried stack only for a server player; this stub does
        // it for a client player too.
        if(!carried.m_41619_())
        {
            if(player.m_6084_()) player.m_150109_().m_150079_(carried);
            else player.m_36176_(carried, false);
            carried = ItemStack.f_41583_;
        }
    }

    /** clearContainer: gives the container's items back to the player, or drops them if the player is gone. */
    protected void m_150411_(Player player, Container container)
    {
        // The game returns items only to a server player and drops them when that player is dead
        // or disconnected; here any living player gets them back.
        for(int i = 0; i < container.m_6643_(); i++)
        {
            ItemStack stack = container.m_8016_(i);
            if(player.m_6084_()) player.m_150109_().m_150079_(stack);
            else player.m_36176_(stack, false);
        }
    }

    /** clicked: PICKUP (button 0 all, 1 half), QUICK_MOVE, SWAP with hotbar slot "button" (40 = off hand), THROW (0 one, 1 all). */
    public void m_150399_(int slotId, int button, ClickType type, Player player)
    {
        if(slotId == -999)
        {
            if(type == ClickType.PICKUP && !carried.m_41619_()) player.m_36176_(button == 0 ? carried : carried.m_41620_(1), true);
            if(button == 0) carried = ItemStack.f_41583_;
            return;
        }
        if(slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        switch(type)
        {
            case QUICK_MOVE ->
            {
                if(!slot.m_8010_(player)) return;
                ItemStack moved = m_7648_(player, slotId);
                while(!moved.m_41619_() && moved.m_41720_() == slot.m_7993_().m_41720_()) moved = m_7648_(player, slotId);
            }
            case PICKUP ->
            {
                // The game first lets the carried or slot item override the click through their
                // stacked-on behaviours, as bundles do; this stub skips that step.
                ItemStack here = slot.m_7993_();
                if(here.m_41619_())
                {
                    if(!carried.m_41619_()) carried = slot.m_150659_(carried, button == 0 ? carried.m_41613_() : 1);
                }
                else if(carried.m_41619_())
                {
                    carried = slot.m_150647_(button == 0 ? here.m_41613_() : (here.m_41613_() + 1) / 2, Integer.MAX_VALUE, player);
                }
                else if(slot.m_5857_(carried))
                {
                    if(ItemStack.m_150942_(here, carried)) carried = slot.m_150659_(carried, button == 0 ? carried.m_41613_() : 1);
                    else if(carried.m_41613_() <= slot.m_5866_(carried) && slot.m_8010_(player)) { slot.m_269060_(carried); carried = here; }
                }
                else if(ItemStack.m_150942_(here, carried) && slot.m_8010_(player))
                {
                    int n = Math.min(here.m_41613_(), carried.m_41741_() - carried.m_41613_());
                    if(n > 0) carried.m_41769_(slot.m_150647_(n, n, player).m_41613_());
                }
                slot.m_6654_();
            }
            case SWAP ->
            {
                Inventory inventory = player.m_150109_();
                ItemStack other = inventory.m_8020_(button), here = slot.m_7993_();
                if(here.m_41619_() && other.m_41619_()) return;
                if(!here.m_41619_() && !slot.m_8010_(player) || !other.m_41619_() && !slot.m_5857_(other)) return;
                inventory.m_6836_(button, here);
                slot.m_269060_(other);
                if(!here.m_41619_()) slot.m_142406_(player, here);
            }
            case THROW ->
            {
                if(carried.m_41619_() && slot.m_6657_()) player.m_36176_(slot.m_150647_(button == 0 ? 1 : slot.m_7993_().m_41613_(), Integer.MAX_VALUE, player), true);
            }
            // Clone, drag-split and collect-all clicks, which the game handles, do nothing here.
            default -> {}
        }
    }

    /** moveItemStackTo: merges into matching stacks in [start, end), then fills the first empty slot that accepts it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse)
    {
        boolean moved = false;
        if(stack.m_41753_())
        {
            for(int n = 0; n < end - start && !stack.m_41619_(); n++)
            {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack here = slot.m_7993_();
                if(!here.m_41619_() && ItemStack.m_150942_(stack, here))
                {
                    int max = Math.min(slot.m_5866_(here), stack.m_41741_());
                    int total = here.m_41613_() + stack.m_41613_();
                    if(total <= max) { stack.m_41764_(0); here.m_41764_(total); slot.m_6654_(); moved = true; }
                    else if(here.m_41613_() < max) { stack.m_41774_(max - here.m_41613_()); here.m_41764_(max); slot.m_6654_(); moved = true; }
                }
            }
        }
        if(!stack.m_41619_())
        {
            for(int n = 0; n < end - start; n++)
            {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                if(slot.m_7993_().m_41619_() && slot.m_5857_(stack))
                {
                    slot.m_269060_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
