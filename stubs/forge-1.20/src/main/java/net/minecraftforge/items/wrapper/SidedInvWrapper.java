// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

/** The slots a worldly container opens to one face, with that face's insert and take rules. */
public class SidedInvWrapper implements IItemHandler
{
    private final WorldlyContainer inv;
    private final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side)
    {
        this.inv = inv;
        this.side = side;
    }

    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandler>[] create(WorldlyContainer inv, Direction... sides)
    {
        LazyOptional<IItemHandler>[] handlers = new LazyOptional[sides.length];
        for(int i = 0; i < sides.length; i++)
        {
            Direction side = sides[i];
            handlers[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
        }
        return handlers;
    }

    /**
     * An index at or past the face's slot count throws here, whereas Forge's wrapper maps it to no
     * slot, so insert hands the stack back and extract returns empty.
     */
    private int slot(int index) { return this.inv.m_7071_(this.side)[index]; }

    @Override
    public int getSlots() { return this.inv.m_7071_(this.side).length; }

    @Override
    public ItemStack insertItem(int index, ItemStack stack, boolean simulate)
    {
        if(stack.m_41619_())
            return ItemStack.f_41583_;
        int slot = this.slot(index);
        if(!this.isItemValid(index, stack))
            return stack;
        ItemStack existing = this.inv.m_8020_(slot);
        if(!existing.m_41619_() && !ItemStack.m_150942_(existing, stack))
            return stack;
        int limit = Math.min(stack.m_41741_(), this.inv.m_6893_()) - existing.m_41613_();
        if(limit <= 0)
            return stack;
        int moved = Math.min(limit, stack.m_41613_());
        if(!simulate)
        {
            this.inv.m_6836_(slot, stack.m_255036_(existing.m_41613_() + moved));
            this.inv.m_6596_();
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int index, int amount, boolean simulate)
    {
        if(amount <= 0)
            return ItemStack.f_41583_;
        int slot = this.slot(index);
        ItemStack existing = this.inv.m_8020_(slot);
        if(existing.m_41619_() || !this.inv.m_7157_(slot, existing, this.side))
            return ItemStack.f_41583_;
        int taken = Math.min(amount, existing.m_41613_());
        ItemStack result = existing.m_255036_(taken);
        if(!simulate)
        {
            this.inv.m_6836_(slot, taken == existing.m_41613_() ? ItemStack.f_41583_ : existing.m_255036_(existing.m_41613_() - taken));
            this.inv.m_6596_();
        }
        return result;
    }

    private boolean isItemValid(int index, ItemStack stack)
    {
        int slot = this.slot(index);
        return this.inv.m_7155_(slot, stack, this.side) && this.inv.m_7013_(slot, stack);
    }
}
