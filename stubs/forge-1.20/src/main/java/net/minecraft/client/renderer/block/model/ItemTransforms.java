// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.block.model;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemDisplayContext;

/** Per display context transforms; none are loaded (no model files), so every context is untransformed unless set. */
public class ItemTransforms
{
    public final Map<ItemDisplayContext, ItemTransform> transforms = new EnumMap<>(ItemDisplayContext.class);

    public ItemTransform m_269404_(ItemDisplayContext context)
    {
        return this.transforms.getOrDefault(context, ItemTransform.NO_TRANSFORM);
    }
}
