// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer;

public class Sheets
{
    private static final RenderType BLOCK_SHEET = new RenderType("block_sheet");

    public static RenderType m_110790_()
    {
        return BLOCK_SHEET;
    }
}
