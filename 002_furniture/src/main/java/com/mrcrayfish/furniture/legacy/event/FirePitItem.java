/*
 * Places the fire pit already complete and burning: any non-null state from the parent gets
 * LAST_STAGE and LIT true, and a null from the parent is returned as is.
 */
package com.mrcrayfish.furniture.legacy.event;

import javax.annotation.Nullable;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FirePitItem extends BlockItem
{
    public FirePitItem(Block block, Item.Properties properties)
    {
        super(block, properties);
    }

    @Nullable
    @Override
    protected BlockState m_5965_(BlockPlaceContext context)
    {
        BlockState state = super.m_5965_(context);
        if(state == null)
            return null;
        // With LIT set, the light lambda in EventContent gives the placed pit 15 from the start.
        return state.m_61124_(FirePitBlock.STAGE, FirePitBlock.LAST_STAGE).m_61124_(FirePitBlock.LIT, true);
    }
}
