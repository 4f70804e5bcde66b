/*
 * Draws the printer menu from the synced menu data. It draws the background, a progress bar and an
 * ink bar cut from one texture, and it shows raw counter tooltips while the mouse is over either
 * gauge.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class PrinterScreen extends AbstractContainerScreen<PrinterMenu>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("furniture_restored", "textures/gui/legacy/printer.png");

    public PrinterScreen(PrinterMenu menu, Inventory playerInventory, Component title)
    {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 185;
        // A 176 by 185 panel puts the inventory label at y 92.
        this.f_97731_ = this.f_97727_ - 93;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);

        // Hover areas are 5 by 18 pixels at (73, 30) for ink and at (79, 30) for progress,
        // matching the bars drawn below.
        if(this.m_6774_(73, 30, 5, 18, mouseX, mouseY))
        {
            graphics.m_280557_(this.f_96547_, Component.m_237110_("furniture_restored.gui.ink_level", this.f_97732_.getInkTime(), this.f_97732_.getInkTotal()), mouseX, mouseY);
        }

        if(this.m_6774_(79, 30, 5, 18, mouseX, mouseY))
        {
            graphics.m_280557_(this.f_96547_, Component.m_237110_("furniture_restored.gui.progress", this.f_97732_.getPrintTime(), this.f_97732_.getPrintTotal()), mouseX, mouseY);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY)
    {
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 4210752, false);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY)
    {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        graphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);

        if(this.f_97732_.isPrinting())
        {
            int progress = 0;
            int progressTotal = this.f_97732_.getPrintTotal();
            // Skipping the division when printTotal is 0 avoids dividing by zero. For example, 500
            // × 16 / 1000 gives 8 of 16 pixels.
            if(progressTotal != 0 && this.f_97732_.getPrintTime() != 0)
            {
                progress = this.f_97732_.getPrintTime() * 16 / progressTotal;
            }
            // The bar grows upward from y 45 and is progress + 1 rows tall, so one row shows even
            // at zero.
            graphics.m_280218_(TEXTURE, this.f_97735_ + 80, this.f_97736_ + 45 - progress, 176, 15 - progress, 3, progress + 1);
            int inkTotal = this.f_97732_.getInkTotal();
            if(inkTotal == 0)
            {
                // A zero total is replaced by 200 so the division below cannot fail.
                inkTotal = 200;
            }
            // For example, 2500 ink left of 5000 gives 8 pixels, drawn upward from y 46.
            int inkLevel = this.f_97732_.getInkTime() * 16 / inkTotal;
            graphics.m_280218_(TEXTURE, this.f_97735_ + 74, this.f_97736_ + 46 - inkLevel, 179, 16 - inkLevel, 3, inkLevel);
        }
    }
}
