// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData
{
    private final int[] values;

    public SimpleContainerData(int size) { this.values = new int[size]; }

    public int m_6413_(int index) { return values[index]; }
    public void m_8050_(int index, int value) { values[index] = value; }
    public int m_6499_() { return values.length; }
}
