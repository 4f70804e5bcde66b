// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.resources.model;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/** A model as a plain list of quads, all of them unculled (side null). */
public class BakedModel
{
    public final List<BakedQuad> quads;
    public final ItemTransforms transforms = new ItemTransforms();

    public BakedModel(List<BakedQuad> quads)
    {
        this.quads = quads;
    }

    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource random, ModelData data, @Nullable RenderType renderType)
    {
        return side == null ? this.quads : List.of();
    }

    public ItemTransforms m_7442_()
    {
        return this.transforms;
    }
}
