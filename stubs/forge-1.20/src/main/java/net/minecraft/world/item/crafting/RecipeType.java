// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>>
{
    RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>() { public String toString() { return "crafting"; } };
}
