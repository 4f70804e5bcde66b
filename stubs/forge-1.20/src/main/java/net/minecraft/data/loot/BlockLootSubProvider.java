// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** Block loot tables (blocks/<block path>), made in m_245660_ (generate); every known block must get one. */
public abstract class BlockLootSubProvider implements LootTableSubProvider
{
    protected final Set<Item> explosionResistant;
    private final Map<ResourceLocation, JsonObject> map = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures)
    {
        this.explosionResistant = explosionResistant;
    }

    /** generate */
    protected abstract void m_245660_();

    /** The blocks that must have a table (Forge); by default every registered block. */
    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    /** dropSelf */
    protected void m_245724_(Block block) { this.m_245644_(block, block); }

    /** dropOther: one pool with one item entry, which survives explosions unless the item is explosion resistant. */
    protected void m_245644_(Block block, ItemLike drop)
    {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", ForgeRegistries.ITEMS.getKey(drop.m_5456_()).toString());
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        pool.addProperty("bonus_rolls", 0.0);
        pool.add("entries", array(entry));
        if(!this.explosionResistant.contains(drop.m_5456_()))
        {
            JsonObject condition = new JsonObject();
            condition.addProperty("condition", "minecraft:survives_explosion");
            pool.add("conditions", array(condition));
        }
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", array(pool));
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        this.map.put(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()), table);
    }

    private static JsonArray array(JsonObject element)
    {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, JsonObject> output)
    {
        this.map.clear();
        this.m_245660_();
        for(Block block : this.getKnownBlocks())
        {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            ResourceLocation table = new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
            if(!this.map.containsKey(table))
                throw new IllegalStateException("Missing loot table '" + table + "' for '" + id + "'");
        }
        this.map.forEach(output);
    }
}
