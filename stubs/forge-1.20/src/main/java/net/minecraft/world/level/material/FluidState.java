// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** The liquid in a cell: the liquid block state it stands for, or none. */
public class FluidState
{
    public static final FluidState EMPTY = new FluidState(Blocks.f_50016_.m_49966_());
    private final BlockState legacy;

    public FluidState(BlockState legacy) { this.legacy = legacy; }

    public BlockState m_76188_() { return this.legacy; }
}
