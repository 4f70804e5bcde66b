// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraftforge.common.config;

/** One config value, kept as its text with its type letter. */
public class Property {
    final char type;
    final String value;
    int defaultValue;

    Property(char type, String value) {
        this.type = type;
        this.value = value;
    }

    /** The value as an int; the default when it is not one. */
    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
