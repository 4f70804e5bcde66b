// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

/** The one in-process connection of a game session: the client player's link to its server twin. */
public class Connection
{
    /** The connection messages to the server go through; set by standin.Game. */
    public static Connection toServer;

    public final ServerPlayer player;

    public Connection(ServerPlayer player) { this.player = player; }
}
