// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.damagesource;

/** A kind of damage, as data/&lt;ns&gt;/damage_type/&lt;id&gt;.json gives it. */
public record DamageType(String msgId)
{
}
