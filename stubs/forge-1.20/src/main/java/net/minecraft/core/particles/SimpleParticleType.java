// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions
{
    private final String name;

    public SimpleParticleType(String name) { this.name = name; }

    @Override
    public String toString() { return this.name; }
}
