// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151586_h = new Material(true);
    public final boolean liquid;

    public Material(boolean liquid) { this.liquid = liquid; }
}
