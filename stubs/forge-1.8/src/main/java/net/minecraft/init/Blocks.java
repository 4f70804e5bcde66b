// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    private static final Material SOLID = new Material(false);
    public static final Block air = new Block("air", new Material(false)),
        stone = new Block("stone", SOLID),
        water = new Block("water", Material.field_151586_h),
        field_150398_cm = new Block("double_plant", SOLID),
        field_150327_N = new Block("yellow_flower", SOLID),
        field_150328_O = new Block("red_flower", SOLID),
        field_150362_t = new Block("leaves", SOLID),
        field_150392_bi = new Block("waterlily", SOLID);
}
