// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

/** A square border centred on 0,0. */
public class WorldBorder
{
    private final double half;

    public WorldBorder(double size) { this.half = size / 2; }

    public boolean m_61937_(BlockPos pos)
    {
        return pos.m_123341_() + 1 > -this.half && pos.m_123341_() < this.half && pos.m_123343_() + 1 > -this.half && pos.m_123343_() < this.half;
    }
}
