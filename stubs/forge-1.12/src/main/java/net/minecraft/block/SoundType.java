// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** How a block sounds; here only its place sound, which placing records. */
public class SoundType
{
    /** METAL */
    public static final SoundType field_185852_e = new SoundType("metal");
    /** WOOD */
    public static final SoundType field_185848_a = new SoundType("wood");

    public final SoundEvent placeSound;

    public SoundType(String name) { this.placeSound = new SoundEvent(new ResourceLocation("block." + name + ".place")); }
}
