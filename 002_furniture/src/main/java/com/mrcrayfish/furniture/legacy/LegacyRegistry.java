/*
 * Helpers that register legacy blocks and items with the mod's block and item registers while
 * recording extra bookkeeping. Every block made through block() is added to DROP_SELF. dropAs
 * fills DROP_AS with replacement drops. Each item is appended to the CATEGORIES list of every
 * category it names. dyed repeats block() once per DyeColor. The shared collections are plain
 * static fields, filled as a side effect of callers' static initialisers and read afterwards.
 */
package com.mrcrayfish.furniture.legacy;

import com.mrcrayfish.furniture.common.ModTags;
import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.core.ModItems;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class LegacyRegistry {
    /**
     * Each category is paired with an item tag from ModTags.Items, which tag() returns.
     */
    public enum Category {
        GENERAL(ModTags.Items.GENERAL),
        STORAGE(ModTags.Items.STORAGE),
        BEDROOM(ModTags.Items.BEDROOM),
        OUTDOORS(ModTags.Items.OUTDOORS),
        KITCHEN(ModTags.Items.KITCHEN),
        ITEMS(ModTags.Items.ITEMS),
        BATHROOM(ModTags.Items.BATHROOM),
        ELECTRONICS(ModTags.Items.ELECTRONICS),
        EVENT(ModTags.Items.EVENT),
        LIGHTING(ModTags.Items.LIGHTING);

        private final TagKey<Item> tag;

        Category(TagKey<Item> tag) {
            this.tag = tag;
        }

        public TagKey<Item> tag() {
            return tag;
        }
    }

    /**
     * Holds every block registered through block(), in call order.
     */
    public static final List<RegistryObject<Block>> DROP_SELF = new ArrayList<>();
    /**
     * Iteration follows the order of dropAs calls. Calling dropAs again for the same block
     * replaces the earlier drop.
     */
    public static final Map<RegistryObject<Block>, Supplier<? extends ItemLike>> DROP_AS = new LinkedHashMap<>();

    /**
     * Keys iterate in Category declaration order. A category that was never used has no entry at
     * all, rather than an empty list.
     */
    public static final Map<Category, List<Supplier<? extends Item>>> CATEGORIES = new EnumMap<>(Category.class);

    public static RegistryObject<Block> block(String name, Supplier<Block> block, Category... categories) {
        // The default item is a plain BlockItem with default properties.
        return block(name, block, b -> new BlockItem(b, new Item.Properties()), categories);
    }

    public static RegistryObject<Block> block(String name, Supplier<Block> block, Function<Block, Item> item, Category... categories) {
        RegistryObject<Block> object = ModBlocks.REGISTER.register(name, block);
        // The item supplier calls object.get() lazily, so the block must already be registered
        // when the item is built. Block and item share the same name.
        RegistryObject<Item> itemObject = ModItems.REGISTER.register(name, () -> item.apply(object.get()));
        // Every block that gets an item is recorded here. blockNoItem does not add to this list.
        DROP_SELF.add(object);
        addToCategories(itemObject, categories);
        return object;
    }

    /**
     * Registers the block only: no item, no DROP_SELF entry and no category.
     */
    public static RegistryObject<Block> blockNoItem(String name, Supplier<Block> block) {
        return ModBlocks.REGISTER.register(name, block);
    }

    public static void dropAs(RegistryObject<Block> block, Supplier<? extends ItemLike> drop) {
        DROP_AS.put(block, drop);
    }

    public static RegistryObject<Item> item(String name, Supplier<Item> item, Category... categories) {
        RegistryObject<Item> object = ModItems.REGISTER.register(name, item);
        addToCategories(object, categories);
        return object;
    }

    public static Map<DyeColor, RegistryObject<Block>> dyed(String name, Function<DyeColor, Block> factory, Category... categories) {
        return dyed(name, factory, b -> new BlockItem(b, new Item.Properties()), categories);
    }

    public static Map<DyeColor, RegistryObject<Block>> dyed(String name, Function<DyeColor, Block> factory, Function<Block, Item> item, Category... categories) {
        Map<DyeColor, RegistryObject<Block>> map = new EnumMap<>(DyeColor.class);
        for (DyeColor color : DyeColor.values()) {
            // The id is the colour name, an underscore, then name. For example, if m_41065_ gives
            // white and name is sofa, the id is white_sofa. Each of the sixteen colours goes
            // through block(), so each lands in DROP_SELF and in the same categories.
            map.put(color, block(color.m_41065_() + "_" + name, () -> factory.apply(color), item, categories));
        }
        return map;
    }

    public static Block[] blocks(Map<DyeColor, RegistryObject<Block>> map) {
        // Calls get() on every holder, so it must only be used after registration has filled them.
        // Order follows DyeColor because the map is an EnumMap.
        return map.values().stream().map(RegistryObject::get).toArray(Block[]::new);
    }

    private static void addToCategories(RegistryObject<Item> item, Category... categories) {
        for (Category category : categories) {
            // Lists are created on first use. Naming the same category twice adds the item twice.
            CATEGORIES.computeIfAbsent(category, c -> new ArrayList<>()).add(item);
        }
    }
}
