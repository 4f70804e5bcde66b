/*
 * The wood variants that get an upgraded fence and gate, and the ids of those blocks: a variant
 * with a stripped log also gets a stripped fence and gate.
 */
package com.mrcrayfish.furniture.datagen;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class GeneratorData
{
    public static final String UPGRADED_FENCE = "upgraded_fence";
    public static final String UPGRADED_GATE = "upgraded_gate";

    public static final List<Variant> ALL_VARIANTS = List.of(
        new Variant("oak", "stripped_oak_log"),
        new Variant("spruce", "stripped_spruce_log"),
        new Variant("birch", "stripped_birch_log"),
        new Variant("jungle", "stripped_jungle_log"),
        new Variant("acacia", "stripped_acacia_log"),
        new Variant("dark_oak", "stripped_dark_oak_log"),
        new Variant("mangrove", "stripped_mangrove_log"),
        new Variant("crimson", "stripped_crimson_stem"),
        new Variant("warped", "stripped_warped_stem"));

    public record Variant(String name, @Nullable String strippedLog) {}

    /**
     * The id of the block of the given kind for the variant, e.g. furniture_restored:oak_upgraded_fence
     * or, stripped, furniture_restored:stripped_oak_upgraded_fence.
     */
    public static ResourceLocation getResultBlock(String kind, Variant variant, boolean stripped)
    {
        return new ResourceLocation("furniture_restored", (stripped ? "stripped_" : "") + variant.name() + "_" + kind);
    }
}
