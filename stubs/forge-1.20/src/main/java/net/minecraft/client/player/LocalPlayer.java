// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The client's own player, in the client level. */
public class LocalPlayer extends Player
{
    public LocalPlayer(ClientLevel level, String name)
    {
        super(level, name);
    }
}
