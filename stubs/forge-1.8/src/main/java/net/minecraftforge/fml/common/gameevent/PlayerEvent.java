// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Player events of the FML bus. */
public class PlayerEvent {
    public final EntityPlayer player;

    private PlayerEvent(EntityPlayer player) { this.player = player; }

    /** The player took a result out of a crafting grid. */
    public static class ItemCraftedEvent extends PlayerEvent {
        public final ItemStack crafting;

        public ItemCraftedEvent(EntityPlayer player, ItemStack crafting) { super(player); this.crafting = crafting; }
    }

    /** The player took a result out of a furnace. */
    public static class ItemSmeltedEvent extends PlayerEvent {
        public final ItemStack smelting;

        public ItemSmeltedEvent(EntityPlayer player, ItemStack smelting) { super(player); this.smelting = smelting; }
    }
}
