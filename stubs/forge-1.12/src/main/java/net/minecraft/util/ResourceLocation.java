// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.util;

/** A namespaced id, "namespace:path"; no namespace means minecraft. */
public class ResourceLocation
{
    private final String namespace, path;

    public ResourceLocation(String namespace, String path)
    {
        this.namespace = namespace.toLowerCase();
        this.path = path.toLowerCase();
    }

    public ResourceLocation(String id)
    {
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    @Override
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
