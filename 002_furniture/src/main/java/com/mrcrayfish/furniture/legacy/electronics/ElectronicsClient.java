/*
 * Client-side hooks: the printer menu type gets bound to PrinterScreen, and renderers get attached
 * to the digital clock and ceiling fan block entities. The color handlers register nothing.
 * addInfo builds item tooltips: when Screen.m_96638_() is true it shows the wrapped info text;
 * otherwise it shows the optional description followed by a yellow hint line.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class ElectronicsClient
{
    /**
     * Maximum pixel width of a tooltip line; longer text wraps onto further lines.
     */
    private static final int TOOLTIP_WIDTH = 150;

    public static void setup()
    {
        MenuScreens.m_96206_(ElectronicsContent.PRINTER_MENU.get(), PrinterScreen::new);
    }

    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event)
    {
    }

    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event)
    {
    }

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerBlockEntityRenderer(ElectronicsContent.DIGITAL_CLOCK_ENTITY.get(), DigitalClockRenderer::new);
        event.registerBlockEntityRenderer(ElectronicsContent.CEILING_FAN_ENTITY.get(), CeilingFanRenderer::new);
    }

    public static void addInfo(List<Component> tooltip, String infoKey, @Nullable String descriptionKey)
    {
        if(Screen.m_96638_())
        {
            addWrapped(tooltip, infoKey);
        }
        else
        {
            // A null descriptionKey leaves only the yellow hint line.
            if(descriptionKey != null)
            {
                addWrapped(tooltip, descriptionKey);
            }
            tooltip.add(Component.m_237115_("furniture_restored.info").m_130940_(ChatFormatting.YELLOW));
        }
    }

    private static void addWrapped(List<Component> tooltip, String key)
    {
        // The translated text is split into lines no wider than TOOLTIP_WIDTH using the client
        // font and an empty style. Each line is re-added as a plain literal, so any styling in the
        // source text is dropped.
        for(FormattedText line : Minecraft.m_91087_().f_91062_.m_92865_()
            .m_92414_(Component.m_237115_(key), TOOLTIP_WIDTH, Style.f_131099_))
        {
            tooltip.add(Component.m_237113_(line.getString()));
        }
    }
}
