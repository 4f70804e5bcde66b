/*
 * Listens for smelting and crafting events. Smelting FTea.boiledWater awards FTea.prepared, and
 * crafting any of eleven thermos drinks refunds three tea cups through refundCups. Each thermos
 * item has its own handler comparing the crafted item by reference, so at most one of them matches
 * a given craft. Adding a new thermos drink needs another handler or another comparison.
 */
package IxreRex;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class CraftingHandler {
	//Awards the prepared achievement when boiled water is smelted
	@SubscribeEvent public void onSmelting(PlayerEvent.ItemSmeltedEvent event) {
		// Items are compared by reference, so any smelt that yields boiledWater counts, whatever
		// the stack's size.
		if (event.smelting.func_77973_b() == FTea.boiledWater) {
			// The second argument is the amount passed along with FTea.prepared, here 1.
			event.player.func_71064_a(FTea.prepared, 1);
		}
	}
	
	//Crafting a thermos drink gives back three tea cups
	@SubscribeEvent public void onCrafting(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_alliumTea) {
			// Three cups come back because the thermos recipe consumes them; those that do not fit
			// in the inventory are dropped.
			refundCups(event.player);
		}
	}
	/**
	 * Same check and refund as onCrafting, for FTea.therm_bushTea; the handlers differ only in the
	 * item they compare.
	 */
	@SubscribeEvent public void onCrafting1(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_bushTea) {
			refundCups(event.player);
		}
	}
	@SubscribeEvent public void onCrafting2(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_cactusTea) {
			refundCups(event.player);
		}
	}
	@SubscribeEvent public void onCrafting3(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_chocoMilk) {
			refundCups(event.player);
		}
	}
	@SubscribeEvent public void onCrafting4(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_cocoaDrink) {
			refundCups(event.player);
		}
	}
	@SubscribeEvent public void onCrafting5(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_daisyTea) {
			refundCups(event.player);
		}
	}
	@SubscribeEvent public void onCrafting6(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_dandelionTea) {
			refundCups(event.player);
		}
	}
	@SubscribeEvent public void onCrafting7(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_lilacTea) {
			refundCups(event.player);
		}
	}
	@SubscribeEvent public void onCrafting8(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_lilypadTea) {
			refundCups(event.player);
		}
	}
	@SubscribeEvent public void onCrafting9(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_orchidTea) {
			refundCups(event.player);
		}
	}
	@SubscribeEvent public void onCrafting10(PlayerEvent.ItemCraftedEvent event) {
		if (event.crafting.func_77973_b() == FTea.therm_roseTea) {
			refundCups(event.player);
		}
	}

	// The cups go to the inventory; those that do not fit are dropped.
	private static void refundCups(EntityPlayer player) {
		// A fresh stack of three is built on each call, so refunds from separate crafts never
		// share a stack object.
		ItemStack cups = new ItemStack(FTea.teaCup,3);
		// The same stack object is passed to func_71019_a only when func_70441_a returns false.
		if (!player.field_71071_by.func_70441_a(cups)) player.func_71019_a(cups, false);
	}
}
