// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.network.chat;

/**
 * A text. Without language files a translatable text reads as its key; {@link MutableComponent#args}
 * keeps the arguments and {@link #m_7383_()} the formats so a run can check them.
 */
public interface Component extends FormattedText
{
    Style m_7383_();

    static MutableComponent m_237113_(String text) { return new MutableComponent("literal", text); }
    static MutableComponent m_237115_(String key) { return new MutableComponent("translatable", key); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent("translatable", key, args); }
    static MutableComponent m_237117_(String key) { return new MutableComponent("keybind", key); }
    static MutableComponent m_237119_() { return new MutableComponent("literal", ""); }
}
