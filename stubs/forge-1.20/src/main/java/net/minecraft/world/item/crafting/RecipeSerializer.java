// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>>
{
    /** The host's own serializers by id; the game registers them with the mod's. */
    Map<ResourceLocation, RecipeSerializer<?>> VANILLA = new LinkedHashMap<>();
    RecipeSerializer<ShapedRecipe> f_44076_ = vanilla("crafting_shaped", new ShapedRecipe.Serializer());
    RecipeSerializer<ShapelessRecipe> f_44077_ = vanilla("crafting_shapeless", new ShapelessRecipe.Serializer());

    T m_6729_(ResourceLocation id, JsonObject json);
    T m_8005_(ResourceLocation id, FriendlyByteBuf buffer);
    void m_6178_(FriendlyByteBuf buffer, T recipe);

    private static <S extends RecipeSerializer<?>> S vanilla(String name, S serializer)
    {
        VANILLA.put(new ResourceLocation("minecraft", name), serializer);
        return serializer;
    }
}
