// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map of named tags with typed getters; a missing or differently typed key reads as 0 / "" / empty. */
public class CompoundTag implements Tag
{
    /**
     * Entries keep insertion order here, so iteration, merging and toString follow put order;
     * Minecraft keeps them in a HashMap with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte getId() { return 10; }

    public boolean m_128456_() { return this.tags.isEmpty(); }
    public Tag m_128365_(String key, Tag tag) { return this.tags.put(key, tag); }
    public void m_128473_(String key) { this.tags.remove(key); }
    public boolean m_128441_(String key) { return this.tags.containsKey(key); }

    /** type 99 matches any number. */
    public boolean m_128425_(String key, int type)
    {
        Tag tag = this.tags.get(key);
        if(tag == null) return false;
        int id = tag.getId();
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    private void put(String key, int id, Object value) { this.tags.put(key, new NumericTag((byte) id, value)); }
    public void m_128344_(String key, byte v) { this.put(key, 1, v); }
    public void m_128376_(String key, short v) { this.put(key, 2, v); }
    public void m_128405_(String key, int v) { this.put(key, 3, v); }
    public void putLong(String key, long v) { this.tags.put(key, LongTag.m_128882_(v)); }
    public void m_128350_(String key, float v) { this.put(key, 5, v); }
    public void m_128359_(String key, String v) { this.put(key, 8, v); }
    public void m_128379_(String key, boolean v) { this.put(key, 1, (byte) (v ? 1 : 0)); }
    public void m_128385_(String key, int[] v) { this.put(key, 11, v.clone()); }

    private Number num(String key)
    {
        return this.tags.get(key) instanceof NumericTag t && t.value instanceof Number n ? n : 0;
    }

    public byte m_128445_(String key) { return this.num(key).byteValue(); }
    public short m_128448_(String key) { return this.num(key).shortValue(); }
    public int m_128451_(String key) { return this.num(key).intValue(); }
    public long getLong(String key) { return this.num(key).longValue(); }
    public float m_128457_(String key) { return this.num(key).floatValue(); }
    public boolean m_128471_(String key) { return this.m_128445_(key) != 0; }
    public String m_128461_(String key) { return this.tags.get(key) instanceof NumericTag t && t.value instanceof String s ? s : ""; }
    public int[] m_128465_(String key) { return this.tags.get(key) instanceof NumericTag t && t.value instanceof int[] a ? a.clone() : new int[0]; }
    public CompoundTag m_128469_(String key) { return this.tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type)
    {
        if(this.tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == type)) return list;
        return new ListTag();
    }

    /** Copies the other's entries in; compounds merge deeply. */
    public CompoundTag m_128391_(CompoundTag other)
    {
        for(Map.Entry<String, Tag> e : other.tags.entrySet())
        {
            if(e.getValue() instanceof CompoundTag c && this.tags.get(e.getKey()) instanceof CompoundTag mine) mine.m_128391_(c);
            else this.tags.put(e.getKey(), e.getValue().m_6426_());
        }
        return this;
    }

    @Override
    public CompoundTag m_6426_()
    {
        CompoundTag copy = new CompoundTag();
        this.tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof CompoundTag c) || c.tags.size() != this.tags.size()) return false;
        for(Map.Entry<String, Tag> e : this.tags.entrySet())
        {
            Tag other = c.tags.get(e.getKey());
            if(e.getValue() instanceof NumericTag a && a.value instanceof int[] x && other instanceof NumericTag b && b.value instanceof int[] y)
            {
                if(!java.util.Arrays.equals(x, y)) return false;
            }
            else if(!e.getValue().equals(other)) return false;
        }
        return true;
    }

    /**
     * The hash covers only the key names in this stub, unlike Minecraft, which hashes keys and
     * values, so compounds with equal keys but different values share a hash.
     */
    @Override
    public int hashCode() { return this.tags.keySet().hashCode(); }

    /**
     * Prints the plain map form of keys and values, not Minecraft's stringified NBT text.
     */
    @Override
    public String toString() { return this.tags.toString(); }
}
