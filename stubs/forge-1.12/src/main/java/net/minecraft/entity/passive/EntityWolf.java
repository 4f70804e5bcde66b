// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** An untamed wolf: 8 health. */
public class EntityWolf extends EntityLivingBase
{
    public EntityWolf(World world) { super(world, 8.0F, 0.6F, 0.85F); }
}
