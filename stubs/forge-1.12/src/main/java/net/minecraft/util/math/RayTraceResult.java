// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.util.math;

/** What the player looks at; only passed along here. */
public class RayTraceResult
{
}
