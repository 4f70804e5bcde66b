// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Achievement extends StatBase {
    public final int column, row;
    public final Item icon;

    public Achievement(String statId, String unlocalizedName, int column, int row, Item icon, Achievement parent) {
        super("achievement." + statId);
        this.column = column;
        this.row = row;
        this.icon = icon;
    }

    /** Registers the achievement with the stats. */
    public Achievement func_75971_g() {
        StatList.registered.add(this);
        return this;
    }

    @Override public String toString() { return id + " (" + column + "," + row + ") icon " + icon; }
}
