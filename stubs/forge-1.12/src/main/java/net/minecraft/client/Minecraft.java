// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;

/** The client; here only its font. */
public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    /** fontRenderer */
    public final FontRenderer field_71466_p = new FontRenderer();

    /** getMinecraft */
    public static Minecraft func_71410_x() { return INSTANCE; }
}
