/*
 * A hedge; only its type is checked (SharedEvents).
 */
package com.mrcrayfish.furniture.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HedgeBlock extends Block
{
    public HedgeBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}
