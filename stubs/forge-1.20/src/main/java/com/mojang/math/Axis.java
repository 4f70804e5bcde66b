// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A rotation axis: gives the quaternion turning by an angle about it. */
@FunctionalInterface
public interface Axis
{
    Axis f_252529_ = rad -> new Quaternionf().rotationX(rad);
    Axis f_252436_ = rad -> new Quaternionf().rotationY(rad);
    Axis f_252403_ = rad -> new Quaternionf().rotationZ(rad);

    Quaternionf rotation(float radians);

    default Quaternionf m_252977_(float degrees)
    {
        return this.rotation(degrees * ((float) Math.PI / 180F));
    }

    static Axis m_253057_(Vector3f axis)
    {
        return rad -> new Quaternionf().rotationAxis(rad, axis);
    }
}
