// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions
{
    public static final DustParticleOptions f_123656_ = new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), 1.0F);
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale)
    {
        this.color = color;
        this.scale = scale;
    }

    @Override
    public String toString() { return "dust " + this.color.x + " " + this.color.y + " " + this.color.z + " " + this.scale; }
}
