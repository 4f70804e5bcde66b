/*
 * Client-only hookups for the shared furniture: both filtered menus open in the vanilla chest
 * screen, the coffee table gets its item renderer, and tooltips gain expandable info text.
 */
package com.mrcrayfish.furniture.legacy.shared;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class SharedClient
{
    public static void setup()
    {
        // Both menus reuse the vanilla ContainerScreen, which lays itself out from the menu's row
        // count, so the fridge and the cooler need no screen classes of their own.
        MenuScreens.m_96206_(SharedContent.FRIDGE_MENU.get(), (menu, inventory, title) -> new ContainerScreen(menu, inventory, title));
        MenuScreens.m_96206_(SharedContent.COOLER_MENU.get(), (menu, inventory, title) -> new ContainerScreen(menu, inventory, title));
    }

    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event)
    {
    }

    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event)
    {
    }

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerBlockEntityRenderer(SharedContent.COFFEE_TABLE.get(), CoffeeTableRenderer::new);
    }

    /**
     * With shift held, the translated infoKey text is wrapped to a width of 150 and each line is
     * added back as plain gray text, which drops its own styling. Otherwise a single yellow hint
     * line from furniture_restored.info is shown.
     */
    public static void addShiftInfo(List<Component> tooltip, String infoKey)
    {
        if(Screen.m_96638_())
        {
            for (FormattedText line : Minecraft.m_91087_().f_91062_.m_92865_().m_92414_(Component.m_237115_(infoKey), 150, Style.f_131099_))
            {
                tooltip.add(Component.m_237113_(line.getString()).m_130940_(ChatFormatting.GRAY));
            }
        }
        else
        {
            tooltip.add(Component.m_237115_("furniture_restored.info").m_130940_(ChatFormatting.YELLOW));
        }
    }
}
