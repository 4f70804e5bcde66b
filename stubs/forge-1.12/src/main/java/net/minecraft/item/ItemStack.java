// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.item;

import net.minecraft.block.Block;

/** A count of one item; empty when it has no item or no count left. */
public final class ItemStack
{
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count)
    {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Item item) { this(item, 1); }

    /** One of the block's item; empty if the block has none. */
    public ItemStack(Block block) { this(Item.getItemFromBlock(block), 1); }

    /** isEmpty */
    public boolean func_190926_b() { return item == null || count <= 0; }

    /** getItem */
    public Item func_77973_b() { return func_190926_b() ? null : item; }

    public int getCount() { return func_190926_b() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    /** shrink */
    public void func_190918_g(int n) { count -= n; }

    public ItemStack copy() { return new ItemStack(item, count); }

    @Override
    public String toString() { return getCount() + "x" + (item == null ? "air" : item.getRegistryName()); }
}
