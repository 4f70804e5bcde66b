/*
 * Draws a blender's contents each frame. Non-empty ingredients are drawn as spinning items above
 * the base, and a coloured cuboid stands for the liquid while blending or while drinks remain.
 * Spin and fade-in both come from the block entity's progress counter. Height and colour come from
 * its drink count and RGB values.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.BlenderBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * The renderer for the blender tile entity.
 */
public class BlenderRenderer implements BlockEntityRenderer<BlenderBlockEntity>
{
    public BlenderRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(BlenderBlockEntity blender, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        NonNullList<ItemStack> ingredients = blender.getIngredients();
        // Partial ticks are added only while blending, so an idle blender's ingredients stay still
        // instead of drifting between frames.
        float progress = blender.isBlending() ? blender.getProgress() + partialTicks :  blender.getProgress();
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.2, 0.5);
        poseStack.m_85841_(0.65F, 0.65F, 0.65F);
        for(int i = 0; i < ingredients.size(); i++)
        {
            if(!ingredients.get(i).m_41619_())
            {
                // These rotations go onto the shared pose and are not popped per item, so each
                // later ingredient also inherits the turns applied before it. At progress 10 the
                // spin adds 180 degrees.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(i * -90F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(progress * 18F));
                KitchenRenderUtil.renderItem(ingredients.get(i), 0.0, 0.2, 0.0, poseStack, source, light, blender.m_58904_());
            }
        }
        poseStack.m_85849_();
        if(blender.isBlending() || blender.hasDrink())
        {
            // The liquid fades in over 200 progress units: progress 100 gives alpha 0.5, and
            // anything past 200 is capped at 1.
            float alpha = blender.isBlending() ? Math.min(progress / BlenderBlockEntity.BLEND_TIME, 1F) : 1.0F;
            /* Set the height to 80% when it's blending, otherwise determined from the number of drinks */
            float height = blender.isBlending() ? 0.8F : 0.275F + 0.525F * (blender.getDrinkCount() / 6F);
            poseStack.m_85836_();
            poseStack.m_85837_(0.5, 0.05, 0.5);
            // Colour channels are stored as 0 to 255 and scaled to the 0 to 1 range that
            // renderCuboid takes.
            KitchenRenderUtil.renderCuboid(poseStack, source, -0.2F, 0.275F, -0.2F, 0.2F, height, 0.2F, blender.getRed() / 255F, blender.getGreen() / 255F, blender.getBlue() / 255F, alpha);
            poseStack.m_85849_();
        }
    }
}
