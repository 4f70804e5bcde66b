// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraftforge.fml.relauncher;

/** The physical side the game runs as: the client, or a dedicated server without the client's classes. */
public enum Side {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }
}
