/*
 * Screen for the kitchen cabinet. It only sets its texture, size and label positions. It draws no
 * extra indicators or tooltips.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mrcrayfish.furniture.legacy.kitchen.menu.KitchenCabinetMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class KitchenCabinetScreen extends KitchenScreen<KitchenCabinetMenu>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("furniture_restored", "textures/gui/legacy/kitchen_cabinet.png");

    public KitchenCabinetScreen(KitchenCabinetMenu menu, Inventory inventory, Component title)
    {
        // A 176 by 167 texture area, the size the label positions below are measured from.
        super(menu, inventory, title, TEXTURE, 176, 167);
        // With f_97726_ at 176 this gives 44.
        this.f_97728_ = this.f_97726_ / 2 - 44;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        // Measured from the bottom, so the label stays 94 pixels above it if the height changes.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void renderDetails(GuiGraphics graphics, int left, int top) {}

    @Override
    protected void renderIndicatorTooltips(GuiGraphics graphics, int mouseX, int mouseY) {}
}
