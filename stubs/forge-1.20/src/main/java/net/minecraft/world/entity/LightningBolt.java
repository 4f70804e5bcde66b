// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity
{
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    /** tick: a bolt lasts one tick. */
    @Override
    public void m_8119_() { super.m_8119_(); if(f_19797_ > 1) m_146870_(); }
}
