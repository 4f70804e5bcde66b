// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3
{
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z)
    {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public static Vec3 m_82512_(Vec3i pos) { return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5); }

    public static Vec3 m_82539_(Vec3i pos) { return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5); }

    public double m_82554_(Vec3 o)
    {
        double dx = o.f_82479_ - this.f_82479_, dy = o.f_82480_ - this.f_82480_, dz = o.f_82481_ - this.f_82481_;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Compares coordinates with ==, so 0.0 equals -0.0 and NaN never equals itself, unlike the
     * host's Vec3, which uses Double.compare.
     */
    @Override
    public boolean equals(Object o) { return o instanceof Vec3 v && v.f_82479_ == this.f_82479_ && v.f_82480_ == this.f_82480_ && v.f_82481_ == this.f_82481_; }

    @Override
    public int hashCode() { return Double.hashCode(this.f_82479_) * 31 * 31 + Double.hashCode(this.f_82480_) * 31 + Double.hashCode(this.f_82481_); }

    @Override
    public String toString() { return "(" + this.f_82479_ + ", " + this.f_82480_ + ", " + this.f_82481_ + ")"; }
}
