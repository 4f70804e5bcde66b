// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A list refusing nulls; fixed-size lists keep a default to clear to. */
public class NonNullList<E> extends AbstractList<E>
{
    private final List<E> list;
    private final E defaultValue;

    private NonNullList(List<E> list, E defaultValue)
    {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }

    public static <E> NonNullList<E> m_122780_(int size, E fill)
    {
        Object[] values = new Object[size];
        Arrays.fill(values, Objects.requireNonNull(fill));
        @SuppressWarnings("unchecked") List<E> list = (List<E>) Arrays.asList(values);
        return new NonNullList<>(list, fill);
    }

    @SafeVarargs
    public static <E> NonNullList<E> m_122783_(E defaultValue, E... values)
    {
        return new NonNullList<>(Arrays.asList(values), defaultValue);
    }

    @Override
    public E get(int i) { return this.list.get(i); }

    @Override
    public E set(int i, E value) { return this.list.set(i, Objects.requireNonNull(value)); }

    @Override
    public void add(int i, E value) { this.list.add(i, Objects.requireNonNull(value)); }

    @Override
    public E remove(int i) { return this.list.remove(i); }

    @Override
    public int size() { return this.list.size(); }

    @Override
    public void clear()
    {
        if(this.defaultValue == null) super.clear();
        else for(int i = 0; i < this.size(); i++) this.set(i, this.defaultValue);
    }
}
