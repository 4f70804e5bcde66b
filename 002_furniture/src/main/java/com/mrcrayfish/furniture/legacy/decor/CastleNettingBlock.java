/*
 * Takes all connection and shape behaviour unchanged from IronBarsBlock; only the properties
 * passed in differ.
 */
package com.mrcrayfish.furniture.legacy.decor;

import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CastleNettingBlock extends IronBarsBlock
{
    public CastleNettingBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}
