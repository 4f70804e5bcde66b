/*
 * Tag keys of the mod: one item tag per furniture category and the block tags of the fences,
 * gates and hedges.
 */
package com.mrcrayfish.furniture.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds keys only. Which items or blocks belong to each tag is not decided here, so adding a
 * member means editing tag data, not this class.
 */
public class ModTags
{
    /**
     * There is one item tag per furniture category, and all of them are in the furniture_restored
     * namespace.
     */
    public static class Items
    {
        public static final TagKey<Item> GENERAL = tag("general");
        public static final TagKey<Item> STORAGE = tag("storage");
        public static final TagKey<Item> BEDROOM = tag("bedroom");
        public static final TagKey<Item> OUTDOORS = tag("outdoors");
        public static final TagKey<Item> KITCHEN = tag("kitchen");
        public static final TagKey<Item> ITEMS = tag("items");
        public static final TagKey<Item> BATHROOM = tag("bathroom");
        public static final TagKey<Item> ELECTRONICS = tag("electronics");
        public static final TagKey<Item> EVENT = tag("event");
        public static final TagKey<Item> LIGHTING = tag("lighting");

        /**
         * This builds the key furniture_restored:<name>. For example, tag("kitchen") gives
         * furniture_restored:kitchen. A typo in the name yields a different, valid key rather than
         * an error.
         */
        private static TagKey<Item> tag(String name)
        {
            return ItemTags.create(new ResourceLocation("furniture_restored", name));
        }
    }

    /**
     * Block tags for the fence, gate and hedge families that ModBlocks registers.
     */
    public static class Blocks
    {
        public static final TagKey<Block> PICKET_FENCES = tag("picket_fences");
        public static final TagKey<Block> PICKET_FENCE_GATES = tag("picket_fence_gates");
        public static final TagKey<Block> HEDGES = tag("hedges");
        public static final TagKey<Block> UPGRADED_FENCES = tag("upgraded_fences");
        public static final TagKey<Block> UPGRADED_FENCE_GATES = tag("upgraded_fence_gates");

        /**
         * This uses the same namespace as the item tags but is created through BlockTags. A block
         * tag and an item tag with the same name therefore stay separate keys.
         */
        private static TagKey<Block> tag(String name)
        {
            return BlockTags.create(new ResourceLocation("furniture_restored", name));
        }
    }
}
