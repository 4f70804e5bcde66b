/*
 * Draws the fan blades as an item model, spun about the block's centre by the entity's
 * interpolated rotation.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.legacy.LegacyItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class CeilingFanRenderer implements BlockEntityRenderer<CeilingFanBlockEntity> {
    /**
     * A single stack, built at construction and reused for every fan and every frame.
     */
    private final ItemStack blades;

    public CeilingFanRenderer(BlockEntityRendererProvider.Context context) {
        this.blades = new ItemStack(LegacyItems.CEILING_FAN_FANS.get());
    }

    @Override
    public void m_6922_(CeilingFanBlockEntity fan, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        poseStack.m_85836_();
        // Moves to the block centre so the scale and rotation pivot there; the push/pop pair keeps
        // these transforms from leaking into later draws.
        poseStack.m_85837_(0.5, 0.5, 0.5);
        // Widens the blades by 1.35 on the two horizontal axes only.
        poseStack.m_85841_(1.35F, 1.0F, 1.35F);
        // Uses the partial-tick angle rather than the last tick's value, so the spin looks smooth
        // between ticks.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-fan.getRotation(partialTicks)));
        Minecraft.m_91087_().m_91291_().m_269128_(this.blades, ItemDisplayContext.NONE, combinedLight, combinedOverlay, poseStack, buffer, fan.m_58904_(), (int) fan.m_58899_().m_121878_());
        poseStack.m_85849_();
    }

    @Override
    public int m_142163_() {
        // The fixed value 128 replaces the renderer's default.
        return 128;
    }
}
