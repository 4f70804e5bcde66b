// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.stats.StatList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The game loading one mod, as Forge 1.8 does: finds the @Mod class in the mod's classes, constructs it, calls its
 * preInit (with config/&lt;modid&gt;.cfg under the run folder) and init handlers. Each boot starts a fresh game.
 * main(classes [, run folder, default ./run]) prints what the mod registered.
 */
public final class Launcher {
    private static int vanillaItems = -1;

    public final Object mod;
    public final Mod info;
    public final File configDir;
    /** The lifecycle events fired, with the handler each went to. */
    public final List<String> events = new ArrayList<>();

    private Launcher(Object mod, File runDir) {
        this.mod = mod;
        info = mod.getClass().getAnnotation(Mod.class);
        configDir = new File(runDir, "config");
    }

    public static void main(String[] args) {
        boot(new File(args[0]), new File(args.length > 1 ? args[1] : "run")).report(System.out);
    }

    public static Launcher boot(File classes, File runDir) { return boot(classes, runDir, Side.CLIENT); }

    /** Boots as the given side; Side.SERVER is a dedicated server, where the client classes are absent. */
    public static Launcher boot(File classes, File runDir, Side side) {
        reset();
        FMLCommonHandler.instance().side = side;
        try {
            Launcher game = new Launcher(findMod(classes).getDeclaredConstructor().newInstance(), runDir);
            GameRegistry.activeModId = game.info.modid();
            game.fire(new FMLPreInitializationEvent(game.configDir, game.info.modid()));
            game.fire(new FMLInitializationEvent());
            GameRegistry.activeModId = "minecraft";
            return game;
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A world: the client's copy when client is true (field_72995_K), else the server's. */
    public World world(boolean client) { return new World(client); }

    /** A survival player standing at 0.5, 1, 0.5 in the world, facing south. */
    public EntityPlayer player(World world) {
        EntityPlayer player = new EntityPlayer(world);
        player.x = player.z = 0.5;
        player.y = 1;
        world.entities.add(player);
        return player;
    }

    /** The items the mod registered. */
    public List<Item> items() { return Item.registry.subList(vanillaItems, Item.registry.size()); }

    /** Vanilla blocks and items stay; everything mods registered is dropped. */
    private static void reset() {
        if (vanillaItems < 0) {
            Objects.requireNonNull(Blocks.air);
            Objects.requireNonNull(Items.field_151119_aD);
            vanillaItems = Item.registry.size();
        }
        Arrays.fill(StatList.field_75929_E, vanillaItems, StatList.field_75929_E.length, null);
        Item.registry.subList(vanillaItems, Item.registry.size()).clear();
        StatList.registered.clear();
        Recipes.crafting.clear();
        Recipes.smelting.clear();
        FMLCommonHandler.instance().bus().clear();
        MinecraftForge.EVENT_BUS.clear();
        FMLCommonHandler.instance().side = Side.CLIENT;
        Minecraft.func_71410_x().func_175599_af().func_175037_a().models.clear();
    }

    private static Class<?> findMod(File classes) throws IOException, ClassNotFoundException {
        ClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, Launcher.class.getClassLoader());
        Path root = classes.toPath();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> c = Class.forName(name, false, loader);
                if (c.isAnnotationPresent(Mod.class)) return c;
            }
        }
        throw new IllegalArgumentException("no @Mod class in " + classes);
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    private void fire(Object event) throws ReflectiveOperationException {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                events.add(event.getClass().getSimpleName() + " -> " + mod.getClass().getName() + "." + m.getName());
                m.invoke(mod, event);
            }
        }
    }

    public void report(PrintStream out) {
        out.println("mod " + info.modid() + " \"" + info.name() + "\" " + info.version() + " (" + mod.getClass().getName() + ")");
        events.forEach(e -> out.println("  event " + e));
        out.println("items registered (" + items().size() + "):");
        items().forEach(i -> out.println("  " + i + "  " + i.getUnlocalizedName() + "  tab " + i.getCreativeTab()
            + "  stack " + i.getItemStackLimit() + (i.getMaxDamage() > 0 ? "  max damage " + i.getMaxDamage() : "") + (i.isRepairable() ? "" : "  no repair")));
        out.println("crafting recipes (" + Recipes.crafting.size() + "):");
        Recipes.crafting.forEach(r -> out.println("  " + r));
        out.println("smelting recipes (" + Recipes.smelting.size() + "):");
        Recipes.smelting.forEach(r -> out.println("  " + r));
        out.println("achievements (" + StatList.registered.size() + "): " + StatList.registered);
        out.println("FML bus handlers: " + FMLCommonHandler.instance().bus().handlers());
        out.println("Forge bus handlers: " + MinecraftForge.EVENT_BUS.handlers());
        var models = Minecraft.func_71410_x().func_175599_af().func_175037_a().models;
        out.println("item models bound (" + models.size() + "):");
        models.forEach((item, byMeta) -> out.println("  " + item + " " + byMeta));
        out.println("config: " + new File(configDir, info.modid() + ".cfg").getAbsolutePath());
    }
}
