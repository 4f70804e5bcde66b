// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.client.gui;

/** The keyboard state screens read; a run sets shiftDown. */
public class GuiScreen
{
    public static boolean shiftDown;

    /** isShiftKeyDown */
    public static boolean func_146272_n() { return shiftDown; }
}
