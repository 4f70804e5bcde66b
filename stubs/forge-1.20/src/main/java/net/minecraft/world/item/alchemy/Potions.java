// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.alchemy;

import java.util.LinkedHashMap;
import java.util.Map;

public class Potions
{
    public static final Map<String, Potion> BY_NAME = new LinkedHashMap<>();
    public static final Potion EMPTY = add("empty");
    public static final Potion f_43599_ = add("water");

    private static Potion add(String name)
    {
        Potion potion = new Potion(name);
        BY_NAME.put(name, potion);
        return potion;
    }
}
