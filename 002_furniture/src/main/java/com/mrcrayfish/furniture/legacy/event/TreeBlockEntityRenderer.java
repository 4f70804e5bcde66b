package com.mrcrayfish.furniture.legacy.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws each non-empty ornament of a tree half as a ground-style item around the trunk, one per
 * side. The whole set is centred, lifted for the bottom part and turned once. Each item is then
 * turned to its slot's side, pushed outward, tilted and scaled. Every push of the pose stack is
 * matched by a pop.
 */
public class TreeBlockEntityRenderer implements BlockEntityRenderer<TreeBlockEntity>
{
    private static final float ITEM_HEIGHT = 0.225F;

    public TreeBlockEntityRenderer(BlockEntityRendererProvider.Context context)
    {
    }

    @Override
    public void m_6922_(TreeBlockEntity tree, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        boolean bottom = tree.m_58900_().m_61143_(TreeBlock.PART) == BlockPart.BOTTOM;
        // Bottom ornaments sit farther out (0.45) and half a block higher than top ones (0.3, at
        // 0).
        float spread = bottom ? 0.45F : 0.3F;
        poseStack.m_85836_();
        poseStack.m_252880_(0.5F, bottom ? 0.5F : 0.0F, 0.5F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90));

        for(int i = 0; i < TreeBlockEntity.SIDES; i++)
        {
            ItemStack stack = tree.getOrnaments().get(i);
            if(!stack.m_41619_())
            {
                poseStack.m_85836_();
                // With the base 90° turn, slot i ends up at 90 − 90·i degrees about Y. For
                // example, slot 2 sits at −90.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(-90 * i));
                poseStack.m_252880_(spread, 0, 0);
                // Turns the item to face outward, tilts it 15° and shrinks it to 90% before
                // lifting it by ITEM_HEIGHT.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(-15));
                poseStack.m_85841_(0.9F, 0.9F, 0.9F);
                poseStack.m_252880_(0, ITEM_HEIGHT, 0);
                // The slot index is passed as the seed so each side's item model stays fixed
                // between frames.
                Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.GROUND, light, overlay, poseStack, source, tree.m_58904_(), i);
                poseStack.m_85849_();
            }
        }
        poseStack.m_85849_();
    }
}
