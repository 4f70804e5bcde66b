// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound by id; nothing is played, levels record it. */
public class SoundEvent
{
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) { this.location = location; }

    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }

    public ResourceLocation getLocation() { return this.location; }

    @Override
    public String toString() { return this.location.toString(); }
}
