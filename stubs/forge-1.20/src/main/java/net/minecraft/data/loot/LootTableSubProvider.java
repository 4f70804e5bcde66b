// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;

/** Produces loot tables, each as its JSON, by id. */
public interface LootTableSubProvider
{
    void generate(BiConsumer<ResourceLocation, JsonObject> output);
}
