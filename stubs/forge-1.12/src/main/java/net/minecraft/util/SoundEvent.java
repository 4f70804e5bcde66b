// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** A named sound; playing one is only recorded by the world. */
public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent>
{
    private final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) { this.soundName = soundName; }

    @Override
    public String toString() { return "sound " + soundName; }
}
