// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

/** A tags provider whose entries are added as registered objects, named through the registry. */
public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T>
{
    private final Function<T, ResourceLocation> keyExtractor;

    protected IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceLocation> keyExtractor, String modId, ExistingFileHelper existingFileHelper)
    {
        super(output, registryKey, lookupProvider, modId, existingFileHelper);
        this.keyExtractor = keyExtractor;
    }

    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) { return new IntrinsicTagAppender<>(this.m_236451_(tag), this.keyExtractor); }

    public static class IntrinsicTagAppender<T> extends TagAppender<T>
    {
        private final Function<T, ResourceLocation> keyExtractor;

        IntrinsicTagAppender(net.minecraft.tags.TagBuilder builder, Function<T, ResourceLocation> keyExtractor)
        {
            super(builder);
            this.keyExtractor = keyExtractor;
        }

        /** add: one object, by its registry id (which it must have). */
        public IntrinsicTagAppender<T> m_255245_(T value)
        {
            ResourceLocation id = this.keyExtractor.apply(value);
            if(id == null)
                throw new IllegalStateException("Unregistered object in a tag: " + value);
            this.builder.m_215900_(id);
            return this;
        }

        @Override
        public IntrinsicTagAppender<T> m_206428_(TagKey<T> tag)
        {
            super.m_206428_(tag);
            return this;
        }
    }
}
