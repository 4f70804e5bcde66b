/*
 * The stone coffee table: it joins its neighbours and holds one item through the
 * CoffeeTableBlockEntity exactly as the modern coffee table does. TALL marks the tall variant,
 * whose item the renderer shows a half block higher; a table starts low.
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.legacy.decor.ModernCoffeeTableBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CoffeeTableBlock extends ModernCoffeeTableBlock
{
    public static final BooleanProperty TALL = BooleanProperty.m_61465_("tall");

    public CoffeeTableBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(TALL, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(TALL);
    }
}
