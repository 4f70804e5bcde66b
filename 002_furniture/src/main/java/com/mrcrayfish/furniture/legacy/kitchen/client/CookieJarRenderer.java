/*
 * Draws a stack of cookies inside a cookie jar, taking the count from the block state's
 * COOKIE_COUNT property. All cookies share one transform and are spaced evenly along the rotated
 * frame.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrcrayfish.furniture.legacy.kitchen.block.CookieJarBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.CookieJarBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The renderer for the cookie jar tile entity.
 */
public class CookieJarRenderer implements BlockEntityRenderer<CookieJarBlockEntity>
{
    /**
     * One cookie stack is built per renderer and reused for every jar and frame, never changed.
     */
    private final ItemStack cookie = new ItemStack(Items.f_42572_);

    public CookieJarRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(CookieJarBlockEntity jar, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        int count = jar.m_58900_().m_61143_(CookieJarBlock.COOKIE_COUNT);

        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.05, 0.285);
        poseStack.m_252781_(MicrowaveRenderer.FLAT.m_252977_(180F));
        poseStack.m_85837_(0, -0.1, 0);
        // Scaling comes before the loop, so the 0.1 spacing between cookies is also shrunk to 0.09
        // in block units.
        poseStack.m_85841_(0.9F, 0.9F, 0.9F);
        // Count 3 draws cookies at offsets 0, 0.1 and 0.2; count 0 draws nothing but still pushes
        // and pops the pose.
        for(int i = 0; i < count; i++)
        {
            KitchenRenderUtil.renderItem(this.cookie, 0.0, 0.0, 0.1 * i, poseStack, source, light, jar.m_58904_());
        }
        poseStack.m_85849_();
    }
}
