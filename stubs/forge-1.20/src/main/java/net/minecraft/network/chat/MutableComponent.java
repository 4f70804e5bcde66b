// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component
{
    /** "literal", "translatable" or "keybind". */
    public final String kind;
    /** The literal text, translation key or key-binding name. */
    public final String text;
    public final Object[] args;
    private Style style = Style.f_131099_;

    MutableComponent(String kind, String text, Object... args) { this.kind = kind; this.text = text; this.args = args; }

    @Override
    public Style m_7383_() { return style; }

    @Override
    public String getString() { return text; }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) { return m_130944_(format); }
    public MutableComponent m_130944_(ChatFormatting... formats)
    {
        List<ChatFormatting> list = new ArrayList<>(style.formats());
        list.addAll(List.of(formats));
        style = new Style(List.copyOf(list));
        return this;
    }

    @Override
    public String toString() { return kind + "{" + text + (args.length > 0 ? ", " + List.of(args) : "") + (style.formats().isEmpty() ? "" : ", " + style.formats()) + "}"; }
}
