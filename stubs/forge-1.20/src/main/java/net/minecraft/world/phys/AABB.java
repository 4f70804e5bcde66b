// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** An axis-aligned box; the constructor sorts the corners. */
public class AABB
{
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos)
    {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    public AABB(BlockPos a, BlockPos b)
    {
        this(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_());
    }

    public AABB m_82400_(double d) { return new AABB(this.f_82288_ - d, this.f_82289_ - d, this.f_82290_ - d, this.f_82291_ + d, this.f_82292_ + d, this.f_82293_ + d); }

    public AABB move(double x, double y, double z) { return new AABB(this.f_82288_ + x, this.f_82289_ + y, this.f_82290_ + z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z); }

    public AABB m_82338_(BlockPos pos) { return this.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()); }

    /** Overlap with positive volume. */
    public boolean intersects(AABB o)
    {
        return this.f_82288_ < o.f_82291_ && this.f_82291_ > o.f_82288_ && this.f_82289_ < o.f_82292_ && this.f_82292_ > o.f_82289_ && this.f_82290_ < o.f_82293_ && this.f_82293_ > o.f_82290_;
    }

    @Override
    public boolean equals(Object o)
    {
        // Compares with ==, so 0.0 and -0.0 count as equal and a NaN bound never matches, whereas
        // the game's AABB compares each bound with Double.compare.
        return o instanceof AABB b && b.f_82288_ == this.f_82288_ && b.f_82289_ == this.f_82289_ && b.f_82290_ == this.f_82290_ && b.f_82291_ == this.f_82291_ && b.f_82292_ == this.f_82292_ && b.f_82293_ == this.f_82293_;
    }

    @Override
    public int hashCode() { return Double.hashCode(this.f_82288_ + 3 * this.f_82289_ + 7 * this.f_82290_ + 11 * this.f_82291_ + 13 * this.f_82292_ + 17 * this.f_82293_); }

    @Override
    public String toString() { return "AABB[" + this.f_82288_ + ", " + this.f_82289_ + ", " + this.f_82290_ + " -> " + this.f_82291_ + ", " + this.f_82292_ + ", " + this.f_82293_ + "]"; }
}
