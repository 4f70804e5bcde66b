// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.util;

public class MovingObjectPosition {
    public enum MovingObjectType { BLOCK }

    public final MovingObjectType field_72313_a;
    public final EnumFacing field_178784_b;
    private final BlockPos pos;

    public MovingObjectPosition(MovingObjectType type, EnumFacing side, BlockPos pos) {
        field_72313_a = type;
        field_178784_b = side;
        this.pos = pos;
    }

    public BlockPos func_178782_a() { return pos; }
}
