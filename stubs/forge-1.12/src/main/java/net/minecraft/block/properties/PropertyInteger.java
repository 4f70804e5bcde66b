// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer>
{
    private PropertyInteger(String name, List<Integer> values) { super(name, values); }

    /** create: the whole numbers min..max. */
    public static PropertyInteger func_177719_a(String name, int min, int max)
    {
        if(min < 0 || max <= min)
            throw new IllegalArgumentException("Bad range " + min + ".." + max + " for property " + name);
        List<Integer> values = new ArrayList<>();
        for(int i = min; i <= max; i++)
            values.add(i);
        return new PropertyInteger(name, values);
    }
}
