// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.potion;

import java.util.Set;

/** The potion table by id (1-23 as in 1.8); harmful ones are flagged bad. */
public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    static {
        Set<Integer> bad = Set.of(2, 4, 7, 9, 15, 17, 18, 19, 20);
        for (int id = 1; id <= 23; id++) field_76425_a[id] = new Potion(id, bad.contains(id));
    }
    /** Poison. */
    public static final Potion field_76436_u = field_76425_a[19];

    private final int id;
    private final boolean bad;

    private Potion(int id, boolean bad) { this.id = id; this.bad = bad; }

    public int func_76396_c() { return id; }

    public boolean func_76398_f() { return bad; }
}
