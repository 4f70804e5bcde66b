/*
 * The mod's item register. Block items of the legacy furniture are added through LegacyRegistry.
 */
package com.mrcrayfish.furniture.core;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems
{
    public static final DeferredRegister<Item> REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "furniture_restored");
}
