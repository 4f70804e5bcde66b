// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

/** The server side level. */
public class ServerLevel extends Level
{
    public ServerLevel() { super(false); }

    /** Particles shown to every client: recorded with their count. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed)
    {
        this.recorded.add(new Particle(particle, x, y, z, dx, dy, dz, count));
        return 1;
    }
}
