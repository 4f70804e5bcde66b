/*
 * A cooking-style recipe bound to the freezer's recipe type and serializer. The constructor passes
 * the freezing time through as the parent's time argument. The overrides return a freezer block
 * stack, report the freezer serializer, and fix m_5598_ to true.
 */
package com.mrcrayfish.furniture.item.crafting;

import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.core.ModRecipeSerializers;
import com.mrcrayfish.furniture.core.ModRecipeTypes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class FreezerSolidifyRecipe extends AbstractCookingRecipe
{
    public FreezerSolidifyRecipe(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int freezingTime)
    {
        // The recipe type holder is resolved with get() at construction time, so it must already
        // be registered before any recipe is built.
        super(ModRecipeTypes.FREEZER_SOLIDIFY.get(), id, group, category, ingredient, result, experience, freezingTime);
    }

    @Override
    public ItemStack m_8042_()
    {
        // A fresh stack is created on every call, so a caller changing it does not affect later
        // calls.
        return new ItemStack(ModBlocks.FREEZER_LIGHT.get());
    }

    @Override
    public RecipeSerializer<?> m_7707_()
    {
        // Must name the same serializer that reads these recipes so they can be written and read
        // consistently.
        return ModRecipeSerializers.FREEZER_SOLIDIFY.get();
    }

    @Override
    public boolean m_5598_() {
        return true;
    }
}
