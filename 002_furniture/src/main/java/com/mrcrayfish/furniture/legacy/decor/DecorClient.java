/*
 * Client-side hooks that register the bird bath's block and item colour handlers and the sliding
 * door's block-entity renderer, each from its matching registration event.
 */
package com.mrcrayfish.furniture.legacy.decor;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class DecorClient
{
    private static final int DEFAULT_WATER_COLOR = 0x3F76E4;

    public static void setup() {}

    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event)
    {
        event.register((state, level, pos, tintIndex) ->
        {
            // Only tint layer 0, the water, is coloured; every other layer gets the same fixed
            // colour.
            if(tintIndex != 0)
                return 0xFFFFFFFF;
            // In the world the water takes the biome's water colour, and without a level or
            // position it falls back to the default.
            return level != null && pos != null ? BiomeColors.m_108811_(level, pos) : DEFAULT_WATER_COLOR;
        }, DecorContent.BIRD_BATH.get());
    }

    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event)
    {
        // Items have no world position, so layer 0 always uses the default water colour.
        event.register((stack, tintIndex) -> tintIndex == 0 ? DEFAULT_WATER_COLOR : 0xFFFFFFFF, DecorContent.BIRD_BATH.get());
    }

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerBlockEntityRenderer(DecorContent.MODERN_SLIDING_DOOR_ENTITY.get(), ModernSlidingDoorRenderer::new);
    }
}
