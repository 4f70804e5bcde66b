// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.block.model;

/** Four vertices of 8 ints each; the first three ints of a vertex are its x, y, z as float bits. */
public class BakedQuad
{
    private final int[] vertices;

    public BakedQuad(int[] vertices)
    {
        this.vertices = vertices;
    }

    public int[] m_111303_()
    {
        return this.vertices;
    }
}
