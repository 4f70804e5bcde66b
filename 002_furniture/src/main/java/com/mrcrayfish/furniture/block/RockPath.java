/*
 * A rock path; only its type is checked (SharedEvents).
 */
package com.mrcrayfish.furniture.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RockPath extends Block
{
    public RockPath(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}
