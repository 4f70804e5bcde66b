// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import standin.Recipes;

public class GameRegistry {
    /** The mod being loaded; its id prefixes the names it registers. */
    public static String activeModId = "minecraft";

    public static void registerItem(Item item, String name) { Item.register(activeModId + ":" + name, item); }

    public static void addShapedRecipe(ItemStack output, Object... params) { Recipes.addShaped(output, params); }

    public static void addShapelessRecipe(ItemStack output, Object... params) { Recipes.addShapeless(output, params); }

    public static void addSmelting(ItemStack input, ItemStack output, float xp) { Recipes.smelting.add(new Recipes.Smelting(input, output, xp)); }
}
