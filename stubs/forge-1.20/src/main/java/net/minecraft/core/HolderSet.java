// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public interface HolderSet<T>
{
    Stream<Holder<T>> m_203614_();

    /** The holders of a tag. */
    record Named<T>(List<Holder<T>> contents) implements HolderSet<T>
    {
        @Override
        public Stream<Holder<T>> m_203614_() { return this.contents.stream(); }
    }
}
