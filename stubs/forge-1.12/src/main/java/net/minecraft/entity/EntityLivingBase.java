// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.entity;

import net.minecraft.world.World;

/** An entity with health between 0 and its maximum; it starts at full health. */
public abstract class EntityLivingBase extends Entity
{
    private final float maxHealth;
    private float health;

    protected EntityLivingBase(World world, float maxHealth, float width, float height)
    {
        super(world, width, height);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    /** getHealth */
    public float func_110143_aJ() { return health; }

    /** getMaxHealth */
    public float func_110138_aP() { return maxHealth; }

    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, maxHealth)); }

    /** heal: only the living heal, and never past the maximum. */
    public void func_70691_i(float amount)
    {
        if(health > 0.0F)
            setHealth(health + amount);
    }
}
