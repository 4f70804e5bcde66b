// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatList;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class Item {
    /** The item registry; an item's id is its index here. */
    public static final List<Item> registry = new ArrayList<>();

    private int id = -1, maxStackSize = 64, maxDamage;
    private String unlocalizedName, registryName;
    private CreativeTabs tab;
    private boolean canRepair = true;

    public static Item register(String name, Item item) {
        item.id = registry.size();
        item.registryName = name;
        registry.add(item);
        StatList.field_75929_E[item.id] = new StatBase("stat.useItem." + name);
        return item;
    }

    public static int func_150891_b(Item item) { return item.id; }

    public Item func_77655_b(String name) { unlocalizedName = name; return this; }
    public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }
    public Item func_77625_d(int size) { maxStackSize = size; return this; }
    public Item func_77656_e(int damage) { maxDamage = damage; return this; }
    public Item setNoRepair() { canRepair = false; return this; }

    public String getUnlocalizedName() { return "item." + unlocalizedName; }
    public String getRegistryName() { return registryName; }
    public CreativeTabs getCreativeTab() { return tab; }
    public int getItemStackLimit() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public boolean isRepairable() { return canRepair; }

    /** Tooltip lines under the item's name. */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {}

    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }

    /** Ticks the item is used for before {@link #func_77654_b} is called. */
    public int func_77626_a(ItemStack stack) { return 0; }

    /** Right-click with the item; the returned stack goes to the held slot. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }

    /** Using the item has finished; the returned stack goes to the held slot. */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) { return stack; }

    /** The block the player looks at within reach (5 blocks), stopping at liquids if asked; null when nothing is hit. */
    protected MovingObjectPosition func_77621_a(World world, EntityPlayer player, boolean useLiquids) {
        return world.rayTrace(player, 5, useLiquids);
    }

    @Override public String toString() { return registryName != null ? registryName : getUnlocalizedName(); }
}
