// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Reads cooking recipes: "ingredient", "result" (an id or an item object), "experience", "cookingtime" (else the default). */
public class SimpleCookingSerializer<T extends AbstractCookingRecipe> implements RecipeSerializer<T>
{
    public interface CookieBaker<T extends AbstractCookingRecipe>
    {
        T m_44353_(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime);
    }

    private final CookieBaker<T> factory;
    private final int defaultCookingTime;

    public SimpleCookingSerializer(CookieBaker<T> factory, int defaultCookingTime) { this.factory = factory; this.defaultCookingTime = defaultCookingTime; }

    public T m_6729_(ResourceLocation id, JsonObject json)
    {
        Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
        JsonObject resultJson;
        // A missing "result" is not checked here and goes on as a null "item" in the wrapper
        // object, while Forge's serializer throws a JsonSyntaxException for it first.
        if(json.get("result") != null && json.get("result").isJsonObject()) resultJson = json.getAsJsonObject("result");
        else { resultJson = new JsonObject(); resultJson.add("item", json.get("result")); }
        ItemStack result = ShapedRecipe.m_151274_(resultJson);
        float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
        int time = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : defaultCookingTime;
        return factory.m_44353_(id, json.has("group") ? json.get("group").getAsString() : "", ShapedRecipe.category(json, CookingBookCategory.values(), CookingBookCategory.MISC), ingredient, result, experience, time);
    }

    public T m_8005_(ResourceLocation id, FriendlyByteBuf buffer)
    {
        String group = buffer.m_130277_();
        CookingBookCategory category = CookingBookCategory.values()[buffer.m_130242_()];
        Ingredient ingredient = Ingredient.m_43940_(buffer);
        ItemStack result = buffer.m_130267_();
        return factory.m_44353_(id, group, category, ingredient, result, buffer.readFloat(), buffer.m_130242_());
    }

    public void m_6178_(FriendlyByteBuf buffer, T recipe)
    {
        buffer.m_130070_(recipe.group).m_130130_(recipe.category.ordinal());
        recipe.ingredient.m_43923_(buffer);
        buffer.m_130055_(recipe.result);
        buffer.writeFloat(recipe.experience);
        buffer.m_130130_(recipe.cookingTime);
    }
}
