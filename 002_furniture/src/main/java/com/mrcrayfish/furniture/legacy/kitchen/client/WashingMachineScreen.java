/*
 * Washing machine GUI with a start/stop button bound to the washing flag, a gauge that animates in
 * cycles while washing, a soap gauge with an overlay strip, and tooltips for status and soap
 * level. Super mode shortens the animation cycle and switches the soap gauge texture.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.menu.WashingMachineMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class WashingMachineScreen extends KitchenScreen<WashingMachineMenu>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("furniture_restored", "textures/gui/legacy/washingmachine.png");

    public WashingMachineScreen(WashingMachineMenu menu, Inventory playerInventory, Component title)
    {
        super(menu, playerInventory, title, TEXTURE, 176, 228);
        this.f_97730_ = 8;
        // 228 - 93 = 135.
        this.f_97731_ = this.f_97727_ - 93;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        // Runs after the superclass init so the button is placed relative to the GUI's final left
        // and top edges.
        this.addStartButton(53, 5, this.f_97732_::isWashing);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY)
    {
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, LABEL_COLOR, false);
    }

    @Override
    protected void renderDetails(GuiGraphics graphics, int offsetX, int offsetY)
    {
        if(this.f_97732_.isWashing())
        {
            int cycle = this.f_97732_.isSuperMode() ? 20 : 50;
            // Progress wraps every cycle and maps to 0 to 72 pixels drawn bottom up. For example
            // progress 60 in normal mode gives 10 * 73 / 50 = 14, and in super mode 0.
            int height = (this.f_97732_.getProgress() % cycle) * 73 / cycle;
            graphics.m_280218_(TEXTURE, offsetX + 34, offsetY + 104 - height, 176, 73 - height, 16, height);
        }

        // Scaled so that 5000 remaining fills all 73 pixels; 2500 gives 36.
        int height = this.f_97732_.getTimeRemaining() * 73 / WashingBlockEntity.SOAP_TIME;
        // Super mode samples the gauge from a strip 20 pixels further right in the texture.
        int soap = this.f_97732_.isSuperMode() ? 20 : 0;
        graphics.m_280218_(TEXTURE, offsetX + 129, offsetY + 103 - height, 192 + soap, 0, 10, height);
        // Drawn after the fill, so this fixed 73-pixel strip lies on top of it.
        graphics.m_280218_(TEXTURE, offsetX + 129, offsetY + 30, 202, 0, 10, 73);

        this.renderStatus(graphics, offsetX, offsetY, this.f_97732_.isWashing());
    }

    @Override
    protected void renderIndicatorTooltips(GuiGraphics graphics, int mouseX, int mouseY)
    {
        this.renderStatusTooltip(graphics, this.f_97732_.isWashing(), mouseX, mouseY);
        if(this.m_6774_(129, 30, 10, 73, mouseX, mouseY))
        {
            // Shows the raw remaining value, not the scaled pixel height.
            graphics.m_280557_(this.f_96547_, Component.m_237110_("furniture_restored.gui.soap_level", this.f_97732_.getTimeRemaining()), mouseX, mouseY);
        }
    }
}
