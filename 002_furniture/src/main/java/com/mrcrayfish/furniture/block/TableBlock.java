/*
 * A table: plain furniture placed facing the player.
 */
package com.mrcrayfish.furniture.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class TableBlock extends FurnitureHorizontalBlock
{
    public TableBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}
