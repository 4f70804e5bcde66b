// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * A menu's window of imageWidth x imageHeight centred in the screen at (leftPos, topPos). render draws
 * renderBg, the widgets, then (moved to leftPos, topPos) the slot items, the labels and the carried item.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen
{
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_;
    protected final T f_97732_;
    protected final Component f_169604_ = Component.m_237115_("container.inventory");
    @Nullable
    protected Slot f_97734_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title)
    {
        super(title);
        this.f_97732_ = menu;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_()
    {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        this.m_7286_(graphics, partialTicks, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        graphics.pose().m_85836_();
        graphics.pose().m_252880_(this.f_97735_, this.f_97736_, 0F);
        this.f_97734_ = null;
        for(Slot slot : this.f_97732_.f_38839_)
        {
            graphics.renderItem(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            if(this.m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY))
                this.f_97734_ = slot;
        }
        this.m_280003_(graphics, mouseX, mouseY);
        graphics.renderItem(this.f_97732_.m_142621_(), mouseX - this.f_97735_ - 8, mouseY - this.f_97736_ - 8);
        graphics.pose().m_85849_();
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY);

    /** The title and the inventory label at their label positions, relative to the window. */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY)
    {
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }

    /** The hovered slot's item tooltip, when nothing is carried. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY)
    {
        if(this.f_97732_.m_142621_().m_41619_() && this.f_97734_ != null && !this.f_97734_.m_7993_().m_41619_())
            graphics.renderTooltip(this.f_96547_, this.f_97734_.m_7993_(), mouseX, mouseY);
    }

    /** Whether the mouse is over the box at (x, y) relative to the window, with a one-pixel margin. */
    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY)
    {
        double mx = mouseX - this.f_97735_;
        double my = mouseY - this.f_97736_;
        return mx >= x - 1 && mx < x + width + 1 && my >= y - 1 && my < y + height + 1;
    }
}
