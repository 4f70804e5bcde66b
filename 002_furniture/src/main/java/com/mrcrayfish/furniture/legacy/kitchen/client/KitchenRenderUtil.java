/*
 * Shared static helpers for the kitchen renderers. One draws an item in its ground display
 * context, raised by its own model scale, and skips empty stacks. The other draws a filled,
 * coloured box between two corners in the current pose.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class KitchenRenderUtil
{
    public static void renderItem(ItemStack stack, double x, double y, double z, PoseStack poseStack, MultiBufferSource source, int light, Level level)
    {
        if(stack.m_41619_())
            return;

        ItemRenderer renderer = Minecraft.m_91087_().m_91291_();
        // The model is resolved for this level with a null entity and seed 0, so it does not vary
        // per call.
        BakedModel model = renderer.m_174264_(stack, level, null, 0);
        // The y scale of the model's GROUND transform decides how far the item is lifted.
        float scale = model.m_7442_().m_269404_(ItemDisplayContext.GROUND).f_111757_.y();

        poseStack.m_85836_();
        // Smaller ground models sit lower: scale 0.5 puts the item at y + 0.1 + 0.125 = y + 0.225.
        poseStack.m_85837_(x, y + 0.1F + 0.25f * scale, z);
        // Passing the model already resolved avoids looking it up a second time.
        renderer.m_115143_(stack, ItemDisplayContext.GROUND, false, poseStack, source, light, OverlayTexture.f_118083_, model);
        poseStack.m_85849_();
    }

    public static void renderCuboid(PoseStack poseStack, MultiBufferSource source, float xFrom, float yFrom, float zFrom, float xTo, float yTo, float zTo, float r, float g, float b, float a)
    {
        // Corners are in the caller's pose space and colour channels run from 0 to 1, so callers
        // scale 0 to 255 values first.
        LevelRenderer.m_269282_(poseStack, source.m_6299_(RenderType.m_269313_()), xFrom, yFrom, zFrom, xTo, yTo, zTo, r, g, b, a);
    }
}
