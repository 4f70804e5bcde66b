// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Entries queued by name; made and registered, in queue order, when the host fires its registry's RegisterEvent. */
public class DeferredRegister<T>
{
    private final ResourceKey<? extends Registry<T>> key;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean onBus;
    private boolean registered;

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid)
    {
        this.key = key;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier)
    {
        if(this.registered)
            throw new IllegalStateException("Cannot register " + name + " after the registry event was fired");
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(this.modid, name));
        if(this.entries.keySet().stream().anyMatch(o -> o.getId().equals(object.getId())))
            throw new IllegalArgumentException("Duplicate registration " + name);
        this.entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    public void register(IEventBus bus)
    {
        if(this.onBus)
            throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus");
        this.onBus = true;
        // Forge also listens for NewRegistryEvent here, to create a registry made through
        // makeRegistry; this stub has no makeRegistry and listens only for RegisterEvent.
        bus.register(new Listener());
    }

    public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableSet(this.entries.keySet()); }

    public class Listener
    {
        @SubscribeEvent
        public void onRegister(RegisterEvent event)
        {
            if(!event.getRegistryKey().equals(DeferredRegister.this.key))
                return;
            DeferredRegister.this.registered = true;
            IForgeRegistry<T> registry = event.getForgeRegistry();
            DeferredRegister.this.entries.forEach((object, supplier) -> {
                T value = supplier.get();
                registry.register(object.getId(), value);
                object.value = value;
            });
        }
    }
}
