// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A config file of categories, each `name {` ... `}` holding `T:key=value` lines, with `#` comments:
 * read by load(), values added with their defaults by get(), written back by save().
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private final Map<String, String> comments = new HashMap<>();

    /**
     * Unlike Forge, whose constructor loads the file at once, this stub reads nothing until load()
     * is called.
     */
    public Configuration(File file) { this.file = file; }

    public void load() {
        if (!file.exists()) return;
        Map<String, Property> category = null;
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                String l = line.trim();
                if (l.isEmpty() || l.startsWith("#")) continue;
                if (l.endsWith("{")) category = category(unquote(l.substring(0, l.length() - 1).trim()));
                else if (l.equals("}")) category = null;
                else if (category != null && l.length() > 2 && l.charAt(1) == ':') {
                    String rest = l.substring(2);
                    int eq = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('=');
                    if (eq > 0 && eq < rest.length() && rest.charAt(eq) == '=') {
                        category.put(unquote(rest.substring(0, eq)), new Property(l.charAt(0), rest.substring(eq + 1)));
                    }
                }
            }
        } catch (IOException e) {
            // Forge handles a failed read itself instead of passing it on; this stub throws it to
            // the caller.
            throw new UncheckedIOException(e);
        }
    }

    public void addCustomCategoryComment(String category, String comment) {
        category(category);
        comments.put(category, comment);
    }

    /** The int value of key in category; created with the default when absent. */
    public Property get(String category, String key, int defaultValue) {
        Property p = category(category).computeIfAbsent(key, k -> new Property('I', String.valueOf(defaultValue)));
        p.defaultValue = defaultValue;
        return p;
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        categories.forEach((name, props) -> {
            out.append('\n').append(quote(name)).append(" {\n");
            if (comments.containsKey(name)) comments.get(name).lines().forEach(c -> out.append("    # ").append(c).append('\n'));
            props.forEach((k, p) -> out.append("    ").append(p.type).append(':').append(quote(k)).append('=').append(p.value).append('\n'));
            out.append("}\n");
        });
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), out);
        } catch (IOException e) {
            // Forge also handles a failed write itself; this stub throws it.
            throw new UncheckedIOException(e);
        }
    }

    private Map<String, Property> category(String name) { return categories.computeIfAbsent(name, n -> new LinkedHashMap<>()); }

    private static String quote(String s) { return s.matches("[A-Za-z0-9_.-]+") ? s : '"' + s + '"'; }

    private static String unquote(String s) { return s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s; }
}
