/*
 * Registers display hooks: the three mail menu types are tied to MailItemScreen, tree and wreath
 * blocks and items are tinted with one fixed foliage colour, and the tree block entity gets its
 * renderer. Each method reads EventContent registry objects through get, so it must run after
 * those are registered.
 */
package com.mrcrayfish.furniture.legacy.event;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.level.FoliageColor;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class EventClient
{
    public static void setup()
    {
        MenuScreens.m_96206_(EventContent.PRESENT_MENU.get(), (menu, inventory, title) -> new MailItemScreen(menu, inventory, title));
        MenuScreens.m_96206_(EventContent.ENVELOPE_MENU.get(), (menu, inventory, title) -> new MailItemScreen(menu, inventory, title));
        MenuScreens.m_96206_(EventContent.PACKAGE_MENU.get(), (menu, inventory, title) -> new MailItemScreen(menu, inventory, title));
    }

    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event)
    {
        // The colour ignores state, position and tint index, so every tinted face gets the same
        // shade.
        event.register((state, level, pos, tintIndex) -> FoliageColor.m_46106_(), EventContent.TREE.get(), EventContent.WREATH.get());
    }

    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event)
    {
        event.register((stack, tintIndex) -> FoliageColor.m_46106_(), EventContent.TREE.get(), EventContent.WREATH.get());
    }

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerBlockEntityRenderer(EventContent.TREE_BLOCK_ENTITY.get(), TreeBlockEntityRenderer::new);
    }
}
