/*
 * Block item for the bath that refuses placement unless the block it places is a TwoPartBlock
 * whose second part also has room.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BathItem extends BlockItem
{
    public BathItem(Block blockIn, Item.Properties builder)
    {
        super(blockIn, builder);
    }

    @Override
    protected boolean m_40610_(BlockPlaceContext context, BlockState state)
    {
        // All three conditions must hold, so a block that is not a TwoPartBlock can never be
        // placed through this item.
        return super.m_40610_(context, state) && state.m_60734_() instanceof TwoPartBlock block && block.canPlaceOtherPart(context, state);
    }
}
