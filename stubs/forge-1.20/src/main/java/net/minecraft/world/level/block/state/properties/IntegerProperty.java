// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty extends Property<Integer>
{
    protected IntegerProperty(String name, int min, int max) { super(name, Integer.class, range(name, min, max)); }

    private static List<Integer> range(String name, int min, int max)
    {
        if(min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        List<Integer> values = new ArrayList<>();
        for(int i = min; i <= max; i++) values.add(i);
        return values;
    }

    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }

    @Override
    public String getName(Integer value) { return value.toString(); }
}
