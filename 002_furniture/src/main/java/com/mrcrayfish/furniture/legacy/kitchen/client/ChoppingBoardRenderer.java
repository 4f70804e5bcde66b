/*
 * Draws the food item on a chopping board, placed and turned to match the block's DIRECTION
 * property. The direction's index picks a hand-tuned offset and a quarter-turn rotation. The item
 * is then flipped and rendered through KitchenRenderUtil, and an empty board draws nothing.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.ChoppingBoardBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;

/**
 * The renderer for the chopping board tile entity.
 */
public class ChoppingBoardRenderer implements BlockEntityRenderer<ChoppingBoardBlockEntity>
{
    public ChoppingBoardRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(ChoppingBoardBlockEntity board, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        if(board.getFood().m_41619_())
        {
            return;
        }

        /* Use the data value to calculate the rotation */
        int metadata = board.m_58900_().m_61143_(FurnitureHorizontalBlock.DIRECTION).m_122416_();

        // Offsets are added to the base position (0.5, 0.3) in the translate below. Index 1, for
        // example, ends at x 0.8 and z 0.5.
        double x = 0;
        double z = 0;
        switch(metadata) {
            case 0: z -= 0.1; break;
            case 1: x += 0.3; z += 0.2; break;
            case 2: z += 0.5; break;
            // Index 3 and any other value share this branch.
            default: x -= 0.3; z += 0.2; break;
        }

        poseStack.m_85836_();
        poseStack.m_85837_(0.5 + x, 0.02, 0.3 + z);
        // Each index step turns the item a further -90 degrees about the vertical axis, so index 2
        // gives -180.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(metadata * -90F));
        poseStack.m_252781_(MicrowaveRenderer.FLAT.m_252977_(180F));
        // This shift happens after both rotations, so it moves along the rotated frame, not the
        // world's vertical axis.
        poseStack.m_85837_(0, -0.15, 0);
        KitchenRenderUtil.renderItem(board.getFood(), 0.0, 0.0, 0.075, poseStack, source, light, board.m_58904_());
        poseStack.m_85849_();
    }
}
