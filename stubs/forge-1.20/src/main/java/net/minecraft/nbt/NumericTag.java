// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.nbt;

/** A number or string tag holding one value and its type id. */
public class NumericTag implements Tag
{
    final Object value;
    private final byte id;

    NumericTag(byte id, Object value)
    {
        this.id = id;
        this.value = value;
    }

    @Override
    public byte getId() { return this.id; }

    @Override
    public Tag m_6426_() { return this; }

    public long m_7046_() { return this.value instanceof Number n ? n.longValue() : 0; }

    @Override
    public boolean equals(Object o) { return o instanceof NumericTag t && t.id == this.id && t.value.equals(this.value); }

    @Override
    public int hashCode() { return this.value.hashCode() + this.id; }

    @Override
    public String toString() { return String.valueOf(this.value); }
}
