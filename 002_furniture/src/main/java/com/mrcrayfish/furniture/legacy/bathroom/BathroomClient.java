/*
 * Client-only hooks for the bathroom blocks. setup binds the wall cabinet and bin menu types to
 * their screens. The colour handlers tint the toilet, basin and bath with water colour. The block
 * handler follows the biome at the block's position, while items always get a fixed default
 * because a stack has no position.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class BathroomClient
{
    private static final int DEFAULT_WATER_COLOR = 0x3f76e4;

    public static void setup()
    {
        MenuScreens.m_96206_(BathroomContent.WALL_CABINET_MENU.get(), (menu, inventory, title) -> new WallCabinetScreen(menu, inventory, title));
        MenuScreens.m_96206_(BathroomContent.BIN_MENU.get(), (menu, inventory, title) -> new BinScreen(menu, inventory, title));
    }

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers evt) {}

    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event)
    {
        event.register((state, level, pos, tintIndex) -> {
            // Only tint index 0 is coloured; -1 leaves every other layer as drawn.
            if(tintIndex != 0) return -1;
            // Level or position can be null when the block is drawn outside a world, and the fixed
            // default is used then.
            return (level == null || pos == null) ? DEFAULT_WATER_COLOR : BiomeColors.m_108811_(level, pos);
        }, BathroomContent.TOILET.get(), BathroomContent.BASIN.get(), BathroomContent.BATH.get());
    }

    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event)
    {
        event.register((stack, tintIndex) -> {
            return tintIndex == 0 ? DEFAULT_WATER_COLOR : -1;
        }, BathroomContent.TOILET.get(), BathroomContent.BASIN.get(), BathroomContent.BATH.get());
    }
}
