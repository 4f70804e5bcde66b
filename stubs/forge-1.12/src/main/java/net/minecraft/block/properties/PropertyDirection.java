// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.block.properties;

import java.util.Arrays;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyHelper<EnumFacing>
{
    private PropertyDirection(String name, EnumFacing... values) { super(name, Arrays.asList(values)); }

    public static PropertyDirection create(String name, EnumFacing... values) { return new PropertyDirection(name, values); }
}
