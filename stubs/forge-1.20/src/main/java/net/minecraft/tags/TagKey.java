// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A named tag of one registry; its members come from the tag JSON that {@link TagLoader} read. */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location)
{
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location)
    {
        return new TagKey<>(registry, location);
    }

    /** Whether the element with this id is in the tag. */
    public boolean contains(ResourceLocation id)
    {
        return id != null && TagLoader.members(this).contains(id);
    }
}
