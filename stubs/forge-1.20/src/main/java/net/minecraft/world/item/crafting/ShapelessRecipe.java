// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Every ingredient matched by a different non-empty stack, in any slots, and no stack left over. */
public class ShapelessRecipe implements CraftingRecipe
{
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients)
    {
        this.id = id; this.group = group; this.category = category; this.result = result; this.ingredients = ingredients;
    }

    public ResourceLocation m_6423_() { return id; }
    public String m_6076_() { return group; }
    public CraftingBookCategory m_245232_() { return category; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44077_; }
    public boolean m_8004_(int w, int h) { return w * h >= ingredients.size(); }
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) { return result.m_41777_(); }

    public boolean m_5818_(CraftingContainer container, Level level)
    {
        List<ItemStack> stacks = new ArrayList<>();
        for(int i = 0; i < container.m_6643_(); i++) if(!container.m_8020_(i).m_41619_()) stacks.add(container.m_8020_(i));
        return stacks.size() == ingredients.size() && assign(stacks, 0, new boolean[ingredients.size()]);
    }

    private boolean assign(List<ItemStack> stacks, int index, boolean[] used)
    {
        if(index == stacks.size()) return true;
        for(int i = 0; i < used.length; i++)
        {
            if(!used[i] && ingredients.get(i).test(stacks.get(index)))
            {
                used[i] = true;
                if(assign(stacks, index + 1, used)) return true;
                used[i] = false;
            }
        }
        return false;
    }

    public static class Serializer implements RecipeSerializer<ShapelessRecipe>
    {
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json)
        {
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for(JsonElement e : json.getAsJsonArray("ingredients"))
            {
                Ingredient ingredient = Ingredient.m_43917_(e);
                if(!ingredient.m_43947_()) ingredients.add(ingredient);
            }
            if(ingredients.isEmpty()) throw new JsonSyntaxException("No ingredients for shapeless recipe");
            // The limit is fixed at nine in this stub. Forge instead compares against
            // ShapedRecipe's maximum width times height, which is nine by default but can be
            // raised with setCraftingSize.
            if(ingredients.size() > 9) throw new JsonSyntaxException("Too many ingredients for shapeless recipe");
            return new ShapelessRecipe(id, json.has("group") ? json.get("group").getAsString() : "", ShapedRecipe.category(json, CraftingBookCategory.values(), CraftingBookCategory.MISC),
                    ShapedRecipe.m_151274_(json.getAsJsonObject("result")), ingredients);
        }

        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer)
        {
            String group = buffer.m_130277_();
            CraftingBookCategory category = CraftingBookCategory.values()[buffer.m_130242_()];
            int size = buffer.m_130242_();
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(size, Ingredient.f_43901_);
            for(int i = 0; i < size; i++) ingredients.set(i, Ingredient.m_43940_(buffer));
            return new ShapelessRecipe(id, group, category, buffer.m_130267_(), ingredients);
        }

        public void m_6178_(FriendlyByteBuf buffer, ShapelessRecipe recipe)
        {
            buffer.m_130070_(recipe.group).m_130130_(recipe.category.ordinal()).m_130130_(recipe.ingredients.size());
            recipe.ingredients.forEach(i -> i.m_43923_(buffer));
            buffer.m_130055_(recipe.result);
        }
    }
}
