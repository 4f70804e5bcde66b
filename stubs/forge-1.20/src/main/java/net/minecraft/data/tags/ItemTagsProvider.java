// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/** Item tags. */
public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item>
{
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper)
    {
        // blockTags is dropped; the game's provider keeps it so item tags can copy block tags.
        super(output, Registries.f_256913_, lookupProvider, ForgeRegistries.ITEMS::getKey, modId, existingFileHelper);
    }
}
