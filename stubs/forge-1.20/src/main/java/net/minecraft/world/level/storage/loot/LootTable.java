// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import net.minecraft.resources.DataScan;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A loot table as read from data/&lt;ns&gt;/loot_tables/**.json: pools rolled "rolls" times over their item entries, one picked
 * at random each roll, with the survives_explosion condition (always met: nothing here explodes).
 */
public class LootTable
{
    public static final LootTable EMPTY = new LootTable(new JsonObject());
    private static final Map<ResourceLocation, LootTable> TABLES = new HashMap<>();
    private final JsonObject json;

    private LootTable(JsonObject json) { this.json = json; }

    /** Reads every loot table on the classpath (world load). */
    public static void loadAll()
    {
        TABLES.clear();
        DataScan.scan("loot_tables").forEach((id, json) -> TABLES.put(id, new LootTable(json.getAsJsonObject())));
    }

    public static LootTable get(ResourceLocation id) { return TABLES.getOrDefault(id, EMPTY); }

    public List<ItemStack> getRandomItems(LootParams params)
    {
        List<ItemStack> out = new ArrayList<>();
        RandomSource random = params.getLevel().f_46441_;
        for(JsonElement p : array(this.json, "pools"))
        {
            JsonObject pool = p.getAsJsonObject();
            for(JsonElement c : array(pool, "conditions"))
            {
                String condition = c.getAsJsonObject().get("condition").getAsString();
                if(!condition.equals("minecraft:survives_explosion")) throw new JsonParseException("Unknown loot condition " + condition);
            }
            JsonArray entries = array(pool, "entries");
            int rolls = pool.has("rolls") ? pool.get("rolls").getAsInt() : 1;
            for(int i = 0; i < rolls && !entries.isEmpty(); i++)
            {
                // Picks uniformly and ignores any weight, and each pick gives one item with no
                // functions applied, unlike the game, which weights entries and applies their
                // functions; rolls must be a plain integer here, and any other condition or entry
                // type throws.
                JsonObject e = entries.get(random.m_188503_(entries.size())).getAsJsonObject();
                if(!e.get("type").getAsString().equals("minecraft:item")) throw new JsonParseException("Unknown entry type " + e.get("type"));
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.get("name").getAsString()));
                if(item == null) throw new JsonParseException("Unknown item " + e.get("name"));
                out.add(new ItemStack(item, 1));
            }
        }
        return out;
    }

    private static JsonArray array(JsonObject o, String key) { return o.has(key) ? o.getAsJsonArray(key) : new JsonArray(); }
}
