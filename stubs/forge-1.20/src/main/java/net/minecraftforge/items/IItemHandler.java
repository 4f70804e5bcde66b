// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/** Slot access for pipes and hoppers; insert returns what did not fit, extract what was taken. */
public interface IItemHandler
{
    int getSlots();

    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    ItemStack extractItem(int slot, int amount, boolean simulate);
}
