// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.gui;

import net.minecraft.client.StringSplitter;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;

import org.joml.Matrix4f;

/** No glyphs: every character is 6 pixels wide (5 and a gap), lines 9 high. Text drawn in the world is recorded in the source. */
public class Font
{
    public enum DisplayMode { NORMAL }

    private final StringSplitter splitter = new StringSplitter(this::width);

    public int width(String text)
    {
        return text.length() * 6;
    }

    public int m_92852_(FormattedText text)
    {
        return this.width(text.getString());
    }

    public StringSplitter m_92865_()
    {
        return this.splitter;
    }

    /** Records the text with its pose moved to (x, y); returns the x after it. */
    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource source, DisplayMode mode, int background, int light)
    {
        source.drawn.add(new MultiBufferSource.Drawn("text", text, new Matrix4f(pose).translate(x, y, 0F), light, color));
        return (int) x + this.width(text) + (shadow ? 1 : 0);
    }
}
