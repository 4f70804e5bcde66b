// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button
{
    @FunctionalInterface
    public interface OnPress
    {
        void onPress(Button button);
    }

    public int x, y, width, height;
    public boolean active = true, visible = true;
    private Component message;
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress)
    {
        return new Builder(message, onPress);
    }

    public void m_93666_(Component message)
    {
        this.message = message;
    }

    public Component getMessage()
    {
        return this.message;
    }

    public void onPress()
    {
        this.onPress.onPress(this);
    }

    /**
     * Only the box is tested here, unlike Minecraft's AbstractWidget, which also requires the
     * widget to be active and visible; Screen.mouseClicked in these stubs checks those flags
     * itself.
     */
    public boolean isMouseOver(double mouseX, double mouseY)
    {
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY)
    {
        if(this.visible)
            graphics.add("button", this.message, this.x, this.y, this.width, this.height, 0, 0, this.active ? -1 : 0xFFA0A0A0);
    }

    public static class Builder
    {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        Builder(Component message, OnPress onPress)
        {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252794_(int x, int y)
        {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder m_253046_(int width, int height)
        {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder m_252987_(int x, int y, int width, int height)
        {
            return this.m_252794_(x, y).m_253046_(width, height);
        }

        public Button m_253136_()
        {
            return new Button(this.x, this.y, this.width, this.height, this.message, this.onPress);
        }
    }
}
