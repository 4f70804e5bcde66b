// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.resources;

import net.minecraft.core.Registry;

import java.util.Objects;

/** A typed key: the registry's id plus the element's id. */
public class ResourceKey<T>
{
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location)
    {
        this.registry = registry;
        this.location = location;
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location)
    {
        // Each call builds a new key, where Minecraft interns keys so equal ones are the same
        // object; compare them with equals here.
        return new ResourceKey<>(registry.location, location);
    }

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location)
    {
        return new ResourceKey<>(new ResourceLocation("root"), location);
    }

    public ResourceLocation m_135782_() { return this.location; }
    public ResourceLocation registry() { return this.registry; }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ResourceKey<?> k && k.registry.equals(this.registry) && k.location.equals(this.location);
    }

    @Override
    public int hashCode() { return Objects.hash(this.registry, this.location); }

    @Override
    public String toString() { return "ResourceKey[" + this.registry + " / " + this.location + "]"; }
}
