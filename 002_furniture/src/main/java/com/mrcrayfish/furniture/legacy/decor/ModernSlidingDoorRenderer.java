/*
 * Draws the door's block model every frame, shifted sideways by the eased offset from the block
 * entity, so the panel slides rather than jumping between states. The shift runs along DIRECTION
 * rotated by m_122428_. The pose is pushed and popped around the shift so that it does not carry
 * over into other rendering.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class ModernSlidingDoorRenderer implements BlockEntityRenderer<ModernSlidingDoorBlockEntity>
{
    public ModernSlidingDoorRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(ModernSlidingDoorBlockEntity slidingDoor, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay)
    {
        BlockState state = slidingDoor.m_58900_();
        // Drawing is skipped when the state no longer belongs to a sliding door, since DIRECTION
        // is read right after.
        if(!(state.m_60734_() instanceof ModernSlidingDoorBlock))
            return;

        float offset = slidingDoor.getSlideProgress(partialTicks);
        Direction direction = state.m_61143_(ModernSlidingDoorBlock.DIRECTION).m_122428_();

        BlockRenderDispatcher dispatcher = Minecraft.m_91087_().m_91289_();
        poseStack.m_85836_();
        // Only the x and z steps are used, so an offset of 0.815 with a step of (1, 0) moves the
        // model 0.815 along x and never vertically.
        poseStack.m_85837_(offset * direction.m_122429_(), 0, offset * direction.m_122431_());
        // A tint of 1, 1, 1 leaves the model's colours unchanged.
        dispatcher.m_110937_().renderModel(poseStack.m_85850_(), buffer.m_6299_(Sheets.m_110790_()), state, dispatcher.m_110910_(state), 1.0F, 1.0F, 1.0F, light, overlay, ModelData.EMPTY, RenderType.m_110463_());
        poseStack.m_85849_();
    }

    @Override
    public int m_142163_()
    {
        return 128;
    }
}
