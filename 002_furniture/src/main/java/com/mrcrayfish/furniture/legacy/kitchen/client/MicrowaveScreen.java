/*
 * Microwave GUI on a 176x174 background, with a start/stop button bound to the menu's cooking
 * flag, a progress bar that fills over 40 progress units, and a percentage tooltip on that bar.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mrcrayfish.furniture.legacy.kitchen.blockentity.MicrowaveBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.menu.MicrowaveMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class MicrowaveScreen extends KitchenScreen<MicrowaveMenu>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("furniture_restored", "textures/gui/legacy/microwave.png");

    public MicrowaveScreen(MicrowaveMenu menu, Inventory playerInventory, Component title)
    {
        super(menu, playerInventory, title, TEXTURE, 176, 174);
        this.f_97730_ = 8;
        // Places the inventory label 94 pixels above the bottom: 174 - 94 = 80.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        // Runs after the superclass init so the GUI's left and top edges are known when the button
        // is placed.
        this.addStartButton(118, 39, this.f_97732_::isCooking);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY)
    {
        // Only the player-inventory label is drawn here.
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, LABEL_COLOR, false);
    }

    @Override
    protected void renderDetails(GuiGraphics graphics, int offsetX, int offsetY)
    {
        // Maps progress 0 to 40 onto the 27-pixel bar, multiplying first so integer division keeps
        // precision; for example 20 gives 540 / 40 = 13.
        int width = this.f_97732_.getProgress() * 27 / MicrowaveBlockEntity.COOK_TIME;
        graphics.m_280218_(TEXTURE, offsetX + 120, offsetY + 26, 176, 0, width, 5);
    }

    @Override
    protected void renderIndicatorTooltips(GuiGraphics graphics, int mouseX, int mouseY)
    {
        if(this.m_6774_(120, 26, 27, 5, mouseX, mouseY))
        {
            // The same progress scaled to 100, for example 20 gives 50, passed together with
            // "100%" as format arguments.
            int percent = this.f_97732_.getProgress() * 100 / MicrowaveBlockEntity.COOK_TIME;
            graphics.m_280557_(this.f_96547_, Component.m_237110_("furniture_restored.gui.progress", percent, "100%"), mouseX, mouseY);
        }
    }
}
