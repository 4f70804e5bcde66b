/*
 * The freezer screen: the kitchen machine background with an arrow that grows with the freezing
 * progress.
 */
package com.mrcrayfish.furniture.client.gui.screen;

import com.mrcrayfish.furniture.inventory.container.FreezerMenu;
import com.mrcrayfish.furniture.legacy.kitchen.client.KitchenScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FreezerScreen extends KitchenScreen<FreezerMenu>
{
    /**
     * This texture is both the background passed to KitchenScreen and the source of the progress
     * arrow, which is cut from u 176, v 14.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("furniture_restored", "textures/gui/freezer.png");

    public FreezerScreen(FreezerMenu menu, Inventory playerInventory, Component title)
    {
        super(menu, playerInventory, title, TEXTURE, 176, 166);
    }

    @Override
    protected void renderDetails(GuiGraphics graphics, int offsetX, int offsetY)
    {
        // The arrow width is getProgressScaled(24) + 1, so even zero progress draws a 1-pixel
        // sliver. For example, a scaled value of 12 draws 13 pixels starting 79 pixels right of
        // the screen's left edge. The height stays fixed at 16.
        graphics.m_280218_(TEXTURE, offsetX + 79, offsetY + 34, 176, 14, this.f_97732_.getProgressScaled(24) + 1, 16);
    }

    /**
     * Left empty on purpose: the freezer screen draws no indicator tooltips over KitchenScreen.
     */
    @Override
    protected void renderIndicatorTooltips(GuiGraphics graphics, int mouseX, int mouseY) {}
}
