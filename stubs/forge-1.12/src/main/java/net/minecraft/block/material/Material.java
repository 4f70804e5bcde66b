// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.block.material;

public class Material
{
    /** WOOD */
    public static final Material field_151575_d = new Material();
    /** IRON */
    public static final Material field_151573_f = new Material();
}
