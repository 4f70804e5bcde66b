// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer>
{
    CraftingBookCategory m_245232_();
    default RecipeType<?> m_6671_() { return RecipeType.CRAFTING; }
}
