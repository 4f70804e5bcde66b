/*
 * Category item tags of the data run: each LegacyRegistry category's tag lists the items of that
 * category.
 */
package com.mrcrayfish.furniture.datagen;

import com.mrcrayfish.furniture.legacy.LegacyRegistry;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ItemTagGen extends ItemTagsProvider
{
    public ItemTagGen(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, ExistingFileHelper existingFileHelper)
    {
        // Passes the mod id as the namespace these tags are generated for.
        super(output, lookupProvider, blockTags, "furniture_restored", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider)
    {
        // Each category supplies its own tag key, so an item in two categories goes into both
        // tags.
        LegacyRegistry.CATEGORIES.forEach((category, items) -> {
            var tag = this.m_206424_(category.tag());
            // item.get() resolves a registry entry, so the items must be registered before tags
            // are generated; the order of the category's list is the order written.
            items.forEach(item -> tag.m_255245_(item.get()));
        });
    }
}
