/*
 * Lets an item hand one or more ready-made stacks to a consumer.
 */
package com.mrcrayfish.furniture.item;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

public interface CreativeItem
{
    void fill(Consumer<ItemStack> output);
}
