/*
 * Defines a one-input, one-output recipe shared by the oven, microwave, toaster and chopping board
 * types. The concrete type comes from the serializer that created the recipe. Matching looks only
 * at slot 0 of the container. The serializer reads an ingredient and a result stack from JSON or
 * from the network, writes them back in the same order, and passes itself into each recipe so that
 * type and serializer stay tied.
 */
package com.mrcrayfish.furniture.legacy.kitchen.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

public class MachineRecipe implements Recipe<Container>
{
    private final ResourceLocation id;
    /**
     * Both the serializer and the recipe type are answered from this one reference.
     */
    private final Serializer serializer;
    private final Ingredient ingredient;
    private final ItemStack result;

    public MachineRecipe(ResourceLocation id, Serializer serializer, Ingredient ingredient, ItemStack result)
    {
        this.id = id;
        this.serializer = serializer;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level)
    {
        // Only slot 0 is tested; any other slots in the container are ignored.
        return this.ingredient.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access)
    {
        // Returns m_41777_ of the stored stack, whereas m_8043_ and getResult hand out the stored
        // instance itself, so callers of those two must not change it.
        return this.result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height)
    {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access)
    {
        return this.result;
    }

    public ItemStack getResult()
    {
        return this.result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_()
    {
        return NonNullList.m_122783_(Ingredient.f_43901_, this.ingredient);
    }

    @Override
    public ResourceLocation m_6423_()
    {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_()
    {
        return this.serializer;
    }

    @Override
    public RecipeType<?> m_6671_()
    {
        // Resolved through the holder on every call, so it depends on registration having already
        // run.
        return this.serializer.type.get();
    }

    @Override
    public boolean m_5598_()
    {
        return true;
    }

    public static class Serializer implements RecipeSerializer<MachineRecipe>
    {
        private final RegistryObject<RecipeType<MachineRecipe>> type;

        public Serializer(RegistryObject<RecipeType<MachineRecipe>> type)
        {
            this.type = type;
        }

        @Override
        public MachineRecipe m_6729_(ResourceLocation id, JsonObject object)
        {
            // Passes this serializer into the recipe, which ties the recipe to the type this
            // serializer was built with.
            Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_289747_(object, "ingredient"));
            ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(object, "result"));
            return new MachineRecipe(id, this, ingredient, result);
        }

        @Override
        public MachineRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer)
        {
            // Must mirror the write method: the ingredient first, then the result stack.
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            ItemStack result = buffer.m_130267_();
            return new MachineRecipe(id, this, ingredient, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, MachineRecipe recipe)
        {
            recipe.ingredient.m_43923_(buffer);
            buffer.m_130055_(recipe.result);
        }
    }
}
