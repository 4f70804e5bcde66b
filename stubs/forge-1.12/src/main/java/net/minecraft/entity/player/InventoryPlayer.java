// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

/** 36 main slots, the first nine the hotbar. */
public class InventoryPlayer
{
    public final ItemStack[] mainInventory = new ItemStack[36];
    public int currentItem;

    public InventoryPlayer() { Arrays.fill(mainInventory, ItemStack.EMPTY); }

    /** addItemStackToInventory: tops up stacks of the same item, then takes an empty slot; true if all of it went in. */
    public boolean func_70441_a(ItemStack stack)
    {
        if(stack.func_190926_b())
            return false;
        for(ItemStack slot : mainInventory)
        {
            if(!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b())
            {
                int moved = Math.min(stack.getCount(), slot.func_77973_b().getItemStackLimit() - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.func_190918_g(moved);
                if(stack.func_190926_b())
                    return true;
            }
        }
        for(int i = 0; i < mainInventory.length; i++)
        {
            if(mainInventory[i].func_190926_b())
            {
                mainInventory[i] = stack.copy();
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }
}
