/*
 * A cooking-style recipe bound to the grill's recipe type and serializer. The cooking time is
 * passed unchanged to the parent. The overrides return a red grill block stack, report the grill
 * serializer, and fix m_5598_ to true.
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

public class GrillCookingRecipe extends AbstractCookingRecipe
{

    public GrillCookingRecipe(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float exp, int cookingTime)
    {
        // The type holder is read with get() here, so the grill recipe type must be registered
        // before construction.
        super(ModRecipeTypes.GRILL_COOKING.get(), id, group, category, ingredient, result, exp, cookingTime);
    }

    @Override
    public ItemStack m_8042_()
    {
        // Builds a new stack on each call instead of sharing one instance.
        return new ItemStack(ModBlocks.GRILL_RED.get());
    }

    @Override
    public RecipeSerializer<?> m_7707_()
    {
        return ModRecipeSerializers.GRILL_COOKING.get();
    }

    @Override
    public boolean m_5598_() {
        return true;
    }
}
