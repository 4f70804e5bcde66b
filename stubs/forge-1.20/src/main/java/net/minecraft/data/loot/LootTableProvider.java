// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Runs its sub-providers and writes every table to data/<ns>/loot_tables/<path>.json; required tables must all be made. */
public class LootTableProvider implements DataProvider
{
    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}

    private final PackOutput.PathProvider paths;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders)
    {
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_tables");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache)
    {
        Map<ResourceLocation, JsonObject> tables = new LinkedHashMap<>();
        for(SubProviderEntry entry : this.subProviders)
        {
            // Each entry's paramSet goes unread: the game checks every table against it and logs
            // each problem, missing required tables included, before one exception; here only
            // missing tables fail.
            entry.provider().get().generate((id, table) -> {
                if(tables.put(id, table) != null)
                    throw new IllegalStateException("Duplicate loot table " + id);
            });
        }
        List<ResourceLocation> missing = this.requiredTables.stream().filter(id -> !tables.containsKey(id)).toList();
        if(!missing.isEmpty())
            throw new IllegalStateException("Missing built-in loot tables: " + missing);
        List<CompletableFuture<?>> writes = new ArrayList<>();
        tables.forEach((id, table) -> writes.add(DataProvider.saveStable(cache, table, this.paths.json(id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }
}
