// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

/** The entries a data run writes for one tag: ids and "#tag" references, and whether it replaces. */
public class TagBuilder
{
    public boolean replace;
    public final List<String> entries = new ArrayList<>();

    public static TagBuilder m_215899_() { return new TagBuilder(); }

    public TagBuilder m_215900_(ResourceLocation id)
    {
        this.entries.add(id.toString());
        return this;
    }

    public TagBuilder m_215902_(ResourceLocation tag)
    {
        this.entries.add("#" + tag);
        return this;
    }

    public TagBuilder replace(boolean replace)
    {
        this.replace = replace;
        return this;
    }
}
