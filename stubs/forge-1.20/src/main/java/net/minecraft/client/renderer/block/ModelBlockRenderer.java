// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class ModelBlockRenderer
{
    /** Puts every quad's four corners, moved by the pose, into the consumer in the given tint. */
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float r, float g, float b, int light, int overlay, ModelData data, RenderType renderType)
    {
        RandomSource random = RandomSource.m_216335_(42L);
        for(Direction side : new Direction[] {null, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST})
        {
            for(BakedQuad quad : model.getQuads(state, side, random, data, renderType))
            {
                int[] v = quad.m_111303_();
                int stride = v.length / 4;
                for(int i = 0; i < 4; i++)
                    consumer.m_252986_(pose.m_252922_(), Float.intBitsToFloat(v[i * stride]), Float.intBitsToFloat(v[i * stride + 1]), Float.intBitsToFloat(v[i * stride + 2])).m_85950_(r, g, b, 1F).m_5752_();
            }
        }
    }
}
