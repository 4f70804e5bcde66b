// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

/** The root folder of the data run's output. */
public class PackOutput
{
    public enum Target
    {
        DATA_PACK("data");

        final String directory;

        Target(String directory) { this.directory = directory; }
    }

    private final Path root;

    public PackOutput(Path root) { this.root = root; }

    public Path getOutputFolder(Target target) { return this.root.resolve(target.directory); }

    public PathProvider createPathProvider(Target target, String kind) { return new PathProvider(this, target, kind); }

    /** Paths <root>/data/<namespace>/<kind>/<path>.json */
    public static class PathProvider
    {
        private final Path root;
        private final String kind;

        PathProvider(PackOutput output, Target target, String kind)
        {
            this.root = output.getOutputFolder(target);
            this.kind = kind;
        }

        public Path json(ResourceLocation id) { return this.root.resolve(id.m_135827_()).resolve(this.kind).resolve(id.m_135815_() + ".json"); }
    }
}
