// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraftforge.event;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Fired once per registry type; handlers of Register&lt;X&gt; only get the X registry. */
public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends Event
{
    private final Class<T> type;

    RegistryEvent(Class<T> type) { this.type = type; }

    public Class<T> getGenericType() { return type; }

    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T>
    {
        private final IForgeRegistry<T> registry;

        public Register(Class<T> type, IForgeRegistry<T> registry)
        {
            super(type);
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() { return registry; }
    }
}
