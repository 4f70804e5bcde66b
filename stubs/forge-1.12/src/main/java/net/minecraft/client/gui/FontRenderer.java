// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Measures text in pixels (6 a character, 4 a space) and wraps it; draws nothing. */
public class FontRenderer
{
    public int getStringWidth(String text)
    {
        int width = 0;
        for(char c : text.toCharArray())
            width += c == ' ' ? 4 : 6;
        return width;
    }

    /** listFormattedStringToWidth: breaks at spaces and newlines so that no line is wider than width; a longer word is cut. */
    public List<String> func_78271_c(String text, int width)
    {
        List<String> lines = new ArrayList<>();
        for(String paragraph : text.split("\n", -1))
        {
            String line = "";
            for(String word : paragraph.split(" "))
            {
                String longer = line.isEmpty() ? word : line + " " + word;
                if(getStringWidth(longer) <= width)
                {
                    line = longer;
                    continue;
                }
                if(!line.isEmpty())
                    lines.add(line);
                line = word;
                while(getStringWidth(line) > width)
                {
                    int cut = Math.max(1, width / 6);
                    lines.add(line.substring(0, cut));
                    line = line.substring(cut);
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
