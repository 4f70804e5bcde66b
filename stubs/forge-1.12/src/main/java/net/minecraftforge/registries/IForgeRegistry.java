// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraftforge.registries;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>>
{
    void register(V value);

    @SuppressWarnings("unchecked")
    void registerAll(V... values);
}
