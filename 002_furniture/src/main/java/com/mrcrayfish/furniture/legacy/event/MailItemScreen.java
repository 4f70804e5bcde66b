/*
 * Draws the mail menu on the client with the layout's texture and, when the main hand holds an
 * authorable item with no author yet, adds a button whose press asks the server to sign it. The
 * button's label and vertical offset come from the layout.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mrcrayfish.furniture.network.PacketHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class MailItemScreen extends AbstractContainerScreen<MailItemMenu> {
    private static final int TITLE_COLOR = 9999999;
    private static final int INVENTORY_COLOR = 0x404040;

    public MailItemScreen(MailItemMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        ItemStack held = this.f_96541_.f_91074_.m_21205_();
        // No button for items that are not IAuthored or that already carry an author.
        if(!(held.m_41720_() instanceof IAuthored) || MailStorage.isSigned(held)) {
            return;
        }

        MailLayout layout = this.f_97732_.getLayout();
        // The button sends only a bare sign request; the server works out which item it applies
        // to.
        this.m_142416_(Button.m_253074_(Component.m_237115_(layout.buttonKey()), button -> {
            PacketHandler.getPlayChannel().sendToServer(new C2SMessageSignItem());
        }).m_252794_(this.f_96543_ / 2 + 40, this.f_96544_ / 2 + layout.buttonY()).m_253046_(40, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Background first, then slots and items, then the hovered slot's tooltip so it draws on
        // top.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Centres the title across the image width at y 5; the inventory label stays at its
        // default position.
        graphics.m_280614_(this.f_96547_, this.f_96539_, (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2, 5, TITLE_COLOR, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, INVENTORY_COLOR, false);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        graphics.m_280218_(this.f_97732_.getLayout().texture(), this.f_97735_, f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }
}
