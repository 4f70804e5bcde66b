/*
 * The mod's recipe serializers. The freezer and grill recipes are read as cooking recipes, 200
 * ticks when the recipe names no time; the kitchen and event serializers are added to REGISTER by
 * their own classes.
 */
package com.mrcrayfish.furniture.core;

import com.mrcrayfish.furniture.item.crafting.FreezerSolidifyRecipe;
import com.mrcrayfish.furniture.item.crafting.GrillCookingRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCookingSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers
{
    public static final DeferredRegister<RecipeSerializer<?>> REGISTER = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "furniture_restored");

    public static final RegistryObject<SimpleCookingSerializer<FreezerSolidifyRecipe>> FREEZER_SOLIDIFY = REGISTER.register("freezer_solidify", () -> new SimpleCookingSerializer<>(FreezerSolidifyRecipe::new, 200));
    public static final RegistryObject<SimpleCookingSerializer<GrillCookingRecipe>> GRILL_COOKING = REGISTER.register("grill_cooking", () -> new SimpleCookingSerializer<>(GrillCookingRecipe::new, 200));
}
