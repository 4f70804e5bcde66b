// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level;

public class FoliageColor
{
    /** The default leaf tint. */
    public static int m_46106_() { return 0x48B518; }
}
