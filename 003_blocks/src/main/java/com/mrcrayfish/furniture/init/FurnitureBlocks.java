package com.mrcrayfish.furniture.init;

import com.mrcrayfish.furniture.blocks.BlockFoodDispenser;
import com.mrcrayfish.furniture.blocks.BlockFoodDispenserCat;
import com.mrcrayfish.furniture.blocks.BlockLitterBox;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class FurnitureBlocks
{
    public static final Block FOOD_DISPENSER = new BlockFoodDispenser(Material.field_151573_f, "food_dispenser");
    /** What cat food turns a food dispenser into; it has no creative tab entry of its own. */
    public static final Block FOOD_DISPENSER_CAT = new BlockFoodDispenserCat(Material.field_151573_f, "food_dispenser_cat");
    public static final Block LITTER_BOX = new BlockLitterBox(Material.field_151575_d, "litter_box");
}
