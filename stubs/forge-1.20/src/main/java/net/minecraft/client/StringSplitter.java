// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

/** Wraps text into lines no wider than a limit: at the last space that fits, else mid-word; newlines always break. */
public class StringSplitter
{
    private final ToIntFunction<String> width;

    public StringSplitter(ToIntFunction<String> width)
    {
        this.width = width;
    }

    public List<FormattedText> m_92414_(FormattedText text, int maxWidth, Style style)
    {
        List<FormattedText> lines = new ArrayList<>();
        for(String s : text.getString().split("\n", -1))
        {
            int start = 0;
            while(true)
            {
                int end = start, lastSpace = -1;
                while(end < s.length() && this.width.applyAsInt(s.substring(start, end + 1)) <= maxWidth)
                {
                    if(s.charAt(end) == ' ')
                        lastSpace = end;
                    end++;
                }
                if(end == s.length())
                {
                    lines.add(Component.m_237113_(s.substring(start)));
                    break;
                }
                int cut = lastSpace > start ? lastSpace : Math.max(end, start + 1);
                lines.add(Component.m_237113_(s.substring(start, cut)));
                start = cut;
                while(start < s.length() && s.charAt(start) == ' ')
                    start++;
            }
        }
        return lines;
    }
}
