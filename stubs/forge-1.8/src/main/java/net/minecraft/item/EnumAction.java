// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.item;

public enum EnumAction { NONE, DRINK }
