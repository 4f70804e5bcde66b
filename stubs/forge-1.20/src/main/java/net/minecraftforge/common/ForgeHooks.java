// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.common;

import net.minecraft.world.entity.player.Player;

public class ForgeHooks
{
    private static final ThreadLocal<Player> CRAFTING_PLAYER = new ThreadLocal<>();

    /** The player taking a crafting result, set by the host around the remaining-items pass; null otherwise. */
    public static Player getCraftingPlayer() { return CRAFTING_PLAYER.get(); }

    public static void setCraftingPlayer(Player player) { CRAFTING_PLAYER.set(player); }
}
