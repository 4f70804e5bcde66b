/*
 * Draws every item in the oven laid flat and scaled to two thirds, alternating between two columns
 * and stepping down one shelf level every four slots.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.OvenBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class OvenRenderer implements BlockEntityRenderer<OvenBlockEntity>
{
    public OvenRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(OvenBlockEntity oven, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        poseStack.m_85836_();
        poseStack.m_85837_(0.3, 0.52, 0.5);
        // The scale comes before the per-slot shifts, so those offsets are shrunk to 0.66 as well.
        poseStack.m_85841_(0.66F, 0.66F, 0.66F);
        for(int i = 0; i < oven.m_6643_(); i++)
        {
            // Integer division puts slots 0 to 3 at 0, slots 4 to 7 one 0.25 step lower, and so
            // on.
            double height = (i / 4) * -0.25;
            double xOffset = (i % 2 != 0) ? 0.5 : 0.0;
            // Slots 2 to 3 and 4 to 5 are pushed back by 0.5. From slot 6 on, the range never
            // contains i: slot 8 needs 4 ≤ 8 ≤ 6, so its z stays 0.
            double zOffset = (i >= ((i / 4) + 2) && i <= ((i / 4) + 4)) ? 0.5 : 0.0;
            poseStack.m_85836_();
            poseStack.m_85837_(xOffset, height, zOffset);
            // A turn of -90 degrees about X lays the item flat.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90F));
            poseStack.m_85837_(0, -0.2, 0);
            KitchenRenderUtil.renderItem(oven.m_8020_(i), 0.0, 0.0, 0.0, poseStack, source, light, oven.m_58904_());
            poseStack.m_85849_();
        }
        poseStack.m_85849_();
    }
}
