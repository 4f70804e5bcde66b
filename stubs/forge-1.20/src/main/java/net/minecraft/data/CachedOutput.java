// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

/** Where providers write their files. */
public interface CachedOutput
{
    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
