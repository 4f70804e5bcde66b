// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import standin.Launcher;

public class CreativeTabs
{
    /** DECORATIONS */
    public static final CreativeTabs field_78031_c = new CreativeTabs();

    /** What the tab shows: every registered item asked for its stacks in this tab. */
    public NonNullList<ItemStack> listItems()
    {
        NonNullList<ItemStack> items = NonNullList.create();
        for(Item item : Launcher.ITEMS.getValuesCollection())
            item.getSubItems(this, items);
        return items;
    }
}
