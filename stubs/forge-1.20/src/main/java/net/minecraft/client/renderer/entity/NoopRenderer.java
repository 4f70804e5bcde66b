// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/** For entities with nothing to draw: render stays the base no-op. */
public class NoopRenderer<T extends Entity> extends EntityRenderer<T>
{
    public NoopRenderer(EntityRendererProvider.Context context)
    {
        super(context);
    }
}
