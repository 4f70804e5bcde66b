/*
 * Posted on the game event bus when a player takes a solidified item out of a freezer.
 */
package com.mrcrayfish.furniture.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemSolidifyEvent extends Event
{
    private final ItemStack stack;

    public ItemSolidifyEvent(Player player, ItemStack stack)
    {
        this.stack = stack;
    }

    public ItemStack getStack()
    {
        return this.stack;
    }
}
