// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.effect;

public class MobEffect
{
    public final String id;

    public MobEffect(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
