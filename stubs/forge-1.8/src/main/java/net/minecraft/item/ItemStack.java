// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/** An item with a stack size and a damage value, which is also its metadata. */
public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int damage;

    public ItemStack(Item item) { this(item, 1, 0); }
    public ItemStack(Item item, int size) { this(item, size, 0); }
    public ItemStack(Item item, int size, int damage) { this.item = item; field_77994_a = size; this.damage = damage; }
    public ItemStack(Block block) { this(block.item, 1, 0); }
    public ItemStack(Block block, int size, int meta) { this(block.item, size, meta); }

    public Item func_77973_b() { return item; }
    public int getItemDamage() { return damage; }
    public int getMaxStackSize() { return item.getItemStackLimit(); }
    public ItemStack copy() { return new ItemStack(item, field_77994_a, damage); }

    /** Same item and damage, and room to stack (a damaged stack never stacks). */
    public boolean canStackWith(ItemStack other) {
        return other.item == item && other.damage == damage && getMaxStackSize() > 1 && !(item.getMaxDamage() > 0 && damage > 0);
    }

    /** Wears the stack by n, unless a creative player holds it; past its max damage one item breaks. */
    public void func_77972_a(int n, EntityLivingBase entity) {
        if (item.getMaxDamage() <= 0 || entity instanceof EntityPlayer p && p.field_71075_bZ.field_75098_d) return;
        damage += n;
        if (damage > item.getMaxDamage()) {
            field_77994_a = Math.max(0, field_77994_a - 1);
            damage = 0;
        }
    }

    @Override public String toString() { return field_77994_a + "x" + item + "@" + damage; }
}
