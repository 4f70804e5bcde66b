// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * No model files are read: a state's model is the faces of the boxes of its shape, built once per
 * state (in the client level, at the origin) and kept in {@link #models}, where a run may also put one.
 */
public class BlockRenderDispatcher
{
    public final Map<BlockState, BakedModel> models = new HashMap<>();
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public BakedModel m_110910_(BlockState state)
    {
        BakedModel model = this.models.get(state);
        if(model == null)
        {
            Level level = Minecraft.m_91087_().f_91073_;
            if(level == null)
                return new BakedModel(List.of());
            List<BakedQuad> quads = new ArrayList<>();
            for(AABB box : state.m_60808_(level, BlockPos.f_121853_).m_83299_())
                addBox(quads, box);
            model = new BakedModel(quads);
            this.models.put(state, model);
        }
        return model;
    }

    public ModelBlockRenderer m_110937_()
    {
        return this.modelRenderer;
    }

    private static void addBox(List<BakedQuad> quads, AABB box)
    {
        double[][] ends = {{box.f_82288_, box.f_82291_}, {box.f_82289_, box.f_82292_}, {box.f_82290_, box.f_82293_}};
        // One quad per face: the face's axis held at one end, the other two walked round the corners.
        for(int axis = 0; axis < 3; axis++)
        {
            for(int end = 0; end < 2; end++)
            {
                int[] data = new int[32];
                for(int corner = 0; corner < 4; corner++)
                {
                    int u = corner == 1 || corner == 2 ? 1 : 0, v = corner >= 2 ? 1 : 0;
                    int[] pick = axis == 0 ? new int[] {end, u, v} : axis == 1 ? new int[] {u, end, v} : new int[] {u, v, end};
                    for(int c = 0; c < 3; c++)
                        data[corner * 8 + c] = Float.floatToIntBits((float) ends[c][pick[c]]);
                }
                quads.add(new BakedQuad(data));
            }
        }
    }
}
