/*
 * Draws the item in the microwave's first slot inside the block, offset and turned to match the
 * block's horizontal direction.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.MicrowaveBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import org.joml.Vector3f;

public class MicrowaveRenderer implements BlockEntityRenderer<MicrowaveBlockEntity>
{
    /**
     * The axis lies midway between +Y and +Z, and a 180 degree turn about it swaps those two axes,
     * laying an upright item flat; PlateRenderer reuses it.
     */
    static final Axis FLAT = Axis.m_253057_(new Vector3f(0.0F, 1.0F, 1.0F).normalize());

    public MicrowaveRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(MicrowaveBlockEntity microwave, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        // This is the horizontal direction index, 0 to 3, and any value above 2 takes the default
        // offsets.
        int metadata = microwave.m_58900_().m_61143_(FurnitureHorizontalBlock.DIRECTION).m_122416_();
        double xOffset = 0.0;
        double zOffset = 0.0;
        switch(metadata)
        {
            case 0:
                xOffset += 0.1;
                break;
            case 1:
                xOffset += 0.2;
                zOffset += 0.3;
                break;
            case 2:
                xOffset -= 0.1;
                zOffset += 0.4;
                break;
            default:
                xOffset -= 0.2;
                zOffset += 0.1;
        }
        poseStack.m_85836_();
        // Example: index 1 gives x 0.5 + 0.2 = 0.7 and z 0.3 + 0.3 = 0.6, before the turn of index
        // times -90 degrees about Y.
        poseStack.m_85837_(0.5 + xOffset, 0.075, 0.3 + zOffset);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(metadata * -90F));
        poseStack.m_252781_(FLAT.m_252977_(180F));
        // Applied after both rotations, so the shift runs along the rotated frame rather than the
        // world's vertical.
        poseStack.m_85837_(0, -0.3, 0);
        KitchenRenderUtil.renderItem(microwave.m_8020_(0), 0.0, 0.0, 0.075, poseStack, source, light, microwave.m_58904_());
        poseStack.m_85849_();
    }
}
