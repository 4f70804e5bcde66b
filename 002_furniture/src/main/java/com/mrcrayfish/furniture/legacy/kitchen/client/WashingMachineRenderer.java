/*
 * Spins the washing machine's four items around the drum, turned to face the block's horizontal
 * direction.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingMachineBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class WashingMachineRenderer implements BlockEntityRenderer<WashingMachineBlockEntity>
{
    /**
     * One z offset per slot, staggering the items along the drum's axis.
     */
    private static final double[] OFFSETS = { -0.2, -0.1, 0.0, 0.1 };

    public WashingMachineRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(WashingMachineBlockEntity machine, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        int metadata = machine.m_58900_().m_61143_(FurnitureHorizontalBlock.DIRECTION).m_122416_();
        // While washing, the partial tick is added so the spin moves smoothly between ticks. When
        // stopped, the angle freezes at the last progress value.
        float progress = machine.isWashing() ? machine.getProgress() + partialTicks : machine.getProgress();
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(metadata * -90F));
        // Rotation accumulates per item, spreading the items around the drum
        for(int i = 0; i < 4; i++)
        {
            // Example: progress 10 adds 50 degrees on each pass, so item 0 sits at 50 degrees and
            // item 3 at 200 degrees.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(progress * 5F));
            KitchenRenderUtil.renderItem(machine.m_8020_(i), 0.0, -0.35, OFFSETS[i], poseStack, source, light, machine.m_58904_());
        }
        poseStack.m_85849_();
    }
}
