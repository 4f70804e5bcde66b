// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.client.model.data;

public final class ModelData
{
    public static final ModelData EMPTY = new ModelData();

    private ModelData() {}
}
