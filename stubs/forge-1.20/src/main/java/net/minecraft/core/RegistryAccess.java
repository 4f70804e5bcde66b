// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

/** The data-driven registries of a world (damage types), filled at world load. */
public class RegistryAccess
{
    private final Map<ResourceLocation, Map<ResourceLocation, Object>> registries = new LinkedHashMap<>();

    /** Stand-in: adds one value read from data. */
    public <T> void put(ResourceKey<? extends Registry<T>> registry, ResourceLocation id, T value)
    {
        this.registries.computeIfAbsent(registry.m_135782_(), k -> new LinkedHashMap<>()).put(id, value);
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key)
    {
        Map<ResourceLocation, Object> values = this.registries.get(key.m_135782_());
        if(values == null) throw new IllegalStateException("Missing registry: " + key);
        return new Registry<>()
        {
            @Override
            public T m_7745_(ResourceLocation id) { return (T) values.get(id); }
        };
    }
}
