/*
 * Supplies a block state property named "part" with two values, bottom and top, each serialised by
 * its stored lowercase name.
 */
package com.mrcrayfish.furniture.legacy.event;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum BlockPart implements StringRepresentable
{
    BOTTOM("bottom"),
    TOP("top");

    /**
     * Shared by every block that uses it, and each such block must add it to its own state
     * definition.
     */
    public static final EnumProperty<BlockPart> PROPERTY = EnumProperty.m_61587_("part", BlockPart.class);

    private final String name;

    BlockPart(String name)
    {
        this.name = name;
    }

    @Override
    public String m_7912_()
    {
        return this.name;
    }
}
