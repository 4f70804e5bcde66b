// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.stats;

public class StatBase {
    public final String id;

    public StatBase(String id) { this.id = id; }

    @Override public String toString() { return id; }
}
