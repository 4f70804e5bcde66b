// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.network;

public enum NetworkDirection
{
    PLAY_TO_SERVER
}
