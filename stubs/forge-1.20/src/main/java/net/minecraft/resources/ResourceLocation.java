// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.resources;

/** A namespaced id "namespace:path"; a bare path gets the "minecraft" namespace. */
public class ResourceLocation implements Comparable<ResourceLocation>
{
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path)
    {
        // Bad ids throw IllegalArgumentException here, not Minecraft's ResourceLocationException.
        if(!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]+"))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in id: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String id)
    {
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    public String m_135827_() { return this.namespace; }
    public String m_135815_() { return this.path; }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ResourceLocation r && r.namespace.equals(this.namespace) && r.path.equals(this.path);
    }

    @Override
    public int hashCode() { return 31 * this.namespace.hashCode() + this.path.hashCode(); }

    @Override
    public String toString() { return this.namespace + ":" + this.path; }

    /**
     * This orders ids by their full text, where Minecraft compares paths first.
     */
    @Override
    public int compareTo(ResourceLocation o) { return this.toString().compareTo(o.toString()); }
}
