// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.flag;

/** The enabled features; the stand-in has only the default ones, and nothing reads them. */
public class FeatureFlagSet {}
