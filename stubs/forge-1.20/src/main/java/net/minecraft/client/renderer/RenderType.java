// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer;

/** Only a name: buffers are keyed by it. */
public class RenderType
{
    private static final RenderType LINES = new RenderType("lines");
    private static final RenderType FILLED_BOX = new RenderType("filled_box");
    private static final RenderType CUTOUT = new RenderType("cutout");

    public final String name;

    protected RenderType(String name)
    {
        this.name = name;
    }

    public static RenderType m_110504_()
    {
        return LINES;
    }

    public static RenderType m_269313_()
    {
        return FILLED_BOX;
    }

    public static RenderType m_110463_()
    {
        return CUTOUT;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
