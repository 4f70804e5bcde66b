// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Forge keeps its ForgeRegistry and the vanilla Registry as separate objects, with the vanilla one
 * wrapping it; here one object serves as both, so m_7745_ reads the same map as getValue.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V>
{
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    /** Run for each value added (the item registry maps block items to their blocks). */
    java.util.function.Consumer<V> onAdd = v -> {};

    public ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return this.key; }

    @Override
    public void register(ResourceLocation id, V value)
    {
        if(value == null)
            throw new NullPointerException("Null value for " + id + " in " + this.key.m_135782_());
        if(this.byId.containsKey(id))
            throw new IllegalStateException("Duplicate id " + id + " in " + this.key.m_135782_());
        if(this.byValue.containsKey(value))
            throw new IllegalStateException("Value registered twice in " + this.key.m_135782_() + ": " + id + " and " + this.byValue.get(value));
        this.byId.put(id, value);
        this.byValue.put(value, id);
        this.onAdd.accept(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) { return this.byId.containsKey(id); }

    @Override
    public V getValue(ResourceLocation id) { return this.byId.get(id); }

    @Override
    public ResourceLocation getKey(V value) { return this.byValue.get(value); }

    @Override
    public V m_7745_(ResourceLocation id) { return this.getValue(id); }

    @Override
    public Collection<V> getValues() { return Collections.unmodifiableCollection(this.byId.values()); }

    @Override
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(this.byId.keySet()); }

}
