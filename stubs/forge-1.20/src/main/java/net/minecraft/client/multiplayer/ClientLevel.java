// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of the world: a plain level whose isClientSide is true. */
public class ClientLevel extends Level
{
    public ClientLevel()
    {
        super(true);
    }
}
