// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.material;

/** A map colour: the mod names them; nothing here reads one. */
public class MapColor
{
    public static final MapColor f_283808_ = new MapColor();
    public static final MapColor f_283811_ = new MapColor();
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283915_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();
    public static final MapColor f_283942_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();
}
