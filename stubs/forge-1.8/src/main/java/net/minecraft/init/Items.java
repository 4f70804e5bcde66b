// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151119_aD = Item.register("minecraft:clay_ball", new Item()),
        field_151042_j = Item.register("minecraft:iron_ingot", new Item()),
        field_151069_bo = Item.register("minecraft:glass_bottle", new Item()),
        field_151100_aR = Item.register("minecraft:dye", new Item()),
        field_151110_aK = Item.register("minecraft:egg", new Item()),
        field_151117_aB = Item.register("minecraft:milk_bucket", new Item()),
        field_151015_O = Item.register("minecraft:wheat", new Item()),
        field_151102_aT = Item.register("minecraft:sugar", new Item());
}
