// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

/** One job of the data run, writing files through the output. */
public interface DataProvider
{
    CompletableFuture<?> run(CachedOutput output);

    /** Writes the JSON, pretty printed, to the path. */
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path)
    {
        try
        {
            output.writeIfNeeded(path, (new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        }
        catch(IOException e)
        {
            return CompletableFuture.failedFuture(e);
        }
    }
}
