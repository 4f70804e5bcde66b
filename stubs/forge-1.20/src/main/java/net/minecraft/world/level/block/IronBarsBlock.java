// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Thin bars joining other bars and sturdy faces. */
public class IronBarsBlock extends CrossCollisionBlock
{
    public IronBarsBlock(BlockBehaviour.Properties properties) { super(1, 16, 16, properties); }

    public final boolean attachsTo(BlockState state, boolean sturdy) { return sturdy || state.m_60734_() instanceof IronBarsBlock; }

    @Override
    protected boolean connects(BlockState neighbour, boolean sturdy, Direction face) { return this.attachsTo(neighbour, sturdy); }
}
