// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public abstract class BlockHorizontal extends Block
{
    /** FACING: the four horizontal directions. */
    public static final PropertyDirection field_185512_D = PropertyDirection.create("facing", EnumFacing.horizontals());

    protected BlockHorizontal(Material material) { super(material); }
}
