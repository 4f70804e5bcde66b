// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Experience points lying in the level. */
public class ExperienceOrb extends Entity
{
    public static final EntityType<ExperienceOrb> TYPE = new EntityType<>(ExperienceOrb::new, MobCategory.MISC, 0.5F, 0.5F, "minecraft:experience_orb");
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
    public ExperienceOrb(Level level, double x, double y, double z, int value) { this(TYPE, level); m_6034_(x, y, z); this.value = value; }

    /** getValue */
    public int m_20801_() { return value; }
}
