// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Collects the providers of a data run and runs them, writing under the output folder. */
public class DataGenerator
{
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();
    /** Every file written by run(), in order. */
    public final List<Path> written = new ArrayList<>();

    public DataGenerator(Path root) { this.output = new PackOutput(root); }

    public PackOutput getPackOutput() { return this.output; }

    /** Adds the provider when run is true (the event's includeServer/includeClient). */
    public <T extends DataProvider> T addProvider(boolean run, T provider)
    {
        if(run)
            this.providers.add(provider);
        return provider;
    }

    public List<DataProvider> getProviders() { return List.copyOf(this.providers); }

    public void run()
    {
        CachedOutput cache = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
            this.written.add(path);
        };
        for(DataProvider provider : this.providers)
            provider.run(cache).join();
    }
}
