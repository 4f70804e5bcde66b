// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** Values by id; tags come from the loaded tag JSON. */
public interface Registry<T>
{
    T m_7745_(ResourceLocation id);

    default Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag)
    {
        List<Holder<T>> holders = new ArrayList<>();
        for(ResourceLocation id : TagLoader.members(tag))
        {
            T value = this.m_7745_(id);
            if(value != null) holders.add(Holder.direct(value));
        }
        return holders.isEmpty() ? Optional.empty() : Optional.of(new HolderSet.Named<>(holders));
    }

    default Holder<T> m_246971_(ResourceKey<T> key)
    {
        T value = this.m_7745_(key.m_135782_());
        if(value == null) throw new IllegalStateException("Missing key in " + key.registry() + ": " + key);
        return Holder.direct(value);
    }
}
