// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public final World world;
    public double x, y, z;

    public Entity(World world) { this.world = world; }
}
