/*
 * Defines a shapeless blender recipe whose result is a drink built from a name, a heal amount and
 * a three-part color. Matching pairs each non-empty slot with one unused entry whose ingredient
 * accepts the stack and whose count equals the stack size exactly. JSON parsing requires 1 to 4
 * ingredients and exactly three color values. Network writing and reading use a fixed field order
 * that the two methods must mirror.
 */
package com.mrcrayfish.furniture.legacy.kitchen.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.mrcrayfish.furniture.legacy.kitchen.item.CupItem;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.world.level.Level;

public class BlenderRecipe implements Recipe<Container>
{
    private final ResourceLocation id;
    private final String name;
    private final int heal;
    private final int[] color;
    private final List<Entry> entries;

    public BlenderRecipe(ResourceLocation id, String name, int heal, int[] color, List<Entry> entries)
    {
        this.id = id;
        this.name = name;
        this.heal = heal;
        this.color = color;
        this.entries = entries;
    }

    public String getName()
    {
        return this.name;
    }

    public int getHeal()
    {
        return this.heal;
    }

    public int[] getColor()
    {
        return this.color;
    }

    @Override
    public boolean m_5818_(Container container, Level level)
    {
        // Each entry can be claimed by only one slot, so two identical stacks need two matching
        // entries.
        boolean[] used = new boolean[this.entries.size()];
        int matches = 0;
        for(int i = 0; i < container.m_6643_(); i++)
        {
            ItemStack stack = container.m_8020_(i);
            if(!stack.m_41619_())
            {
                boolean matched = false;
                for(int index = 0; index < used.length; index++)
                {
                    Entry entry = this.entries.get(index);
                    // Counts must match exactly: an entry with count 2 rejects a stack of 1 or of
                    // 3 of the same item.
                    if(!used[index] && entry.count() == stack.m_41613_() && entry.ingredient().test(stack))
                    {
                        used[index] = true;
                        matches++;
                        matched = true;
                        break;
                    }
                }
                // A non-empty slot that no unused entry accepts fails the whole recipe, so extra
                // items are never allowed.
                if(!matched)
                {
                    return false;
                }
            }
        }
        // Every entry must be claimed: with entries A and B and only A's stack present, matches is
        // 1 against 2 and the result is false.
        return matches == used.length;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access)
    {
        // Builds a new drink from the stored fields each time; the container's contents do not
        // affect the output.
        return CupItem.createDrink(this.name, this.heal, this.color);
    }

    @Override
    public boolean m_8004_(int width, int height)
    {
        // Any grid size fits, since matching ignores slot positions.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access)
    {
        return CupItem.createDrink(this.name, this.heal, this.color);
    }

    @Override
    public NonNullList<Ingredient> m_7527_()
    {
        // Lists the ingredients in entry order, without their counts.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        this.entries.forEach(entry -> ingredients.add(entry.ingredient()));
        return ingredients;
    }

    @Override
    public ResourceLocation m_6423_()
    {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_()
    {
        return KitchenRecipes.BLENDER_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_()
    {
        return KitchenRecipes.BLENDER.get();
    }

    @Override
    public boolean m_5598_()
    {
        return true;
    }

    public static class Serializer implements RecipeSerializer<BlenderRecipe>
    {
        @Override
        public BlenderRecipe m_6729_(ResourceLocation id, JsonObject object)
        {
            String name = GsonHelper.m_13906_(object, "name");
            int heal = GsonHelper.m_13927_(object, "heal");
            JsonArray colors = GsonHelper.m_13933_(object, "color");
            // Checked before the elements are read, so a short or long array gives a syntax error
            // that names the recipe id.
            if(colors.size() != 3)
            {
                throw new JsonSyntaxException("Expected a color with 3 values in " + id);
            }
            int[] color = new int[] {colors.get(0).getAsInt(), colors.get(1).getAsInt(), colors.get(2).getAsInt()};
            List<Entry> entries = new ArrayList<>();
            for(JsonElement element : GsonHelper.m_13933_(object, "ingredients"))
            {
                JsonObject parent = element.getAsJsonObject();
                // Each array element is an ingredient object that also carries its own count key.
                Ingredient ingredient = Ingredient.m_43917_(parent);
                // The count defaults to 1 when the object leaves it out.
                int count = GsonHelper.m_13824_(parent, "count", 1);
                entries.add(new Entry(ingredient, count));
            }
            // Checked only after every element is parsed; an empty array or five entries both
            // throw.
            if(entries.isEmpty() || entries.size() > 4)
            {
                throw new JsonSyntaxException("Expected 1 to 4 ingredients in " + id);
            }
            return new BlenderRecipe(id, name, heal, color, entries);
        }

        @Override
        public BlenderRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer)
        {
            String name = buffer.m_130277_();
            int heal = buffer.m_130242_();
            // Must mirror the write method: name, heal, three color ints, the entry count, then
            // each ingredient followed by its count.
            int[] color = new int[] {buffer.m_130242_(), buffer.m_130242_(), buffer.m_130242_()};
            List<Entry> entries = new ArrayList<>();
            int ingredients = buffer.m_130242_();
            for(int i = 0; i < ingredients; i++)
            {
                Ingredient ingredient = Ingredient.m_43940_(buffer);
                int count = buffer.m_130242_();
                entries.add(new Entry(ingredient, count));
            }
            return new BlenderRecipe(id, name, heal, color, entries);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, BlenderRecipe recipe)
        {
            buffer.m_130070_(recipe.name);
            buffer.m_130130_(recipe.heal);
            // Writes as many values as the array holds, while the reader always takes exactly
            // three.
            for(int i : recipe.color)
            {
                buffer.m_130130_(i);
            }
            buffer.m_130130_(recipe.entries.size());
            for(Entry entry : recipe.entries)
            {
                entry.ingredient().m_43923_(buffer);
                buffer.m_130130_(entry.count());
            }
        }
    }

    /**
     * Pairs an ingredient with the exact stack size a slot must hold to match it.
     */
    public record Entry(Ingredient ingredient, int count) {}
}
