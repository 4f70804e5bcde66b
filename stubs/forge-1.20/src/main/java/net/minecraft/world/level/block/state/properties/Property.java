// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

/** A named state property; two properties are equal when name, value class and allowed values are. */
public abstract class Property<T extends Comparable<T>>
{
    private final String name;
    private final Class<T> clazz;
    private final List<T> values;

    protected Property(String name, Class<T> clazz, List<T> values)
    {
        this.name = name;
        this.clazz = clazz;
        this.values = List.copyOf(values);
    }

    public String getName() { return this.name; }
    public Class<T> getValueClass() { return this.clazz; }
    public Collection<T> getPossibleValues() { return this.values; }

    public abstract String getName(T value);

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Property<?> p && p.name.equals(this.name) && p.clazz == this.clazz && p.values.equals(this.values);
    }

    @Override
    public int hashCode() { return 31 * (31 * this.name.hashCode() + this.clazz.hashCode()) + this.values.hashCode(); }

    @Override
    public String toString() { return getClass().getSimpleName() + "{name=" + this.name + ", values=" + this.values + "}"; }
}
