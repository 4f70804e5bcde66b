// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Accepts stacks of any listed item or of any item in a listed tag; the empty ingredient accepts only empty stacks. */
public class Ingredient implements Predicate<ItemStack>
{
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) { this.items = items; this.tags = tags; }

    @Override
    public boolean test(ItemStack stack)
    {
        if(stack == null) return false;
        if(m_43947_()) return stack.m_41619_();
        return !stack.m_41619_() && (items.contains(stack.m_41720_()) || tags.stream().anyMatch(stack::m_204117_));
    }

    public boolean m_43947_() { return items.isEmpty() && tags.isEmpty(); }

    /** getItems: one stack per listed item and per item now in a listed tag. */
    public ItemStack[] m_43908_()
    {
        List<ItemStack> stacks = new ArrayList<>();
        items.forEach(i -> stacks.add(new ItemStack(i)));
        // Rebuilt from the registry on every call, where the host builds the array once and keeps
        // it until its tags are invalidated.
        for(TagKey<Item> tag : tags) for(Item item : ForgeRegistries.ITEMS.getValues()) if(tag.contains(ForgeRegistries.ITEMS.getKey(item))) stacks.add(new ItemStack(item));
        return stacks.toArray(ItemStack[]::new);
    }

    /** fromJson: {"item": id}, {"tag": id}, or an array of those. */
    public static Ingredient m_43917_(JsonElement json)
    {
        // Forge's version first passes the JSON to its crafting helper, which loads custom
        // ingredients named by "type"; this one reads only "item" and "tag" entries.
        if(json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        JsonArray array = json.isJsonArray() ? json.getAsJsonArray() : null;
        if(array != null && array.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
        for(JsonElement element : array != null ? array : List.of(json))
        {
            if(!element.isJsonObject()) throw new JsonSyntaxException("Expected item to be object or array of objects");
            JsonObject object = element.getAsJsonObject();
            if(object.has("item") && object.has("tag")) throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
            if(object.has("item")) items.add(itemFromJson(object));
            else if(object.has("tag")) tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(object.get("tag").getAsString())));
            else throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
        }
        return new Ingredient(items, tags);
    }

    static Item itemFromJson(JsonObject object)
    {
        String id = object.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if(item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    /** toNetwork: the stacks it accepts now. */
    public void m_43923_(FriendlyByteBuf buffer)
    {
        ItemStack[] stacks = m_43908_();
        buffer.m_130130_(stacks.length);
        for(ItemStack stack : stacks) buffer.m_130055_(stack);
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buffer)
    {
        int size = buffer.m_130242_();
        List<Item> items = new ArrayList<>();
        for(int i = 0; i < size; i++) items.add(buffer.m_130267_().m_41720_());
        return new Ingredient(items, List.of());
    }
}
