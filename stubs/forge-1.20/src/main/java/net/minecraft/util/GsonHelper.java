// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.function.Predicate;

public class GsonHelper
{
    /**
     * Messages here drop the public class's endings (", expected to find …", ", was <type>"), so
     * only the exception type matches.
     */
    private static JsonElement need(JsonObject object, String key, Predicate<JsonElement> ok, String what)
    {
        if(!object.has(key)) throw new JsonSyntaxException("Missing " + key);
        JsonElement e = object.get(key);
        if(!ok.test(e)) throw new JsonSyntaxException("Expected " + key + " to be " + what);
        return e;
    }

    public static String m_13906_(JsonObject object, String key) { return need(object, key, JsonElement::isJsonPrimitive, "a string").getAsString(); }

    public static int m_13927_(JsonObject object, String key)
    {
        return need(object, key, e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber(), "an int").getAsInt();
    }

    public static int m_13824_(JsonObject object, String key, int fallback)
    {
        return object.has(key) ? m_13927_(object, key) : fallback;
    }

    public static JsonObject m_13930_(JsonObject object, String key) { return need(object, key, JsonElement::isJsonObject, "a JsonObject").getAsJsonObject(); }

    public static JsonArray m_13933_(JsonObject object, String key) { return need(object, key, JsonElement::isJsonArray, "a JsonArray").getAsJsonArray(); }

    public static JsonElement m_289747_(JsonObject object, String key)
    {
        JsonElement e = object.get(key);
        if(e == null || e.isJsonNull()) throw new JsonParseException("Missing " + key);
        return e;
    }
}
