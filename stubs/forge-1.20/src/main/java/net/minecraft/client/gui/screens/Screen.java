// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen
{
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    public final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title)
    {
        this.f_96539_ = title;
    }

    /** Opening or resizing: takes the window's size, drops the old widgets and runs the screen's init. */
    public final void init(Minecraft minecraft, int width, int height)
    {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.widgets.clear();
        this.m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends Button> T m_142416_(T widget)
    {
        this.widgets.add(widget);
        return widget;
    }

    /** Draws the widgets. */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        for(Button widget : this.widgets)
            widget.render(graphics, mouseX, mouseY);
    }

    /** The dark backdrop over the world behind a screen. */
    public void m_280273_(GuiGraphics graphics)
    {
        graphics.add("background", null, 0, 0, this.f_96543_, this.f_96544_, 0, 0, 0xC0101010);
    }

    /** Presses the first active, visible widget under the mouse; true if one was pressed. */
    public boolean mouseClicked(double mouseX, double mouseY, int button)
    {
        for(Button widget : this.widgets)
        {
            if(widget.active && widget.visible && widget.isMouseOver(mouseX, mouseY))
            {
                widget.onPress();
                return true;
            }
        }
        return false;
    }

    public static boolean m_96638_()
    {
        return Minecraft.m_91087_().shiftDown;
    }
}
