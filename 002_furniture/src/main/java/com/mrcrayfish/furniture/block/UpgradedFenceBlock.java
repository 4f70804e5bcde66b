/*
 * A fence that behaves as the host's fence: it joins fences, fence gates and solid faces.
 */
package com.mrcrayfish.furniture.block;

import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class UpgradedFenceBlock extends FenceBlock
{
    public UpgradedFenceBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}
