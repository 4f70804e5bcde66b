// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** Every state of one block: one per combination of its properties' values, keyed by the value map. */
public class BlockStateContainer
{
    private final Block block;
    private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> states = new HashMap<>();
    private final IBlockState baseState;

    /**
     * This stub accepts any property names and value counts, unlike Minecraft, whose container
     * rejects names outside lowercase letters, digits and underscores, and properties with fewer
     * than two values.
     */
    public BlockStateContainer(Block block, IProperty<?>... properties)
    {
        this.block = block;
        List<IProperty<?>> sorted = new ArrayList<>(List.of(properties));
        sorted.sort(Comparator.comparing(IProperty::getName));
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for(IProperty<?> property : sorted)
        {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for(Map<IProperty<?>, Comparable<?>> combo : combos)
                for(Comparable<?> value : property.getAllowedValues())
                {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            combos = next;
        }
        for(Map<IProperty<?>, Comparable<?>> combo : combos)
            states.put(combo, new State(combo));
        baseState = states.get(combos.get(0));
    }

    /** getBaseState: the first value of every property. */
    public IBlockState func_177621_b() { return baseState; }

    private final class State implements IBlockState
    {
        private final Map<IProperty<?>, Comparable<?>> values;

        State(Map<IProperty<?>, Comparable<?>> values) { this.values = values; }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
        {
            Comparable<?> value = values.get(property);
            if(value == null)
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            return (T) value;
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
        {
            if(!values.containsKey(property))
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
            if(!property.getAllowedValues().contains(value))
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block + ", it is not an allowed value");
            Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
            changed.put(property, value);
            return states.get(changed);
        }

        @Override
        public Block getBlock() { return block; }

        @Override
        public String toString()
        {
            StringBuilder s = new StringBuilder(String.valueOf(block.getRegistryName()));
            values.forEach((p, v) -> s.append(s.indexOf("[") < 0 ? "[" : ",").append(p.getName()).append('=').append(v));
            return values.isEmpty() ? s.toString() : s.append(']').toString();
        }
    }
}
