// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

/** Ids to objects in registration order; a block item also becomes its block's item. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value)
    {
        ResourceLocation name = value.getRegistryName();
        if(name == null)
            throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        if(entries.putIfAbsent(name, value) != null)
            throw new IllegalArgumentException("The name " + name + " has been registered twice");
        if(value instanceof ItemBlock itemBlock)
            Item.BLOCK_TO_ITEM.put(itemBlock.getBlock(), itemBlock);
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... values)
    {
        for(V value : values)
            register(value);
    }

    public V getValue(ResourceLocation name) { return entries.get(name); }

    public Set<ResourceLocation> getKeys() { return entries.keySet(); }

    public Collection<V> getValuesCollection() { return entries.values(); }
}
