/*
 * The modern window: a plain block whose properties (no occlusion, no strength) come from
 * DecorContent, so it lets light and the view through and breaks at once.
 */
package com.mrcrayfish.furniture.legacy.decor;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModernWindowBlock extends Block
{
    public ModernWindowBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}
