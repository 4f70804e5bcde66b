// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * What a frame drew: one recording VertexConsumer per RenderType, and the items and text handed to
 * ItemRenderer and Font with this source, each with a copy of the pose matrix it was drawn with.
 */
public class MultiBufferSource
{
    /** kind: the ItemDisplayContext name for items, "text" for text; what: the ItemStack or String. */
    public record Drawn(String kind, Object what, Matrix4f pose, int light, int color)
    {
        /** Where the drawn thing's origin ends up. */
        public Vector3f at()
        {
            return this.pose.transformPosition(new Vector3f());
        }
    }

    public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();
    public final List<Drawn> drawn = new ArrayList<>();

    public VertexConsumer m_6299_(RenderType type)
    {
        return this.buffers.computeIfAbsent(type, t -> new VertexConsumer());
    }
}
