// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.common.data;

/** Checks references against existing resources; the stand-in data run has none to check against. */
public class ExistingFileHelper {}
