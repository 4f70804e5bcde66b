// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.material;

/** A map colour: id and RGB. */
public class MapColor
{
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor f_283808_ = new MapColor(0, 0);
    public static final MapColor f_283811_ = new MapColor(8, 0xFFFFFF);
    public static final MapColor f_283825_ = new MapColor(13, 0x8F7748);
    public static final MapColor f_283906_ = new MapColor(6, 0xA7A7A7);
    public static final MapColor f_283915_ = new MapColor(7, 0x007C00);
    public static final MapColor f_283927_ = new MapColor(3, 0xC7C7C7);
    public static final MapColor f_283942_ = new MapColor(14, 0xFFFCF5);
    public static final MapColor f_283947_ = new MapColor(11, 0x707070);
    public static final MapColor WATER = new MapColor(12, 0x4040FF);
    public static final MapColor STONE = f_283947_;
    public static final MapColor WOOD = f_283825_;
    public static final MapColor NETHER = new MapColor(35, 0x700200);
    public static final MapColor QUARTZ = f_283942_;
    public static final MapColor SNOW = f_283811_;
    public static final MapColor FIRE = new MapColor(4, 0xFF0000);

    public final int id;
    public final int col;

    public MapColor(int id, int colour)
    {
        this.id = id;
        this.col = colour;
    }
}
