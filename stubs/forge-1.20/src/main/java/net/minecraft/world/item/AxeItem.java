// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

public class AxeItem extends Item
{
    public AxeItem(Item.Properties properties) { super(properties); }
}
