// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Translations from assets/&lt;domain&gt;/lang/en_us.lang ("key=value" lines); a key with none reads as itself. */
public class I18n
{
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static void load(String domain, ClassLoader loader) throws IOException
    {
        try(InputStream in = loader.getResourceAsStream("assets/" + domain + "/lang/en_us.lang"))
        {
            if(in == null)
                return;
            for(String line : new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().toList())
                if(!line.startsWith("#") && line.indexOf('=') > 0)
                    TRANSLATIONS.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
        }
    }

    /** format */
    public static String func_135052_a(String key, Object... args)
    {
        String text = TRANSLATIONS.get(key);
        return text == null ? key : String.format(text, args);
    }
}
