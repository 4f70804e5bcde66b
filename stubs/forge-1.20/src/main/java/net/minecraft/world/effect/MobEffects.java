// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.effect;

public class MobEffects
{
    public static final MobEffect f_19612_ = new MobEffect("minecraft:poison");
}
