/*
 * Wraps the built-in shaped and shapeless crafting recipes so that crafting leaves nothing behind
 * in the grid. Each serializer hands parsing and writing to a built-in serializer, then copies the
 * parsed recipe's fields into a subclass. The subclass changes only its reported serializer and
 * its remaining-items list, which is all empty stacks. Because writing also goes through the
 * built-in serializer, the wire format is that of a plain recipe, and reading rewraps it the same
 * way.
 */
package com.mrcrayfish.furniture.legacy.kitchen.recipe;

import com.google.gson.JsonObject;
import com.mrcrayfish.furniture.core.ModRecipeSerializers;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraftforge.registries.RegistryObject;

public class NoRemainderRecipes
{
    /**
     * The ids end in _no_remainder, which is how recipe JSON chooses these wrappers over the plain
     * crafting serializers.
     */
    public static final RegistryObject<RecipeSerializer<Shapeless>> SHAPELESS = ModRecipeSerializers.REGISTER.register("shapeless_no_remainder", ShapelessSerializer::new);
    public static final RegistryObject<RecipeSerializer<Shaped>> SHAPED = ModRecipeSerializers.REGISTER.register("shaped_no_remainder", ShapedSerializer::new);

    /**
     * Empty; calling it loads the class so the two registrations run.
     */
    public static void init() {}

    public static class Shaped extends ShapedRecipe
    {
        /**
         * Copies every field of an already parsed shaped recipe, fetching its result with a null
         * registry access.
         */
        public Shaped(ShapedRecipe recipe)
        {
            super(recipe.m_6423_(), recipe.m_6076_(), recipe.m_245232_(), recipe.m_44220_(), recipe.m_44221_(), recipe.m_7527_(), recipe.m_8043_(null), recipe.m_271738_());
        }

        // Every slot is left empty after crafting
        public NonNullList<ItemStack> getRemainingItems(CraftingContainer container)
        {
            // The list size follows the container, so every slot gets an entry; a 3x3 grid yields
            // nine empty stacks.
            return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        }

        @Override
        public RecipeSerializer<?> m_7707_()
        {
            // Reports the wrapper's own serializer, so the recipe is written and synced through
            // ShapedSerializer rather than the plain one.
            return SHAPED.get();
        }

        @Override
        public NonNullList<ItemStack> m_7457_(CraftingContainer container)
        {
            // Sends the remainder hook to the method above, so items that would normally leave
            // something behind are used up entirely.
            return getRemainingItems(container);
        }
    }

    public static class Shapeless extends ShapelessRecipe
    {
        public Shapeless(ShapelessRecipe recipe)
        {
            // Uses the same copy approach as Shaped, with the shapeless constructor's shorter
            // argument list.
            super(recipe.m_6423_(), recipe.m_6076_(), recipe.m_245232_(), recipe.m_8043_(null), recipe.m_7527_());
        }

        // Every slot is left empty after crafting
        public NonNullList<ItemStack> getRemainingItems(CraftingContainer container)
        {
            return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        }

        @Override
        public RecipeSerializer<?> m_7707_()
        {
            return SHAPELESS.get();
        }

        @Override
        public NonNullList<ItemStack> m_7457_(CraftingContainer container)
        {
            return getRemainingItems(container);
        }
    }

    private static class ShapelessSerializer implements RecipeSerializer<Shapeless>
    {
        @Override
        public Shapeless m_6729_(ResourceLocation id, JsonObject json)
        {
            // Parses with the built-in serializer first and then rewraps the result, so any parse
            // error comes from that serializer.
            return new Shapeless(RecipeSerializer.f_44077_.m_6729_(id, json));
        }

        @Override
        public Shapeless m_8005_(ResourceLocation id, FriendlyByteBuf buffer)
        {
            return new Shapeless(RecipeSerializer.f_44077_.m_8005_(id, buffer));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, Shapeless recipe)
        {
            // The built-in writer accepts this recipe because Shapeless extends ShapelessRecipe;
            // reading rewraps what the built-in reader returns.
            RecipeSerializer.f_44077_.m_6178_(buffer, recipe);
        }
    }

    private static class ShapedSerializer implements RecipeSerializer<Shaped>
    {
        @Override
        public Shaped m_6729_(ResourceLocation id, JsonObject json)
        {
            // Parses with the built-in shaped serializer and then copies the result into a Shaped
            // wrapper.
            return new Shaped(RecipeSerializer.f_44076_.m_6729_(id, json));
        }

        @Override
        public Shaped m_8005_(ResourceLocation id, FriendlyByteBuf buffer)
        {
            return new Shaped(RecipeSerializer.f_44076_.m_8005_(id, buffer));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, Shaped recipe)
        {
            // Shaped extends ShapedRecipe, so the built-in writer takes it directly.
            RecipeSerializer.f_44076_.m_6178_(buffer, recipe);
        }
    }
}
