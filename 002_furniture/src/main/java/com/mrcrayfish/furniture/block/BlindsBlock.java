/*
 * Blinds; only its type is checked (SharedEvents).
 */
package com.mrcrayfish.furniture.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlindsBlock extends Block
{
    public BlindsBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}
