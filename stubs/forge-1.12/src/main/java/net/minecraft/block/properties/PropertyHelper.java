// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.block.properties;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

/**
 * A block state property. Two properties of the same kind with the same name and the same values are
 * equal, so a state answers to any such property, not only the instance its block was built with.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T>
{
    private final String name;
    private final Collection<T> allowedValues;

    protected PropertyHelper(String name, Collection<T> allowedValues)
    {
        this.name = name;
        this.allowedValues = Collections.unmodifiableSet(new LinkedHashSet<>(allowedValues));
    }

    @Override
    public String getName() { return name; }

    @Override
    public Collection<T> getAllowedValues() { return allowedValues; }

    @Override
    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass() && ((PropertyHelper<?>) o).name.equals(name) && ((PropertyHelper<?>) o).allowedValues.equals(allowedValues);
    }

    @Override
    public int hashCode() { return 31 * name.hashCode() + allowedValues.hashCode(); }

    @Override
    public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + allowedValues + "}"; }
}
