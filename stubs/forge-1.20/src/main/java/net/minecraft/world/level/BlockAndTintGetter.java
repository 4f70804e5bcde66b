// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level;

/** A block getter that tints (client colour handlers get one). */
public interface BlockAndTintGetter extends BlockGetter
{
    /** Biome water colour at pos (a level keeps one colour everywhere). */
    default int waterColor(net.minecraft.core.BlockPos pos) { return 0x3F76E4; }
}
