// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.DataScan;
import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tags as a world load reads them: data/&lt;ns&gt;/tags/&lt;folder&gt;/&lt;path&gt;.json with "values" (ids, "#tag"
 * references, or {"id", "required"} objects) and "replace". Members are kept as ids per registry folder.
 */
public final class TagLoader
{
    private static final Map<String, Map<ResourceLocation, Set<ResourceLocation>>> TAGS = new HashMap<>();
    /** The vanilla data pack's tags for the vanilla blocks and items this stand-in has. */
    private static final Map<String, Map<String, List<String>>> VANILLA = Map.of(
            "blocks", Map.of("fire", List.of("minecraft:fire"), "fences", List.of("minecraft:oak_fence", "minecraft:nether_brick_fence"),
                    "fence_gates", List.of("minecraft:oak_fence_gate"), "mineable/axe", List.of("minecraft:oak_fence", "minecraft:oak_fence_gate"),
                    "mineable/pickaxe", List.of("minecraft:stone", "minecraft:nether_brick_fence", "minecraft:quartz_block")),
            "items", Map.of("music_discs", List.of("minecraft:music_disc_13", "minecraft:music_disc_cat")));

    /** Reads every tag JSON on the classpath for the given registry folders (e.g. "blocks", "items"). */
    public static void loadAll(String... folders)
    {
        for(String folder : folders)
        {
            Map<ResourceLocation, Set<String>> raw = new HashMap<>();
            VANILLA.getOrDefault(folder, Map.of()).forEach((tag, values) -> raw.put(new ResourceLocation(tag), new LinkedHashSet<>(values)));
            for(Map.Entry<ResourceLocation, JsonElement> e : DataScan.scan("tags/" + folder).entrySet())
            {
                JsonObject json = e.getValue().getAsJsonObject();
                Set<String> values = raw.computeIfAbsent(e.getKey(), k -> new LinkedHashSet<>());
                if(json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                for(JsonElement v : json.getAsJsonArray("values"))
                    values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
            }
            Map<ResourceLocation, Set<ResourceLocation>> resolved = new HashMap<>();
            for(ResourceLocation tag : raw.keySet()) resolve(tag, raw, resolved, new HashSet<>());
            TAGS.put(folder, resolved);
        }
    }

    private static Set<ResourceLocation> resolve(ResourceLocation tag, Map<ResourceLocation, Set<String>> raw, Map<ResourceLocation, Set<ResourceLocation>> done, Set<ResourceLocation> visiting)
    {
        Set<ResourceLocation> have = done.get(tag);
        if(have != null) return have;
        if(!visiting.add(tag)) throw new IllegalStateException("Tag " + tag + " includes itself");
        Set<ResourceLocation> members = new LinkedHashSet<>();
        for(String value : raw.getOrDefault(tag, Set.of()))
        {
            if(value.startsWith("#")) members.addAll(resolve(new ResourceLocation(value.substring(1)), raw, done, visiting));
            else members.add(new ResourceLocation(value));
        }
        done.put(tag, members);
        return members;
    }

    /** Members of a tag as ids (empty when no JSON defines it). */
    public static Set<ResourceLocation> members(TagKey<?> tag)
    {
        String path = tag.registry().m_135782_().m_135815_();
        String folder = path.equals("block") ? "blocks" : path.equals("item") ? "items" : path;
        return TAGS.getOrDefault(folder, Map.of()).getOrDefault(tag.location(), Set.of());
    }
}
