// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** An ocelot: 10 health. */
public class EntityOcelot extends EntityLivingBase
{
    public EntityOcelot(World world) { super(world, 10.0F, 0.6F, 0.7F); }
}
