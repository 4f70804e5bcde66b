/*
 * Draws the liquid in a cup as a tinted cuboid whenever the cup holds a drink. The colour comes
 * from the block entity as packed RGB.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.CupBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * The renderer for the cup tile entity
 */
public class CupRenderer implements BlockEntityRenderer<CupBlockEntity>
{
    public CupRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(CupBlockEntity cup, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        if(!cup.getDrink().m_41619_())
        {
            // The packed colour is treated as 0xRRGGBB. For example, 0xFF8000 unpacks to r 1.0, g
            // about 0.502 and b 0.
            int color = cup.getColor();

            float r = (color >> 16 & 0xFF) / 255F;
            float g = (color >> 8 & 0xFF) / 255F;
            float b = (color & 0xFF) / 255F;

            poseStack.m_85836_();
            poseStack.m_85837_(0.5, 0, 0.5);
            // After centring at 0.5, this is a 0.248-wide column from 0.03125 up to 0.40, the same
            // size for any drink.
            KitchenRenderUtil.renderCuboid(poseStack, source, -0.124F, 0.03125F, -0.124F, 0.124F, 0.40F, 0.124F, r, g, b, 1.0F);
            poseStack.m_85849_();
        }
    }
}
