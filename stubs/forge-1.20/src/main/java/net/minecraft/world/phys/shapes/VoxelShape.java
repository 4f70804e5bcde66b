// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

import java.util.List;

/** A shape as a union of boxes in block units (0..1 is one block). */
public class VoxelShape
{
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean isEmpty() { return this.boxes.isEmpty(); }

    public List<AABB> m_83299_() { return this.boxes; }

    /** The bounding box of all boxes; fails on an empty shape as the host does. */
    public AABB m_83215_()
    {
        if(this.boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape");
        double x1 = Double.MAX_VALUE, y1 = x1, z1 = x1, x2 = -x1, y2 = x2, z2 = x2;
        for(AABB b : this.boxes)
        {
            x1 = Math.min(x1, b.f_82288_); y1 = Math.min(y1, b.f_82289_); z1 = Math.min(z1, b.f_82290_);
            x2 = Math.max(x2, b.f_82291_); y2 = Math.max(y2, b.f_82292_); z2 = Math.max(z2, b.f_82293_);
        }
        return new AABB(x1, y1, z1, x2, y2, z2);
    }

    public void m_83224_(Shapes.DoubleLineConsumer action)
    {
        for(AABB b : this.boxes) action.consume(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_);
    }

    @Override
    public boolean equals(Object o) { return o instanceof VoxelShape s && s.boxes.equals(this.boxes); }

    @Override
    public int hashCode() { return this.boxes.hashCode(); }

    @Override
    public String toString() { return "VoxelShape" + this.boxes; }
}
