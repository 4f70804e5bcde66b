/*
 * A desk: plain furniture placed facing the player. The material names the stone it is made of,
 * kept in step with the block's name by SharedContent.
 */
package com.mrcrayfish.furniture.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeskBlock extends FurnitureHorizontalBlock
{
    public DeskBlock(BlockBehaviour.Properties properties, MaterialType material)
    {
        super(properties);
    }

    public enum MaterialType
    {
        STONE,
        GRANITE,
        DIORITE,
        ANDESITE
    }
}
