/*
 * Client screen for the bin menu. It draws the bin texture behind the slots, labels the player
 * inventory and adds an Empty button. The button only sends C2SMessageEmptyBin; the server clears
 * the items and the slots update from there.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.network.PacketHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BinScreen extends AbstractContainerScreen<BinMenu>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("furniture_restored", "textures/gui/legacy/bin.png");

    public BinScreen(BinMenu menu, Inventory playerInventory, Component title)
    {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 197;
        // An image height of 197 puts the inventory label at 197 - 94 = 103, just above the main
        // inventory rows at y 115.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        // Positioned from the screen centre, not from the image's left and top: 40 right and 50 up
        // of the middle, 40 by 20 pixels.
        this.m_142416_(Button.m_253074_(Component.m_237115_("furniture_restored.button.empty"), button -> PacketHandler.getPlayChannel().sendToServer(new C2SMessageEmptyBin())).m_252987_(this.f_96543_ / 2 + 40, this.f_96544_ / 2 - 50, 40, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        // Background first, then the menu contents, then the hovered slot tooltip on top.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY)
    {
        // Only this one label is drawn, in 0x404040 without shadow; the container title is not
        // shown.
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY)
    {
        // Copies the image from texture origin 0,0 to the screen's left and top position, sized to
        // the 176×197 image.
        graphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }
}
