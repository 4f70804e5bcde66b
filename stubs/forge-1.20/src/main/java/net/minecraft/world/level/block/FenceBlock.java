// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Joins other fences, fence gates facing across the join, and sturdy faces. */
public class FenceBlock extends CrossCollisionBlock
{
    public FenceBlock(BlockBehaviour.Properties properties) { super(2, 16, 24, properties); }

    public boolean m_53329_(BlockState state, boolean sturdy, Direction face)
    {
        boolean fence = state.m_60734_() instanceof FenceBlock || state.m_204336_(BlockTags.f_13039_);
        boolean gate = state.m_60734_() instanceof FenceGateBlock && FenceGateBlock.connectsToDirection(state, face);
        return sturdy || fence || gate;
    }

    @Override
    protected boolean connects(BlockState neighbour, boolean sturdy, Direction face) { return this.m_53329_(neighbour, sturdy, face); }
}
