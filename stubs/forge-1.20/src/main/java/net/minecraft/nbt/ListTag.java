// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.nbt;

import java.util.ArrayList;

/** A list of tags of one type. */
public class ListTag extends ArrayList<Tag> implements Tag
{
    @Override
    public byte getId() { return 9; }

    /** Type id of the elements (0 when empty). */
    public int getElementType() { return this.isEmpty() ? 0 : this.get(0).getId(); }

    @Override
    public boolean add(Tag tag)
    {
        if(!this.isEmpty() && tag.getId() != this.getElementType()) throw new UnsupportedOperationException("Mixed tag types in a list");
        return super.add(tag);
    }


    @Override
    public ListTag m_6426_()
    {
        ListTag copy = new ListTag();
        this.forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }
}
