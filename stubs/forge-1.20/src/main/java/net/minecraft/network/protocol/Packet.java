// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.network.protocol;

/** A message to a listener of kind T. */
public interface Packet<T>
{
}
