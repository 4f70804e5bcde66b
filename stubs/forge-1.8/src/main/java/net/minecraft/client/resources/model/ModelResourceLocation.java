// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.client.resources.model;

public class ModelResourceLocation {
    private final String resource, variant;

    public ModelResourceLocation(String resource, String variant) {
        this.resource = resource;
        this.variant = variant;
    }

    @Override public String toString() { return resource + "#" + variant; }
}
