// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.core;

/** A reference to a registered value. */
public interface Holder<T>
{
    T m_203334_();

    static <T> Holder<T> direct(T value) { return () -> value; }
}
