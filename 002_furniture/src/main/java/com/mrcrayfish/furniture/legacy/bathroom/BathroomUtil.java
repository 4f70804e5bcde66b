/*
 * Static helpers the bathroom blocks use to test for and remove water two blocks below, recognise
 * and create water bottles, swap a held item for a result, and fire the placement trigger. None of
 * them keep state; each acts directly on the level, stack or player passed in.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.legacy.LegacyTriggers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Shared helpers for the bathroom blocks: water source checks and potion/bottle bookkeeping.
 */
final class BathroomUtil
{
    private BathroomUtil() {}

    /**
     * Whether the block two below the given position is a water source block.
     */
    static boolean hasWaterSource(Level level, BlockPos pos)
    {
        // The state must equal the default state exactly, so any other state of that block does
        // not count.
        return level.m_8055_(pos.m_6625_(2)) == Blocks.f_49990_.m_49966_();
    }

    /** Replaces the block two below the given position with air. */
    static void consumeWaterSource(Level level, BlockPos pos)
    {
        // Flag 3 updates neighbours and sends the change to clients.
        level.m_7731_(pos.m_6625_(2), Blocks.f_50016_.m_49966_(), 3);
    }

    /** True for a potion stack carrying plain water. */
    static boolean isWaterPotion(ItemStack stack)
    {
        return stack.m_41720_() instanceof PotionItem && PotionUtils.m_43579_(stack) == Potions.f_43599_;
    }

    /** A fresh water bottle ready to hand to a player. */
    static ItemStack waterBottle()
    {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
    }

    /**
     * The vessel left over after draining a potion: a potion becomes an empty glass bottle,
     * anything else leaves nothing.
     */
    static ItemStack emptiedPotion(ItemStack potion)
    {
        // Only the exact item that waterBottle builds returns Items.f_42590_. Any other PotionItem
        // that passes isWaterPotion yields the empty stack.
        return potion.m_150930_(Items.f_42589_) ?
                new ItemStack(Items.f_42590_) : ItemStack.f_41583_;
    }

    /**
     * Outside creative mode, takes one of the held item and gives the result; with a stack of more
     * than one the result goes to the inventory or is dropped, otherwise it replaces the held item.
     */
    static void exchange(Player player, InteractionHand hand, ItemStack held, ItemStack result)
    {
        if(player.m_150110_().f_35937_)
            return;

        // held is changed in place. Example: three held bottles become two, and the result goes to
        // the inventory or is dropped at the player when it does not fit. A single held item is
        // replaced outright, so no empty stack stays in the hand.
        if(held.m_41613_() > 1)
        {
            held.m_41774_(1);
            if (!player.m_150109_().m_36054_(result))
            {
                player.m_36176_(result, false);
            }
        }
        else
        {
            player.m_21008_(hand, result);
        }
    }

    /** Fires the bathroom furniture placement trigger when a player placed the block. */
    static void triggerPlaced(LivingEntity placer)
    {
        // Placers that are not players fire nothing.
        if(placer instanceof Player player)
        {
            LegacyTriggers.PLACE_BATHROOM_FURNITURE.trigger(player);
        }
    }
}
