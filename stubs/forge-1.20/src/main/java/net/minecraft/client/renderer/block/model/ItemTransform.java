// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.block.model;

import org.joml.Vector3f;

public class ItemTransform
{
    public static final ItemTransform NO_TRANSFORM = new ItemTransform(new Vector3f(1F, 1F, 1F));

    public final Vector3f f_111757_;

    public ItemTransform(Vector3f scale)
    {
        this.f_111757_ = scale;
    }
}
