// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.ChatFormatting;

/** The formats applied to a component. */
public record Style(List<ChatFormatting> formats)
{
    public static final Style f_131099_ = new Style(List.of());
}
