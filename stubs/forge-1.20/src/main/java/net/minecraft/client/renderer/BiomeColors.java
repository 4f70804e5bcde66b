// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class BiomeColors
{
    public static int m_108811_(BlockAndTintGetter level, BlockPos pos)
    {
        return level.waterColor(pos);
    }
}
