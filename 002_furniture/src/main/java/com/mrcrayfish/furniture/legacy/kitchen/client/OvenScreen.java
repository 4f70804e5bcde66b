/*
 * Oven GUI on a 176x228 background, with a progress arrow, an icon that rises under the item being
 * cooked, and the shared status square with its tooltip. It adds no start button.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mrcrayfish.furniture.legacy.kitchen.menu.OvenMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class OvenScreen extends KitchenScreen<OvenMenu>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("furniture_restored", "textures/gui/legacy/oven.png");

    public OvenScreen(OvenMenu menu, Inventory playerInventory, Component title)
    {
        super(menu, playerInventory, title, TEXTURE, 176, 228);
        this.f_97728_ = 70;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        // 228 - 94 = 134.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void renderDetails(GuiGraphics graphics, int offsetX, int offsetY)
    {
        int arrow = this.f_97732_.getProgressScaled(24);
        // The arrow is one pixel wider than the scaled progress, so a sliver always shows and full
        // progress gives 25.
        graphics.m_280218_(TEXTURE, offsetX + 75, offsetY + 20, 176, 14, arrow + 1, 16);
        if(this.f_97732_.isCooking())
        {
            int progress = this.f_97732_.getProgressScaled(14);
            // The icon is drawn from the bottom up. With progress 7 it starts 7 pixels down and
            // samples texture rows from 7, so only the lower half shows. Each step in the
            // cooking-item index moves it 18 pixels right.
            graphics.m_280218_(TEXTURE, offsetX + 54 + (this.f_97732_.getCookingItem() * 18), offsetY + 55 + (14 - progress), 176, 14 - progress, 14, progress);
        }
        this.renderStatus(graphics, offsetX, offsetY, this.f_97732_.isCooking());
    }

    @Override
    protected void renderIndicatorTooltips(GuiGraphics graphics, int mouseX, int mouseY)
    {
        this.renderStatusTooltip(graphics, this.f_97732_.isCooking(), mouseX, mouseY);
    }
}
