// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.event;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ForgeEventFactory
{
    /** Announces that a player's item broke; nothing in this stand-in listens, so only the count is kept. */
    public static int destroyedItems;

    public static void onPlayerDestroyItem(Player player, ItemStack stack, InteractionHand hand)
    {
        destroyedItems++;
    }
}
