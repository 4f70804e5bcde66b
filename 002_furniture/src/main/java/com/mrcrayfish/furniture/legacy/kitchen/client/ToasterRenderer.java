/*
 * Draws the toaster's two bread slices side by side, turned to the block's horizontal direction
 * and set lower while toasting.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.ToasterBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class ToasterRenderer implements BlockEntityRenderer<ToasterBlockEntity>
{
    public ToasterRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(ToasterBlockEntity toaster, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        int metadata = toaster.m_58900_().m_61143_(FurnitureHorizontalBlock.DIRECTION).m_122416_();
        // One pass per bread slot
        for(int i = 0; i < 2; i++)
        {
            // Each slot gets its own push and pop, so the yaw set in the switch never carries over
            // to the next slice.
            poseStack.m_85836_();
            poseStack.m_85837_(0.5, 0.05, 0.3);
            double xOffset = 0.0;
            double zOffset = 0.0;
            // In every branch slot 1 sits 0.13 further along z than slot 0, for example 0.27
            // against 0.14. The turns of 270, 180 and 90 degrees equal index times -90 for indices
            // 1 to 3.
            switch(metadata)
            {
                case 0:
                    zOffset += (i == 1) ? 0.27 : 0.14;
                    break;
                case 1:
                    xOffset += 0.2;
                    zOffset += (i == 1) ? 0.07 : -0.06;
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(270F));
                    break;
                case 2:
                    zOffset += (i == 1) ? -0.13 : -0.26;
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(180F));
                    break;
                default:
                    xOffset -= 0.2;
                    zOffset += (i == 1) ? 0.07 : -0.06;
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(90F));
                    break;
            }
            // Slices sit 0.1 lower while toasting.
            double yOffset = toaster.isToasting() ? -0.25 : -0.15;
            // getSlice(i) picks slot 0 or 1, and the offsets from the switch are passed along with
            // the rotated pose.
            KitchenRenderUtil.renderItem(toaster.getSlice(i), xOffset, yOffset, zOffset, poseStack, source, light, toaster.m_58904_());
            poseStack.m_85849_();
        }
    }
}
