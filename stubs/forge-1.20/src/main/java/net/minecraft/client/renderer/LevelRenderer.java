// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

import org.joml.Matrix4f;

public class LevelRenderer
{
    /** Packed light: sky light in bits 20-23, block light in bits 4-7. */
    public static int m_109541_(BlockAndTintGetter level, BlockPos pos)
    {
        int block = level.m_8055_(pos).m_60791_();
        int sky = 15;
        return sky << 20 | block << 4;
    }

    /** A filled box: its six faces, four corners each, in the pose's space and the given colour. */
    public static void m_269282_(PoseStack poseStack, VertexConsumer consumer, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b, float a)
    {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        float[] xs = {x1, x2}, ys = {y1, y2}, zs = {z1, z2};
        // Each face fixes one axis at one end; its corners walk the other two axes in a loop.
        for(int axis = 0; axis < 3; axis++)
        {
            for(int end = 0; end < 2; end++)
            {
                for(int corner = 0; corner < 4; corner++)
                {
                    int u = corner == 1 || corner == 2 ? 1 : 0, v = corner >= 2 ? 1 : 0;
                    int[] i = axis == 0 ? new int[] {end, u, v} : axis == 1 ? new int[] {u, end, v} : new int[] {u, v, end};
                    consumer.m_252986_(pose, xs[i[0]], ys[i[1]], zs[i[2]]).m_85950_(r, g, b, a).m_5752_();
                }
            }
        }
    }
}
