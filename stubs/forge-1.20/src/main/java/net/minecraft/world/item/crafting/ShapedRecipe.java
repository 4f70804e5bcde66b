// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A pattern of ingredients matched at any offset of the grid, also mirrored; all other slots empty. */
public class ShapedRecipe implements CraftingRecipe
{
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final int width, height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    private final boolean showNotification;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result, boolean showNotification)
    {
        this.id = id; this.group = group; this.category = category; this.width = width; this.height = height;
        this.ingredients = ingredients; this.result = result; this.showNotification = showNotification;
    }

    public ResourceLocation m_6423_() { return id; }
    public String m_6076_() { return group; }
    public CraftingBookCategory m_245232_() { return category; }
    public int m_44220_() { return width; }
    public int m_44221_() { return height; }
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public boolean m_271738_() { return showNotification; }
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }
    public boolean m_8004_(int w, int h) { return w >= width && h >= height; }
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) { return result.m_41777_(); }

    public boolean m_5818_(CraftingContainer grid, Level level)
    {
        for(int x = 0; x <= grid.m_39347_() - width; x++)
            for(int y = 0; y <= grid.m_39346_() - height; y++)
                if(matches(grid, x, y, false) || matches(grid, x, y, true)) return true;
        return false;
    }

    private boolean matches(CraftingContainer grid, int ox, int oy, boolean mirrored)
    {
        for(int x = 0; x < grid.m_39347_(); x++)
        {
            for(int y = 0; y < grid.m_39346_(); y++)
            {
                int px = x - ox, py = y - oy;
                Ingredient ingredient = Ingredient.f_43901_;
                if(px >= 0 && py >= 0 && px < width && py < height) ingredient = ingredients.get((mirrored ? width - px - 1 : px) + py * width);
                if(!ingredient.test(grid.m_8020_(x + y * grid.m_39347_()))) return false;
            }
        }
        return true;
    }

    /** itemStackFromJson: "item", optional "count" (1) and Forge "nbt" is not read. */
    public static ItemStack m_151274_(JsonObject json)
    {
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if(count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new ItemStack(Ingredient.itemFromJson(json), count);
    }

    static <E extends Enum<E>> E category(JsonObject json, E[] values, E fallback)
    {
        String name = json.has("category") ? json.get("category").getAsString() : "";
        for(E e : values) if(e.name().equalsIgnoreCase(name)) return e;
        return fallback;
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe>
    {
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json)
        {
            Map<String, Ingredient> key = new HashMap<>();
            for(Map.Entry<String, JsonElement> e : json.getAsJsonObject("key").entrySet())
            {
                if(e.getKey().length() != 1 || e.getKey().equals(" ")) throw new JsonSyntaxException("Invalid key entry: '" + e.getKey() + "'");
                key.put(e.getKey(), Ingredient.m_43917_(e.getValue()));
            }
            // The game's serializer first trims blank rows and columns off the pattern's edges,
            // but here the rows are used as written. So a pattern of " #" over " #" gives a recipe
            // 2 wide and 2 high here, where the game's would be 1 wide and 2 high.
            JsonArray pattern = json.getAsJsonArray("pattern");
            if(pattern == null || pattern.isEmpty() || pattern.size() > 3) throw new JsonSyntaxException("Invalid pattern: 1 to 3 rows needed");
            int width = pattern.get(0).getAsString().length(), height = pattern.size();
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for(int y = 0; y < height; y++)
            {
                String row = pattern.get(y).getAsString();
                if(row.length() != width || width > 3) throw new JsonSyntaxException("Invalid pattern: rows must be the same width, at most 3");
                for(int x = 0; x < width; x++)
                {
                    String c = row.substring(x, x + 1);
                    if(c.equals(" ")) continue;
                    Ingredient ingredient = key.get(c);
                    if(ingredient == null) throw new JsonSyntaxException("Pattern references symbol '" + c + "' but it's not defined in the key");
                    ingredients.set(x + y * width, ingredient);
                }
            }
            // This point is reached even when a key symbol never appears in the pattern. The
            // game's serializer rejects such unused symbols with a JsonSyntaxException.
            return new ShapedRecipe(id, json.has("group") ? json.get("group").getAsString() : "", category(json, CraftingBookCategory.values(), CraftingBookCategory.MISC),
                    width, height, ingredients, m_151274_(json.getAsJsonObject("result")), !json.has("show_notification") || json.get("show_notification").getAsBoolean());
        }

        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer)
        {
            int width = buffer.m_130242_(), height = buffer.m_130242_();
            String group = buffer.m_130277_();
            CraftingBookCategory category = CraftingBookCategory.values()[buffer.m_130242_()];
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for(int i = 0; i < ingredients.size(); i++) ingredients.set(i, Ingredient.m_43940_(buffer));
            return new ShapedRecipe(id, group, category, width, height, ingredients, buffer.m_130267_(), buffer.readBoolean());
        }

        public void m_6178_(FriendlyByteBuf buffer, ShapedRecipe recipe)
        {
            buffer.m_130130_(recipe.width).m_130130_(recipe.height).m_130070_(recipe.group).m_130130_(recipe.category.ordinal());
            recipe.ingredients.forEach(i -> i.m_43923_(buffer));
            buffer.m_130055_(recipe.result);
            buffer.writeBoolean(recipe.showNotification);
        }
    }
}
