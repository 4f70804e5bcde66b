/*
 * The item of a door mat, placing its block.
 */
package com.mrcrayfish.furniture.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class DoorMatItem extends BlockItem
{
    public DoorMatItem(Block block, Properties properties)
    {
        super(block, properties);
    }
}
