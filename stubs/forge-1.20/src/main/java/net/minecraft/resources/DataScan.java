// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Stand-in helper (not a host class name the mods use): finds every data/&lt;namespace&gt;/&lt;folder&gt;/**.json on the
 * classpath, the way a world load reads its data packs, keyed by namespace:path-without-.json. Later classpath
 * entries do not override earlier ones.
 */
public final class DataScan
{
    public static Map<ResourceLocation, JsonElement> scan(String folder)
    {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        try
        {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if(loader == null) loader = DataScan.class.getClassLoader();
            Enumeration<URL> roots = loader.getResources("data");
            while(roots.hasMoreElements())
            {
                URL root = roots.nextElement();
                if(root.getProtocol().equals("file"))
                {
                    Path base = Paths.get(root.toURI());
                    try(Stream<Path> walk = Files.walk(base))
                    {
                        for(Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator)
                        {
                            String rel = base.relativize(file).toString().replace('\\', '/');
                            try(InputStream in = Files.newInputStream(file)) { add(found, folder, rel, in); }
                        }
                    }
                }
                else if(root.getProtocol().equals("jar"))
                {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for(Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); )
                    {
                        JarEntry entry = e.nextElement();
                        if(!entry.isDirectory() && entry.getName().startsWith("data/"))
                            try(InputStream in = jar.getInputStream(entry)) { add(found, folder, entry.getName().substring(5), in); }
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Any unreadable or malformed file ends the whole scan here, where Minecraft's JSON
            // loaders log the bad file and skip it.
            throw new IllegalStateException("Could not read data/*/" + folder, e);
        }
        return found;
    }

    private static void add(Map<ResourceLocation, JsonElement> found, String folder, String rel, InputStream in) throws IOException
    {
        int slash = rel.indexOf('/');
        if(slash < 0 || !rel.endsWith(".json")) return;
        String namespace = rel.substring(0, slash);
        String rest = rel.substring(slash + 1);
        if(!rest.startsWith(folder + "/")) return;
        ResourceLocation id = new ResourceLocation(namespace, rest.substring(folder.length() + 1, rest.length() - 5));
        if(!found.containsKey(id))
            found.put(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
    }
}
