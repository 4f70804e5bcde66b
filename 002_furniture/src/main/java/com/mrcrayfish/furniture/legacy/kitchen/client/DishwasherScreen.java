/*
 * Screen for the dishwasher menu. It adds a start button, a wash progress bar and a soap gauge
 * with a tooltip. All values come from the menu, which tracks the block entity's state, and super
 * mode changes both the bar's cycle length and the gauge's colour.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.menu.DishwasherMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DishwasherScreen extends KitchenScreen<DishwasherMenu>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("furniture_restored", "textures/gui/legacy/dishwasher.png");

    public DishwasherScreen(DishwasherMenu menu, Inventory inventory, Component title)
    {
        // The 176 by 228 size sets how much of the texture is drawn as the background.
        super(menu, inventory, title, TEXTURE, 176, 228);
        this.f_97730_ = 8;
        // These coordinates are where the label is drawn in m_280003_.
        this.f_97731_ = 135;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        // The button reads its state through a reference to isWashing, so it follows the menu each
        // frame instead of copying a value.
        this.addStartButton(53, 5, this.f_97732_::isWashing);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY)
    {
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, LABEL_COLOR, false);
    }

    @Override
    protected void renderDetails(GuiGraphics graphics, int left, int top)
    {
        if(this.f_97732_.isWashing())
        {
            int cycle = this.f_97732_.isSuperMode() ? 20 : 50;
            // The bar fills once per cycle of progress units. At progress 35 with cycle 50, height =
            // 35 × 55 / 50 = 38 pixels, in integer maths.
            int height = this.f_97732_.getProgress() % cycle * 55 / cycle;
            // The bar grows upward from top+94 by drawing the lowest height rows of the source strip.
            graphics.m_280218_(TEXTURE, left + 39, top + 94 - height, 176, 55 - height, 9, height);
        }

        // The gauge is full at 5000, for example 2500 gives 27 pixels; values above 5000 would
        // exceed 55.
        int height = this.f_97732_.getTimeRemaining() * 55 / WashingBlockEntity.SOAP_TIME;
        int soap = this.f_97732_.isSuperMode() ? 14 : 0;
        // In super mode the fill is taken 14 pixels further right in the texture, at u 199.
        graphics.m_280218_(TEXTURE, left + 129, top + 94 - height, 185 + soap, 0, 7, height);
        // The full-height overlay is drawn after the fill so it lies on top of it.
        graphics.m_280218_(TEXTURE, left + 129, top + 39, 192, 0, 7, 55);
        this.renderStatus(graphics, left, top, this.f_97732_.isWashing());
    }

    @Override
    protected void renderIndicatorTooltips(GuiGraphics graphics, int mouseX, int mouseY)
    {
        this.renderStatusTooltip(graphics, this.f_97732_.isWashing(), mouseX, mouseY);
        // The hover box matches the gauge rectangle drawn above.
        if(this.m_6774_(129, 39, 7, 55, mouseX, mouseY))
        {
            graphics.m_280557_(this.f_96547_, Component.m_237110_("furniture_restored.gui.soap_level", this.f_97732_.getTimeRemaining()), mouseX, mouseY);
        }
    }
}
