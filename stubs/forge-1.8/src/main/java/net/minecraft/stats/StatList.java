// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

public class StatList {
    /** Use stats by item id. */
    public static final StatBase[] field_75929_E = new StatBase[4096];
    /** Registered achievements. */
    public static final List<StatBase> registered = new ArrayList<>();
}
