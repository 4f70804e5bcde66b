// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the game bus while the looked-at block's outline is drawn (Minecraft.renderHighlight). */
public abstract class RenderHighlightEvent extends Event
{
    private final Camera camera;
    private final PoseStack poseStack;
    private final MultiBufferSource source;

    protected RenderHighlightEvent(Camera camera, PoseStack poseStack, MultiBufferSource source)
    {
        this.camera = camera;
        this.poseStack = poseStack;
        this.source = source;
    }

    public Camera getCamera()
    {
        return this.camera;
    }

    public PoseStack getPoseStack()
    {
        return this.poseStack;
    }

    public MultiBufferSource getMultiBufferSource()
    {
        return this.source;
    }

    public static class Block extends RenderHighlightEvent
    {
        private final BlockHitResult target;

        public Block(Camera camera, BlockHitResult target, PoseStack poseStack, MultiBufferSource source)
        {
            super(camera, poseStack, source);
            this.target = target;
        }

        public BlockHitResult getTarget()
        {
            return this.target;
        }
    }
}
