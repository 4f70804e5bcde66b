/*
 * The mod's recipe types. The kitchen types are added to REGISTER by KitchenRecipes.
 */
package com.mrcrayfish.furniture.core;

import com.mrcrayfish.furniture.item.crafting.FreezerSolidifyRecipe;
import com.mrcrayfish.furniture.item.crafting.GrillCookingRecipe;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeTypes
{
    public static final DeferredRegister<RecipeType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "furniture_restored");

    /**
     * The type parameter comes from the field's declared type; the registry id is
     * furniture_restored:freezer_solidify.
     */
    public static final RegistryObject<RecipeType<FreezerSolidifyRecipe>> FREEZER_SOLIDIFY = register("freezer_solidify");
    public static final RegistryObject<RecipeType<GrillCookingRecipe>> GRILL_COOKING = register("grill_cooking");

    /**
     * Each type is a new anonymous object, so recipes match a type by identity; it is made in the
     * supplier, so only once the registry fires.
     */
    private static <T extends Recipe<?>> RegistryObject<RecipeType<T>> register(String name)
    {
        return REGISTER.register(name, () -> new RecipeType<T>() {
            @Override
            public String toString()
            {
                // toString gives the bare name without the namespace, e.g. grill_cooking for
                // furniture_restored:grill_cooking.
                return name;
            }
        });
    }
}
