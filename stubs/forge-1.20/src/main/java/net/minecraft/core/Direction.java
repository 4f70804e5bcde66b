// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public enum Direction implements StringRepresentable
{
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int x, y, z, data2d;

    Direction(int x, int y, int z, int data2d)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.data2d = data2d;
    }

    public int m_122429_() { return this.x; }
    public int m_122430_() { return this.y; }
    public int m_122431_() { return this.z; }
    /** Horizontal index: south 0, west 1, north 2, east 3 (vertical: -1). */
    public int m_122416_() { return this.data2d; }

    public static Direction from2DDataValue(int index)
    {
        // Wraps with floorMod, so -1 gives EAST; the game takes the absolute value of index % 4
        // instead, so -1 gives WEST there.
        for(Direction d : values()) if(d.data2d == Math.floorMod(index, 4)) return d;
        throw new IllegalStateException();
    }


    public Axis m_122434_() { return this.x != 0 ? Axis.X : this.y != 0 ? Axis.Y : Axis.Z; }

    public Direction m_122424_()
    {
        return switch(this) { case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST; };
    }


    /** Clockwise seen from above. */
    public Direction m_122427_()
    {
        return switch(this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); };
    }

    public Direction m_122428_()
    {
        return switch(this) { case NORTH -> WEST; case WEST -> SOUTH; case SOUTH -> EAST; case EAST -> NORTH; default -> throw new IllegalStateException("Unable to get CCW facing of " + this); };
    }

    /**
     * DOWN and UP give -90 here; the game masks the index with 3 first, giving 270.
     */
    public float m_122435_() { return this.data2d * 90.0F; }

    public static Direction m_122364_(double yaw) { return from2DDataValue((int) Math.floor(yaw / 90.0 + 0.5) & 3); }

    public String getName() { return this.name().toLowerCase(); }

    @Override
    public String m_7912_() { return getName(); }

    public enum Axis
    {
        X, Y, Z;

        public boolean m_122478_() { return this == Y; }
        public boolean m_122479_() { return this != Y; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction>
    {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final List<Direction> faces;

        Plane(Direction... faces) { this.faces = List.of(faces); }

        @Override
        public Iterator<Direction> iterator() { return this.faces.iterator(); }

        @Override
        public boolean test(Direction d) { return this.faces.contains(d); }
    }
}
