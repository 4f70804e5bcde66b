package com.mrcrayfish.furniture.init;

import net.minecraft.item.Item;

public class FurnitureItems
{
    public static final Item DOG_FOOD = item("dog_food");
    public static final Item CAT_FOOD = item("cat_food");
    /** The empty can handed back for each food put in a dispenser. */
    public static final Item CONSERVE_CAN = item("conserve_can");

    private static Item item(String id)
    {
        return new Item().func_77655_b(id).setRegistryName(id);
    }
}
