// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity.player;

public class Abilities
{
    /** instabuild: creative building (no item use-up, instant breaking). */
    public boolean f_35937_;
    public boolean f_35938_ = true;
}
