// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

/** A block with its material, its one state and the item that stands for it in stacks. */
public class Block {
    private final Material material;
    public final Item item;
    public final IBlockState state = () -> this;

    public Block(String name, Material material) {
        this.material = material;
        item = Item.register("minecraft:" + name, new Item());
    }

    public Material func_149688_o() { return material; }
}
