// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

/** Draws nothing: each non-empty item is recorded in the source's drawn list with a copy of its pose. */
public class ItemRenderer
{
    /** The one item model: no quads, no display transforms (no model files are read). */
    public final BakedModel model = new BakedModel(List.of());

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource source, @Nullable Level level, int seed)
    {
        this.m_115143_(stack, context, false, poseStack, source, light, overlay, this.m_174264_(stack, level, null, seed));
    }

    public BakedModel m_174264_(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed)
    {
        return this.model;
    }

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource source, int light, int overlay, BakedModel model)
    {
        if(!stack.m_41619_())
            source.drawn.add(new MultiBufferSource.Drawn(context.name(), stack.m_41777_(), new Matrix4f(poseStack.m_85850_().m_252922_()), light, -1));
    }
}
