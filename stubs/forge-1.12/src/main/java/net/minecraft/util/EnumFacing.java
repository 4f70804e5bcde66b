// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.util;

/** The six directions; the four horizontal ones carry the index saved in block meta (S, W, N, E). */
public enum EnumFacing
{
    DOWN(-1, 0, -1, 0), UP(-1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(0, 0, 0, 1), WEST(1, -1, 0, 0), EAST(3, 1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int horizontalIndex;
    public final int dx, dy, dz;

    EnumFacing(int horizontalIndex, int dx, int dy, int dz)
    {
        this.horizontalIndex = horizontalIndex;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** getHorizontalIndex */
    public int func_176736_b() { return horizontalIndex; }

    /** getHorizontal: the facing with this horizontal index, taken modulo 4. */
    public static EnumFacing func_176731_b(int index) { return HORIZONTALS[Math.abs(index % HORIZONTALS.length)]; }

    /** getOpposite */
    public EnumFacing func_176734_d()
    {
        for(EnumFacing f : values())
            if(f.dx == -dx && f.dy == -dy && f.dz == -dz)
                return f;
        throw new IllegalStateException();
    }

    public static EnumFacing[] horizontals() { return HORIZONTALS.clone(); }

    @Override
    public String toString() { return name().toLowerCase(); }
}
