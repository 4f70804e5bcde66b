// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {}
