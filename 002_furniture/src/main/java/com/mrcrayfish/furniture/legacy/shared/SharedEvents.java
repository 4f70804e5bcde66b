/*
 * Listens on the Forge event bus for block breaks and placements. A break is cancelled, with a red
 * chat message, when the block entity at that position is a MailBoxBlockEntity that the breaking
 * player may not access. A placement by a player fires LegacyTriggers chosen by the placed block's
 * type, and multi-block placements are handled one replaced snapshot at a time.
 */
package com.mrcrayfish.furniture.legacy.shared;

import com.mrcrayfish.furniture.block.BlindsBlock;
import com.mrcrayfish.furniture.block.ChairBlock;
import com.mrcrayfish.furniture.block.FreezerBlock;
import com.mrcrayfish.furniture.block.FridgeBlock;
import com.mrcrayfish.furniture.block.HedgeBlock;
import com.mrcrayfish.furniture.block.RockPath;
import com.mrcrayfish.furniture.block.TableBlock;
import com.mrcrayfish.furniture.common.ModTags;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.tileentity.MailBoxBlockEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SharedEvents
{
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event)
    {
        Player player = event.getPlayer();
        // Only mailboxes are checked; any other block entity, or none, lets the break proceed
        // untouched.
        if(event.getLevel().m_7702_(event.getPos()) instanceof MailBoxBlockEntity mailBox)
        {
            if(!mailBox.canAccess(player))
            {
                player.m_5661_(Component.m_237115_("furniture_restored.message.mailbox_break").m_130940_(ChatFormatting.RED), false);
                // Cancelling stops the break, so the mailbox stays in place.
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event)
    {
        // Placements by non-player entities fire nothing.
        if(event.getEntity() instanceof Player player)
        {
            // Multi-place events carry one snapshot per position, and each position's current
            // state fires its own triggers; a block spanning two positions therefore fires them
            // twice.
            if(event instanceof BlockEvent.EntityMultiPlaceEvent multi)
            {
                for(BlockSnapshot snapshot : multi.getReplacedBlockSnapshots())
                {
                    this.triggerPlaced(player, snapshot.getCurrentBlock());
                }
            }
            else
            {
                this.triggerPlaced(player, event.getPlacedBlock());
            }
        }
    }

    private void triggerPlaced(Player player, BlockState state)
    {
        Block block = state.m_60734_();
        // Checks run top to bottom and stop at the first match, so a block matching several cases
        // fires only that case's triggers. Chairs and tables also fire the shared chair-or-table
        // trigger, and unmatched blocks fire nothing.
        if(block instanceof ChairBlock)
        {
            LegacyTriggers.PLACE_CHAIR.trigger(player);
            LegacyTriggers.PLACE_CHAIR_OR_TABLE.trigger(player);
        }
        else if(block instanceof TableBlock)
        {
            LegacyTriggers.PLACE_TABLE.trigger(player);
            LegacyTriggers.PLACE_CHAIR_OR_TABLE.trigger(player);
        }
        else if(block instanceof BlindsBlock)
        {
            LegacyTriggers.PLACE_BLINDS_OR_CURTAINS.trigger(player);
        }
        else if(block instanceof HedgeBlock || block instanceof RockPath || state.m_204336_(ModTags.Blocks.PICKET_FENCES))
        {
            LegacyTriggers.PLACE_OUTDOOR_FURNITURE.trigger(player);
        }
        else if(block instanceof FreezerBlock || block instanceof FridgeBlock)
        {
            LegacyTriggers.PLACE_APPLIANCE.trigger(player);
        }
    }
}
