/*
 * Something whose powered state can be switched on or off at a position in a level, given its
 * current block state.
 */
package com.mrcrayfish.furniture.legacy;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IPowered {
    void setPowered(Level world, BlockPos pos, BlockState state, boolean powered);
}
