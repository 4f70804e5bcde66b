// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc"), field_78039_h = new CreativeTabs("food");
    public final String label;

    private CreativeTabs(String label) { this.label = label; }

    /** The creative inventory's listing of this tab: one stack of every registered item placed on it. */
    public List<ItemStack> listItems() {
        return Item.registry.stream().filter(i -> i.getCreativeTab() == this).map(ItemStack::new).toList();
    }

    @Override public String toString() { return label; }
}
