/*
 * A log for the fire pit. Used on an unlit pit that is not yet full it adds one STAGE; on a lit or
 * full pit it does nothing; anywhere else it places a new pit of one log. It is a block item of the
 * fire pit only so it can place one: the fire pit's own item stays the FirePitItem, so this item
 * keeps out of the host's block-to-item map.
 */
package com.mrcrayfish.furniture.legacy.event;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ChoppedLogItem extends BlockItem
{
    public ChoppedLogItem(Block block, Item.Properties properties)
    {
        super(block, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        if(!state.m_60713_(this.m_40614_()))
        {
            return super.m_6225_(context);
        }
        if(state.m_61143_(FirePitBlock.LIT) || state.m_61143_(FirePitBlock.STAGE) >= FirePitBlock.LAST_STAGE)
        {
            return InteractionResult.FAIL;
        }
        if(!level.m_5776_())
        {
            level.m_7731_(pos, state.m_61124_(FirePitBlock.STAGE, state.m_61143_(FirePitBlock.STAGE) + 1), 3);
            level.m_5594_(null, pos, state.m_60827_().m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);
            Player player = context.m_43723_();
            if(player == null || !player.m_150110_().f_35937_)
            {
                context.m_43722_().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void registerBlocks(Map<Block, Item> blockToItemMap, Item item) {}

    @Override
    public void removeFromBlockToItemMap(Map<Block, Item> blockToItemMap, Item item) {}
}
