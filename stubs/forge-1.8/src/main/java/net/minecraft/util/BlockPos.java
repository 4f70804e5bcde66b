// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.util;

public record BlockPos(int x, int y, int z) {
    public BlockPos func_177972_a(EnumFacing side) { return new BlockPos(x + side.dx, y + side.dy, z + side.dz); }
}
