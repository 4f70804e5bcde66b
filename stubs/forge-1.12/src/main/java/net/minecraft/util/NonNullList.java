// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A growable list that refuses null. */
public class NonNullList<E> extends AbstractList<E>
{
    private final List<E> list = new ArrayList<>();

    public static <E> NonNullList<E> create() { return new NonNullList<>(); }

    @Override
    public E get(int i) { return list.get(i); }

    @Override
    public int size() { return list.size(); }

    @Override
    public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
}
