// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.joml.Vector3f;

/**
 * Records what a screen draws, at screen positions (moved by {@link #pose()}).
 * kind / what: "blit" ResourceLocation (u, v set), "fill" null, "text" / "tooltip" / "button" Component,
 * "item" ItemStack, "item_tooltip" its tooltip lines (List of Component), "background" null.
 */
public class GuiGraphics
{
    public record Drawn(String kind, Object what, int x, int y, int width, int height, int u, int v, int color) {}

    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose()
    {
        return this.pose;
    }

    public void add(String kind, Object what, int x, int y, int width, int height, int u, int v, int color)
    {
        Vector3f at = this.pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0F));
        this.drawn.add(new Drawn(kind, what, Math.round(at.x), Math.round(at.y), width, height, u, v, color));
    }

    /** The records of one kind, in drawing order. */
    public List<Drawn> of(String kind)
    {
        return this.drawn.stream().filter(d -> d.kind.equals(kind)).toList();
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height)
    {
        this.add("blit", texture, x, y, width, height, u, v, -1);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color)
    {
        this.add("fill", null, Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), 0, 0, color);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow)
    {
        int width = font.m_92852_(text);
        this.add("text", text, x, y, width, 9, 0, 0, color);
        return x + width + (shadow ? 1 : 0);
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY)
    {
        this.add("tooltip", text, mouseX, mouseY, font.m_92852_(text), 9, 0, 0, -1);
    }

    public void renderItem(ItemStack stack, int x, int y)
    {
        if(!stack.m_41619_())
            this.add("item", stack.m_41777_(), x, y, 16, 16, 0, 0, -1);
    }

    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY)
    {
        List<Component> lines = stack.m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.NORMAL);
        this.add("item_tooltip", lines, mouseX, mouseY, lines.stream().mapToInt(font::m_92852_).max().orElse(0), 9 * lines.size(), 0, 0, -1);
    }
}
