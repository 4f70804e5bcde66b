// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity>
{
    void m_6922_(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay);

    /** Blocks from the camera within which it is drawn. */
    default int m_142163_()
    {
        return 64;
    }
}
