// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Builds the tags of one registry in m_6577_ (addTags) and writes each as data/<ns>/tags/<blocks|items>/<path>.json. */
public abstract class TagsProvider<T> implements DataProvider
{
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, TagBuilder> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper)
    {
        // modId and existingFileHelper go unused; Forge's provider uses the helper to record the
        // tags it writes and to check that referenced tags exist.
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }

    /** addTags */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** getOrCreateRawBuilder */
    protected TagBuilder m_236451_(TagKey<T> tag) { return this.builders.computeIfAbsent(tag.location(), id -> TagBuilder.m_215899_()); }

    @Override
    public CompletableFuture<?> run(CachedOutput cache)
    {
        return this.lookupProvider.thenCompose(provider -> {
            this.builders.clear();
            this.m_6577_(provider);
            String folder = "tags/" + this.registryKey.m_135782_().m_135815_() + "s";
            PackOutput.PathProvider paths = this.output.createPathProvider(PackOutput.Target.DATA_PACK, folder);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            // Entries are written unchecked; the game fails the run when a tag names a required
            // element or tag that is neither registered nor defined.
            this.builders.forEach((id, builder) -> {
                JsonObject json = new JsonObject();
                json.addProperty("replace", builder.replace);
                JsonArray values = new JsonArray();
                builder.entries.forEach(values::add);
                json.add("values", values);
                writes.add(DataProvider.saveStable(cache, json, paths.json(id)));
            });
            this.contents.complete(tag -> Optional.ofNullable(this.builders.get(tag.location())));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    /** contentsGetter: this provider's tags once it has run. */
    public CompletableFuture<TagLookup<T>> m_274426_() { return this.contents; }

    /** A finished provider's tag builders, by tag. */
    public interface TagLookup<T>
    {
        Optional<TagBuilder> get(TagKey<T> tag);
    }

    /** Adds entries to one tag's builder. */
    public static class TagAppender<T>
    {
        protected final TagBuilder builder;

        protected TagAppender(TagBuilder builder) { this.builder = builder; }

        /** addTag: nests another tag by reference. */
        public TagAppender<T> m_206428_(TagKey<T> tag)
        {
            this.builder.m_215902_(tag.location());
            return this;
        }
    }
}
