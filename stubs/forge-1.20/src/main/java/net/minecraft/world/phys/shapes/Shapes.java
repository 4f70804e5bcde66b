// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.List;

public final class Shapes
{
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape m_83040_() { return EMPTY; }

    public static VoxelShape m_83144_() { return BLOCK; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        return x1 >= x2 || y1 >= y2 || z1 >= z2 ? EMPTY : new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    /** Union: the boxes of both shapes, each box kept once. */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b)
    {
        List<AABB> boxes = new ArrayList<>(a.boxes);
        for(AABB box : b.boxes) if(!boxes.contains(box)) boxes.add(box);
        return new VoxelShape(boxes);
    }

    public interface DoubleLineConsumer
    {
        void consume(double x1, double y1, double z1, double x2, double y2, double z2);
    }
}
