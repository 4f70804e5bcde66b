// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType
{
    public static final SoundType f_56736_ = of("wood");
    public static final SoundType f_56740_ = of("grass");
    public static final SoundType f_56742_ = of("stone");
    public static final SoundType f_56743_ = of("metal");
    public static final SoundType f_56744_ = of("glass");
    public static final SoundType f_56745_ = of("wool");
    public static final SoundType f_56749_ = of("lantern");

    private final float volume, pitch;
    private final SoundEvent placeSound;

    /**
     * Only volume, pitch and the place sound are kept; the break, step, hit and fall sounds are
     * dropped, unlike Minecraft, which keeps and returns all five.
     */
    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound)
    {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = placeSound;
    }

    private static SoundType of(String name)
    {
        return new SoundType(1.0F, 1.0F, null, null, SoundEvent.m_262824_(new ResourceLocation("block." + name + ".place")), null, null);
    }


    public float m_56773_() { return this.volume; }
    public float m_56774_() { return this.pitch; }
    public SoundEvent m_56777_() { return this.placeSound; }
}
