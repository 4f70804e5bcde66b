// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemModelMesher;

public class RenderItem {
    private final ItemModelMesher mesher = new ItemModelMesher();

    public ItemModelMesher func_175037_a() { return mesher; }
}
