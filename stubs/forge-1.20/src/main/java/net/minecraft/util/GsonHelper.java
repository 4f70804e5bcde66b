// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

public class GsonHelper
{
    private static JsonElement need(JsonObject object, String key)
    {
        if(!object.has(key)) throw new JsonSyntaxException("Missing " + key);
        return object.get(key);
    }

    public static String m_13906_(JsonObject object, String key)
    {
        JsonElement e = need(object, key);
        if(!e.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + key + " to be a string");
        return e.getAsString();
    }

    public static int m_13927_(JsonObject object, String key)
    {
        JsonElement e = need(object, key);
        if(!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) throw new JsonSyntaxException("Expected " + key + " to be an int");
        return e.getAsInt();
    }

    public static int m_13824_(JsonObject object, String key, int fallback)
    {
        return object.has(key) ? m_13927_(object, key) : fallback;
    }

    public static JsonObject m_13930_(JsonObject object, String key)
    {
        JsonElement e = need(object, key);
        if(!e.isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be a JsonObject");
        return e.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject object, String key)
    {
        JsonElement e = need(object, key);
        if(!e.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray");
        return e.getAsJsonArray();
    }

    public static JsonElement m_289747_(JsonObject object, String key)
    {
        JsonElement e = object.get(key);
        if(e == null || e.isJsonNull()) throw new JsonParseException("Missing " + key);
        return e;
    }
}
