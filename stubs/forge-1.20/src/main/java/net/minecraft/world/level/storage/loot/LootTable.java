// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.DataScan;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A loot table as read from data/&lt;ns&gt;/loot_tables/**.json: pools rolled "rolls" times over weighted entries
 * (item, empty, alternatives, loot_table) with conditions (survives_explosion, random_chance, inverted, any_of/alternative,
 * all_of, block_state_property, match_tool by items) and functions (set_count, copy_nbt from the block entity, explosion_decay).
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
            if(!conditions(pool, params, random)) continue;
            int rolls = (int) number(pool.get("rolls"), random);
            List<ItemStack> rolled = new ArrayList<>();
            for(int i = 0; i < rolls; i++) roll(array(pool, "entries"), params, random, rolled);
            rolled.forEach(s -> apply(pool, s, params, random));
            out.addAll(rolled);
        }
        out.forEach(s -> apply(this.json, s, params, random));
        out.removeIf(ItemStack::m_41619_);
        return out;
    }

    private static void roll(JsonArray entries, LootParams params, RandomSource random, List<ItemStack> out)
    {
        List<JsonObject> valid = new ArrayList<>();
        for(JsonElement e : entries) expand(e.getAsJsonObject(), params, random, valid);
        int total = valid.stream().mapToInt(e -> e.has("weight") ? e.get("weight").getAsInt() : 1).sum();
        if(total <= 0) return;
        int pick = random.m_188503_(total);
        for(JsonObject e : valid)
        {
            pick -= e.has("weight") ? e.get("weight").getAsInt() : 1;
            if(pick < 0)
            {
                String type = e.get("type").getAsString().replace("minecraft:", "");
                if(type.equals("item"))
                {
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.get("name").getAsString()));
                    if(item == null) throw new JsonParseException("Unknown item " + e.get("name"));
                    ItemStack stack = new ItemStack(item, 1);
                    apply(e, stack, params, random);
                    out.add(stack);
                }
                else if(type.equals("loot_table"))
                    out.addAll(get(new ResourceLocation(e.get("name").getAsString())).getRandomItems(params));
                return;
            }
        }
    }

    /** Adds the entry if its conditions hold; alternatives add their first child that holds. */
    private static boolean expand(JsonObject e, LootParams params, RandomSource random, List<JsonObject> out)
    {
        if(!conditions(e, params, random)) return false;
        String type = e.get("type").getAsString().replace("minecraft:", "");
        if(type.equals("alternatives"))
        {
            for(JsonElement c : array(e, "children")) if(expand(c.getAsJsonObject(), params, random, out)) return true;
            return false;
        }
        if(!type.equals("item") && !type.equals("empty") && !type.equals("loot_table")) throw new JsonParseException("Unknown entry type " + type);
        out.add(e);
        return true;
    }

    private static boolean conditions(JsonObject o, LootParams params, RandomSource random)
    {
        for(JsonElement c : array(o, "conditions")) if(!test(c.getAsJsonObject(), params, random)) return false;
        return true;
    }

    private static boolean test(JsonObject c, LootParams params, RandomSource random)
    {
        String type = c.get("condition").getAsString().replace("minecraft:", "");
        switch(type)
        {
            case "survives_explosion":
                Float radius = params.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
                return radius == null || random.m_188501_() <= 1.0F / radius;
            case "random_chance":
                return random.m_188501_() < c.get("chance").getAsFloat();
            case "inverted":
                return !test(c.getAsJsonObject("term"), params, random);
            case "any_of": case "alternative":
                for(JsonElement t : array(c, "terms")) if(test(t.getAsJsonObject(), params, random)) return true;
                return false;
            case "all_of":
                for(JsonElement t : array(c, "terms")) if(!test(t.getAsJsonObject(), params, random)) return false;
                return true;
            case "block_state_property":
                BlockState state = params.getParamOrNull(LootContextParams.BLOCK_STATE);
                if(state == null || !new ResourceLocation(c.get("block").getAsString()).equals(ForgeRegistries.BLOCKS.getKey(state.m_60734_()))) return false;
                if(!c.has("properties")) return true;
                for(Map.Entry<String, JsonElement> p : c.getAsJsonObject("properties").entrySet())
                {
                    var property = state.m_60734_().m_49965_().getProperty(p.getKey());
                    if(property == null || !valueName(property, state).equals(p.getValue().getAsString())) return false;
                }
                return true;
            case "match_tool":
                ItemStack tool = params.getParamOrNull(LootContextParams.TOOL);
                JsonObject predicate = c.has("predicate") ? c.getAsJsonObject("predicate") : new JsonObject();
                if(tool == null) return false;
                if(predicate.has("enchantments")) return false;
                if(predicate.has("items"))
                {
                    ResourceLocation id = ForgeRegistries.ITEMS.getKey(tool.m_41720_());
                    for(JsonElement i : predicate.getAsJsonArray("items")) if(new ResourceLocation(i.getAsString()).equals(id)) return true;
                    return false;
                }
                return true;
            default:
                throw new JsonParseException("Unknown loot condition " + type);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(net.minecraft.world.level.block.state.properties.Property<T> p, BlockState state)
    {
        return p.getName(state.m_61143_(p));
    }

    private static void apply(JsonObject o, ItemStack stack, LootParams params, RandomSource random)
    {
        for(JsonElement f : array(o, "functions"))
        {
            JsonObject fn = f.getAsJsonObject();
            if(!conditions(fn, params, random)) continue;
            String type = fn.get("function").getAsString().replace("minecraft:", "");
            switch(type)
            {
                case "set_count" ->
                {
                    int count = (int) number(fn.get("count"), random);
                    boolean add = fn.has("add") && fn.get("add").getAsBoolean();
                    stack.m_41764_(Math.max(0, Math.min(add ? stack.m_41613_() + count : count, stack.m_41741_())));
                }
                case "copy_nbt" ->
                {
                    BlockEntity be = params.getParamOrNull(LootContextParams.f_81462_);
                    if(be == null) continue;
                    CompoundTag source = be.m_187480_();
                    for(JsonElement op : array(fn, "ops"))
                    {
                        JsonObject copy = op.getAsJsonObject();
                        Tag value = getPath(source, copy.get("source").getAsString());
                        if(value != null) putPath(stack.m_41784_(), copy.get("target").getAsString(), value.m_6426_(), copy.get("op").getAsString());
                    }
                }
                case "explosion_decay" -> {}
                default -> throw new JsonParseException("Unknown loot function " + type);
            }
        }
    }

    private static Tag getPath(CompoundTag tag, String path)
    {
        Tag at = tag;
        for(String key : path.split("\\."))
        {
            if(!(at instanceof CompoundTag c) || !c.m_128441_(key)) return null;
            at = c.get(key);
        }
        return at;
    }

    private static void putPath(CompoundTag tag, String path, Tag value, String op)
    {
        String[] keys = path.split("\\.");
        CompoundTag at = tag;
        for(int i = 0; i < keys.length - 1; i++)
        {
            if(!(at.get(keys[i]) instanceof CompoundTag)) at.m_128365_(keys[i], new CompoundTag());
            at = at.m_128469_(keys[i]);
        }
        String last = keys[keys.length - 1];
        Tag old = at.get(last);
        if(op.equals("merge") && old instanceof CompoundTag o && value instanceof CompoundTag v) o.m_128391_(v);
        else if(op.equals("append") && old instanceof ListTag o && value instanceof ListTag v) o.addAll(v);
        else at.m_128365_(last, value);
    }

    private static float number(JsonElement e, RandomSource random)
    {
        if(e == null) return 1;
        if(e.isJsonPrimitive()) return e.getAsFloat();
        JsonObject o = e.getAsJsonObject();
        String type = o.has("type") ? o.get("type").getAsString().replace("minecraft:", "") : "uniform";
        if(type.equals("constant")) return o.get("value").getAsFloat();
        if(type.equals("binomial"))
        {
            int n = (int) number(o.get("n"), random), hits = 0;
            float p = number(o.get("p"), random);
            for(int i = 0; i < n; i++) if(random.m_188501_() < p) hits++;
            return hits;
        }
        float min = number(o.get("min"), random), max = number(o.get("max"), random);
        return (float) Math.floor(min + random.m_188501_() * (max - min + 1));
    }

    private static JsonArray array(JsonObject o, String key) { return o.has(key) ? o.getAsJsonArray(key) : new JsonArray(); }
}
