// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** A position with the state it had before a placement changed it. */
public class BlockSnapshot
{
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState replaced;

    public BlockSnapshot(LevelAccessor level, BlockPos pos, BlockState replaced)
    {
        this.level = level;
        this.pos = pos;
        this.replaced = replaced;
    }

    public LevelAccessor getLevel() { return this.level; }

    public BlockPos getPos() { return this.pos; }

    public BlockState getReplacedBlock() { return this.replaced; }

    /** The state now at the position. */
    public BlockState getCurrentBlock() { return this.level.m_8055_(this.pos); }
}
