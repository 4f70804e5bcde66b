// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.alchemy;

public class Potion
{
    public final String name;

    public Potion(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
