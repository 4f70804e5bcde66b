/*
 * Shared base for the kitchen machine screens. It draws a fixed-size background texture, then lets
 * each subclass paint its gauges through renderDetails and its hover text through
 * renderIndicatorTooltips. Subclasses pass the texture and image size to the constructor. They may
 * also call addStartButton from their init override, after the superclass init has placed the GUI.
 * That gives them a start/stop toggle whose label and outgoing packet follow a running-state
 * supplier that is read again every frame.
 */
package com.mrcrayfish.furniture.legacy.kitchen.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mrcrayfish.furniture.legacy.kitchen.menu.KitchenMenu;
import com.mrcrayfish.furniture.legacy.kitchen.network.C2SMessageMachineControl;
import com.mrcrayfish.furniture.network.PacketHandler;

import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public abstract class KitchenScreen<T extends KitchenMenu> extends AbstractContainerScreen<T>
{
    protected static final int LABEL_COLOR = 0x404040;

    /**
     * Opaque ARGB colours that renderStatus uses to fill the status square.
     */
    protected static final int COLOR_RUNNING = 0xFF00FF00;
    protected static final int COLOR_STOPPED = 0xFFFF0100;

    private final ResourceLocation texture;
    private Button startButton;
    /**
     * Defaults to never running, so until addStartButton supplies the menu's real state the label
     * reads start and a click asks the server to start.
     */
    private BooleanSupplier running = () -> false;

    protected KitchenScreen(T menu, Inventory playerInventory, Component title, ResourceLocation texture, int imageWidth, int imageHeight)
    {
        super(menu, playerInventory, title);
        this.texture = texture;
        // Image width and height size the background blit and decide where the superclass centres
        // the GUI.
        this.f_97726_ = imageWidth;
        this.f_97727_ = imageHeight;
    }

    protected void addStartButton(int relX, int relY, BooleanSupplier running)
    {
        this.running = running;
        // Size the button to fit the longer of the two labels
        int labelWidth = Math.max(this.f_96547_.m_92852_(Component.m_237115_("furniture_restored.button.start")), this.f_96547_.m_92852_(Component.m_237115_("furniture_restored.button.stop")));
        // The wider label plus 8 pixels of padding, never under 32; for example labels of 20 and
        // 23 pixels give 31, which is raised to 32.
        int width = Math.max(32, labelWidth + 8);
        // The button position is absolute, built from the GUI's left and top edges, so this must
        // run after init has set them. A click sends the opposite of the current state, which asks
        // the server to stop a running machine and start a stopped one.
        this.startButton = this.m_142416_(
            Button.m_253074_(this.getStartLabel(), button -> PacketHandler.getPlayChannel().sendToServer(new C2SMessageMachineControl(!this.running.getAsBoolean())))
                .m_252987_(this.f_97735_ + relX, this.f_97736_ + relY, width, 20)
                .m_253136_()
        );
    }

    private Component getStartLabel()
    {
        return Component.m_237115_(this.running.getAsBoolean() ? "furniture_restored.button.stop" : "furniture_restored.button.start");
    }

    protected ResourceLocation getTexture()
    {
        return this.texture;
    }

    protected abstract void renderDetails(GuiGraphics graphics, int offsetX, int offsetY);

    protected abstract void renderIndicatorTooltips(GuiGraphics graphics, int mouseX, int mouseY);

    /**
     * The 11x11 hover box at 37,9 is relative to the GUI corner and matches the square that
     * renderStatus fills, so the two must change together.
     */
    protected void renderStatusTooltip(GuiGraphics graphics, boolean running, int mouseX, int mouseY)
    {
        if(this.m_6774_(37, 9, 11, 11, mouseX, mouseY))
        {
            graphics.m_280557_(this.f_96547_, Component.m_237115_(running ? "furniture_restored.gui.run" : "furniture_restored.gui.stop"), mouseX, mouseY);
        }
    }

    protected void renderStatus(GuiGraphics graphics, int offsetX, int offsetY, boolean running)
    {
        graphics.m_280509_(offsetX + 37, offsetY + 9, offsetX + 48, offsetY + 20, running ? COLOR_RUNNING : COLOR_STOPPED);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        // The button is null until a subclass calls addStartButton, and refreshing its label each
        // frame keeps it in step with the state synced from the server.
        if(this.startButton != null)
        {
            this.startButton.m_93666_(this.getStartLabel());
        }
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
        // Indicator tooltips appear only when nothing is on the cursor and no slot is hovered, so
        // they never overlap item tooltips.
        if(this.f_97732_.m_142621_().m_41619_() && this.f_97734_ == null)
        {
            this.renderIndicatorTooltips(graphics, mouseX, mouseY);
        }
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY)
    {
        // Resets the tint to white so a colour left over from earlier drawing does not stain the
        // background.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        graphics.m_280218_(this.texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
        this.renderDetails(graphics, this.f_97735_, this.f_97736_);
    }
}
