/*
 * Draws the wall cabinet menu on the client over a single 176 by 197 texture and labels only the
 * player inventory.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class WallCabinetScreen extends AbstractContainerScreen<WallCabinetMenu>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("furniture_restored", "textures/gui/legacy/wallcabinet.png");

    public WallCabinetScreen(WallCabinetMenu screenContainer, Inventory inventory, Component title)
    {
        super(screenContainer, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 197;
        // Places the inventory label 94 pixels above the bottom edge, at y 103, which is 12 pixels
        // above the first inventory row at 115.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks)
    {
        // Draws the background first, then the base class's slots and items, then the tooltip for
        // the hovered slot, so the tooltip ends up on top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY)
    {
        // Draws only the player inventory title, in colour 4210752 with no shadow. The cabinet's
        // own title is not drawn here.
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 4210752, false);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY)
    {
        // Copies the texture region starting at 0,0, at the panel's full width and height, to the
        // panel's top-left corner on screen.
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }
}
