// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.flag;

import java.util.Set;

/** A set of enabled feature names; the stand-in has only the default features. */
public record FeatureFlagSet(Set<String> flags) {}
