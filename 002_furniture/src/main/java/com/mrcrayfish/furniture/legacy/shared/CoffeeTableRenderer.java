/*
 * Draws the coffee table's stored item lying on the tabletop, turned in quarter steps by the
 * entity's rotation. Nothing is drawn for an empty item, and the tall variant lifts the item and
 * takes its light from the block above.
 */
package com.mrcrayfish.furniture.legacy.shared;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.block.CoffeeTableBlock;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CoffeeTableRenderer implements BlockEntityRenderer<CoffeeTableBlockEntity>
{
    private final ItemRenderer itemRenderer;

    public CoffeeTableRenderer(BlockEntityRendererProvider.Context context)
    {
        this.itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(CoffeeTableBlockEntity entity, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        ItemStack stack = entity.getItem();
        if(stack.m_41619_())
            return;

        final BlockState state = entity.m_58900_();
        final boolean tall = state.m_60734_() instanceof CoffeeTableBlock && state.m_61143_(CoffeeTableBlock.TALL);

        final Level level = entity.m_58904_();
        if(tall && level != null)
        {
            // The raised item sits in the space above the block, so the light at that position
            // replaces the value passed in.
            light = LevelRenderer.m_109541_(level, entity.m_58899_().m_7494_());
        }

        poseStack.m_85836_();
        // Centres the item horizontally and lifts it 1/32 above the top surface, at a height of
        // 1.0 for tall tables and 0.5 otherwise.
        poseStack.m_85837_(0.5, (tall ? 1.0 : 0.5) + 1.0/32.0, 0.5);
        // A rotation of 1 turns the item by −90 degrees and a rotation of 2 by −180. The fixed 90
        // degree turn after it lays the item flat before it is scaled to three quarters.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90F * entity.getRotation()));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(90F));
        poseStack.m_85841_(0.75F, 0.75F, 0.75F);
        this.itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, light, overlay, poseStack, source, level, (int) entity.m_58899_().m_121878_());
        poseStack.m_85849_();
    }
}
