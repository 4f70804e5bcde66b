// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

import net.minecraft.world.level.material.MapColor;

public enum DyeColor
{
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    private final MapColor mapColor = new MapColor();

    public int m_41060_() { return ordinal(); }
    public String m_41065_() { return name().toLowerCase(); }
    public MapColor m_284406_() { return mapColor; }

    /** byId: out of range gives white. */
    public static DyeColor m_41053_(int id) { return id >= 0 && id < values().length ? values()[id] : WHITE; }
}
