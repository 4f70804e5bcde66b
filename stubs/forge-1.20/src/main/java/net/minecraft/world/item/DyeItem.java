// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

public class DyeItem extends Item
{
    private final DyeColor color;

    public DyeItem(DyeColor color, Item.Properties properties) { super(properties); this.color = color; }

    /** getDyeColor */
    public DyeColor m_41089_() { return color; }
}
