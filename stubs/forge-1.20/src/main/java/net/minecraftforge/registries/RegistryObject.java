// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/** A registry entry known by id before its value exists; the value is filled when the host fires registration. */
public final class RegistryObject<T> implements Supplier<T>
{
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    @Override
    public T get()
    {
        if(this.value == null)
            throw new NullPointerException("Registry Object not present: " + this.id);
        return this.value;
    }

    public ResourceLocation getId() { return this.id; }
}
