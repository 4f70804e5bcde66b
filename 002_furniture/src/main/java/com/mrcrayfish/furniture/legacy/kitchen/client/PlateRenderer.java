/*
 * Draws the plate's food on top of it, offset and turned by the plate's stored rotation, and draws
 * nothing when the plate is empty.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.PlateBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class PlateRenderer implements BlockEntityRenderer<PlateBlockEntity>
{
    public PlateRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(PlateBlockEntity plate, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        if(plate.getFood().m_41619_())
            return;

        double xOffset = 0.0;
        double zOffset = 0.0;
        // Rotation is read as 0 to 3, and any other value takes the default branch.
        switch(plate.getRotation())
        {
            case 0:
                zOffset -= 0.15;
                break;
            case 1:
                xOffset += 0.35;
                zOffset += 0.2;
                break;
            case 2:
                zOffset += 0.55;
                break;
            default:
                xOffset -= 0.35;
                zOffset += 0.2;
        }
        poseStack.m_85836_();
        // Examples: rotation 0 lands at (0.5, 0.05, 0.15) and rotation 2 at (0.5, 0.05, 0.85),
        // before the yaw of rotation times -90 degrees.
        poseStack.m_85837_(0.5 + xOffset, 0.05, 0.3 + zOffset);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(plate.getRotation() * -90F));
        // This is the same flattening turn the microwave uses, and the later -0.1 shift runs in
        // this rotated frame.
        poseStack.m_252781_(MicrowaveRenderer.FLAT.m_252977_(180F));
        poseStack.m_85837_(0, -0.1, 0);
        KitchenRenderUtil.renderItem(plate.getFood(), 0.0, 0.0, 0.075, poseStack, source, light, plate.m_58904_());
        poseStack.m_85849_();
    }
}
