// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Places its block without neighbour updates (flags 26); the bed block sets its other half. */
public class BedItem extends BlockItem
{
    public BedItem(Block block, Item.Properties properties) { super(block, properties); }

    @Override
    protected boolean m_7429_(BlockPlaceContext context, BlockState state) { return context.m_43725_().m_7731_(context.m_8083_(), state, 26); }
}
