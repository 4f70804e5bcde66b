// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Creeper extends Mob
{
    private boolean powered;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    /** isPowered */
    public boolean m_7090_() { return powered; }

    /** thunderHit: a bolt charges the creeper. */
    @Override
    public void m_8038_(ServerLevel level, LightningBolt bolt) { super.m_8038_(level, bolt); powered = true; }
}
