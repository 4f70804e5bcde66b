// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every state of a block: one canonical state per combination of property values. */
public class StateDefinition<O, S>
{
    private final List<S> states;

    private StateDefinition(List<S> states) { this.states = List.copyOf(states); }

    public List<S> m_61056_() { return this.states; }
    public S m_61090_() { return this.states.get(0); }

    public static class Builder<O, S>
    {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... added)
        {
            for(Property<?> p : added)
            {
                if(this.properties.containsKey(p.getName())) throw new IllegalArgumentException(this.owner + " has duplicate property: " + p.getName());
                // Checks only for duplicate names and fewer than two values, unlike the game,
                // which also rejects property names and value names that are not lowercase
                // letters, digits and underscores.
                if(p.getPossibleValues().size() <= 1) throw new IllegalArgumentException(this.owner + " attempted use property " + p.getName() + " with <= 1 possible values");
                this.properties.put(p.getName(), p);
            }
            return this;
        }

        /** Stand-in: builds the block states (the first is the one with every property at its first value). */
        @SuppressWarnings("unchecked")
        public StateDefinition<O, S> build()
        {
            // Always builds BlockState objects for a Block owner, whatever O and S are, where the
            // game's builder takes a factory and a default-state function.
            List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
            combos.add(new LinkedHashMap<>());
            for(Property<?> p : this.properties.values())
            {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for(Map<Property<?>, Comparable<?>> c : combos)
                    for(Comparable<?> v : p.getPossibleValues())
                    {
                        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                        m.put(p, v);
                        next.add(m);
                    }
                combos = next;
            }
            Map<Map<Property<?>, Comparable<?>>, BlockState> table = new HashMap<>();
            List<S> states = new ArrayList<>();
            for(Map<Property<?>, Comparable<?>> c : combos)
            {
                BlockState state = new BlockState((Block) this.owner, c, table);
                table.put(state.getValues(), state);
                states.add((S) state);
            }
            return new StateDefinition<>(states);
        }
    }
}
