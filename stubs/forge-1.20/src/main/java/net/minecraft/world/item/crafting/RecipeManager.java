// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.DataScan;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The loaded recipes. {@link #load()} reads data/<ns>/recipes/*.json from the classpath, each through the
 * serializer registered for its "type"; a file that fails is skipped and its error kept in {@link #errors}.
 */
public class RecipeManager
{
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
    public final Map<ResourceLocation, String> errors = new LinkedHashMap<>();

    public RecipeManager load()
    {
        recipes.clear();
        errors.clear();
        for(Map.Entry<ResourceLocation, JsonElement> entry : new java.util.TreeMap<>(DataScan.scan("recipes")).entrySet())
        {
            try
            {
                JsonObject json = entry.getValue().getAsJsonObject();
                ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
                RecipeSerializer<?> serializer = serializer(type);
                if(serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
                recipes.put(entry.getKey(), serializer.m_6729_(entry.getKey(), json));
            }
            catch(RuntimeException e)
            {
                errors.put(entry.getKey(), String.valueOf(e.getMessage()));
            }
        }
        return this;
    }

    public static RecipeSerializer<?> serializer(ResourceLocation type)
    {
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
        return serializer != null ? serializer : RecipeSerializer.VANILLA.get(type);
    }

    /** replaceRecipes (as the client does with the recipes the server sent). */
    public void m_44024_(Iterable<Recipe<?>> list)
    {
        recipes.clear();
        list.forEach(r -> recipes.put(r.m_6423_(), r));
    }

    public Collection<Recipe<?>> m_44051_() { return recipes.values(); }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type)
    {
        List<T> list = new ArrayList<>();
        for(Recipe<?> r : recipes.values()) if(r.m_6671_() == type) list.add((T) r);
        return list;
    }

    /** getRecipeFor: the first recipe of the type that matches. */
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level)
    {
        return m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    /** getRemainingItemsFor: the matching recipe's remainders, else each slot's own. */
    public <C extends Container, T extends Recipe<C>> NonNullList<ItemStack> m_44069_(RecipeType<T> type, C container, Level level)
    {
        Optional<T> recipe = m_44015_(type, container, level);
        if(recipe.isPresent()) return recipe.get().m_7457_(container);
        NonNullList<ItemStack> list = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for(int i = 0; i < list.size(); i++) list.set(i, container.m_8020_(i));
        return list;
    }
}
