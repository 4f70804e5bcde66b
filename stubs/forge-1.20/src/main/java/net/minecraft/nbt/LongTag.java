// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.nbt;

public class LongTag extends NumericTag
{
    private LongTag(long value) { super((byte) 4, value); }

    public static LongTag m_128882_(long value) { return new LongTag(value); }
}
