// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.HolderLookup;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The host's start for one mod: finds the @Mod class in the given classes folder or jar and runs the
 * Forge lifecycle once per process (construction with the mod bus current, @Mod.EventBusSubscriber
 * classes, registration per registry, common setup, client setup with the client registration events,
 * or for a data run the data providers), loads the data a world load reads, and prints what was registered.
 * Usage: Launcher <classes|jar> [--server] [--data <outdir>]
 */
public final class Launcher
{
    /** The loaded mod (null before the first load). */
    public static Object mod;
    public static String modId;
    public static EventBus modBus;
    public static boolean client;
    public static final List<String> lifecycle = new ArrayList<>();
    /** The recipes read at world load; every level uses them. */
    public static RecipeManager recipes;

    public static void main(String[] args)
    {
        if(args.length == 0)
            throw new IllegalArgumentException("Usage: Launcher <classes|jar> [--server] [--data <outdir>]");
        boolean server = false;
        Path data = null;
        for(int i = 1; i < args.length; i++)
        {
            if(args[i].equals("--server"))
                server = true;
            else if(args[i].equals("--data") && i + 1 < args.length)
                data = Path.of(args[++i]);
            else
                throw new IllegalArgumentException("Unknown argument " + args[i]);
        }
        load(new File(args[0]), data == null && !server, data);
        System.out.print(summary());
    }

    /** Runs the lifecycle the first time; later calls reuse it (a client-less load cannot become a client one). */
    public static synchronized void load(File classes, boolean withClient, Path dataOut)
    {
        // Forge likewise runs the lifecycle once per launch; here a later call ignores its classes
        // and data arguments and only checks that a client is not newly asked for.
        if(mod != null)
        {
            if(withClient && !client)
                throw new IllegalStateException("The mod was loaded without a client");
            return;
        }
        ClassLoader loader = loaderFor(classes);
        Thread.currentThread().setContextClassLoader(loader);
        List<Class<?>> annotated = scan(classes, loader);
        // Only the first @Mod class in name order is constructed, whereas Forge constructs every
        // mod it discovers.
        Class<?> modClass = annotated.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
            .orElseThrow(() -> new IllegalStateException("No @Mod class in " + classes));
        client = withClient;
        modId = modClass.getAnnotation(Mod.class).value();
        FMLEnvironment.dist = withClient ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        modBus = new EventBus();
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
        try
        {
            mod = modClass.getDeclaredConstructor().newInstance();
        }
        catch(ReflectiveOperationException e)
        {
            throw new IllegalStateException("Could not construct " + modClass.getName(), e instanceof java.lang.reflect.InvocationTargetException t ? t.getCause() : e);
        }
        finally
        {
            FMLJavaModLoadingContext.setCurrent(null);
        }
        step("construct " + modClass.getName());
        for(Class<?> c : annotated)
        {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if(sub == null || (!sub.modid().isEmpty() && !sub.modid().equals(modId)) || !List.of(sub.value()).contains(FMLEnvironment.dist))
                continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            step("subscriber " + c.getName() + " on " + sub.bus());
        }
        // Only these few vanilla entries exist before the registry events, far fewer than the
        // game's own registries hold.
        Blocks.VANILLA.forEach(ForgeRegistries.BLOCKS::register);
        Items.VANILLA.forEach(ForgeRegistries.ITEMS::register);
        MenuType.VANILLA.forEach(ForgeRegistries.MENU_TYPES::register);
        RecipeSerializer.VANILLA.forEach(ForgeRegistries.RECIPE_SERIALIZERS::register);
        ForgeRegistries.RECIPE_TYPES.register(new ResourceLocation("crafting"), RecipeType.CRAFTING);
        for(EntityType<?> type : List.of(EntityType.f_20532_, EntityType.f_20461_, EntityType.f_20465_, EntityType.f_20558_, ExperienceOrb.TYPE))
            ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(type.id), type);
        for(ForgeRegistry<?> registry : ForgeRegistries.ALL)
            post(new RegisterEvent(registry));
        if(dataOut != null)
        {
            DataGenerator generator = new DataGenerator(dataOut);
            post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(new HolderLookup.Provider() {}), true));
            generator.run();
            step("data: " + generator.getProviders().size() + " providers wrote " + generator.written.size() + " files under " + dataOut);
            return;
        }
        post(new FMLCommonSetupEvent());
        if(withClient)
        {
            post(new FMLClientSetupEvent());
            post(new RegisterColorHandlersEvent.Block());
            post(new RegisterColorHandlersEvent.Item());
            post(new EntityRenderersEvent.RegisterRenderers());
            post(new RegisterKeyMappingsEvent());
        }
        // World data and recipes are read once per process here, while the game reads them again
        // on each world load and on a reload.
        Level.loadWorldData();
        recipes = new RecipeManager().load();
        recipes.errors.forEach((id, error) -> step("recipe " + id + " failed: " + error));
        step("world data loaded");
    }

    private static void post(net.minecraftforge.eventbus.api.Event event)
    {
        modBus.post(event);
        step("posted " + event.getClass().getName().replaceFirst(".*\\.", "").replace('$', '.')
            + (event instanceof RegisterEvent r ? " " + r.getRegistryKey().m_135782_() : ""));
    }

    private static void step(String line) { lifecycle.add(line); }

    private static ClassLoader loaderFor(File classes)
    {
        try
        {
            return new URLClassLoader(new URL[]{classes.toURI().toURL()}, Launcher.class.getClassLoader());
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** Classes whose file names the @Mod or @Mod.EventBusSubscriber annotation, loaded without initialising them. */
    private static List<Class<?>> scan(File classes, ClassLoader loader)
    {
        // Forge reads annotations from its own class scan, whereas this searches each class file's
        // bytes for the Mod descriptor prefix, so a class that only refers to Mod or one of its
        // nested types also matches; Class.forName with false loads each match without running its
        // static initialisers.
        String mark = "Lnet/minecraftforge/fml/common/Mod";
        List<Class<?>> found = new ArrayList<>();
        try
        {
            if(classes.isDirectory())
            {
                Path root = classes.toPath();
                try(Stream<Path> files = Files.walk(root))
                {
                    for(Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class")).sorted()::iterator)
                        if(new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(mark))
                            found.add(Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, loader));
                }
            }
            else
            {
                try(JarFile jar = new JarFile(classes))
                {
                    for(var entry : (Iterable<java.util.jar.JarEntry>) jar.stream().filter(e -> e.getName().endsWith(".class")).sorted((a, b) -> a.getName().compareTo(b.getName()))::iterator)
                        if(new String(jar.getInputStream(entry).readAllBytes(), StandardCharsets.ISO_8859_1).contains(mark))
                            found.add(Class.forName(entry.getName().replace('/', '.').replaceAll("\\.class$", ""), false, loader));
                }
            }
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
        catch(ClassNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** What the loaded mod registered and what the host did, as printed by main. */
    public static String summary()
    {
        StringBuilder out = new StringBuilder();
        out.append("Mod ").append(modId).append(" (").append(mod == null ? "-" : mod.getClass().getName()).append(")\n");
        lifecycle.forEach(l -> out.append("  ").append(l).append('\n'));
        for(ForgeRegistry<?> registry : ForgeRegistries.ALL)
            list(out, registry.getRegistryKey().m_135782_().m_135815_(), registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).toList());
        for(SimpleChannel channel : NetworkRegistry.CHANNELS)
            list(out, "packets on " + channel.name, channel.messages().stream().map(m -> m.index() + " " + m.type().getSimpleName() + m.direction().map(d -> " " + d).orElse("")).toList());
        if(client)
        {
            Minecraft minecraft = Minecraft.m_91087_();
            list(out, "screens", ids(minecraft.screens.keySet(), ForgeRegistries.MENU_TYPES::getKey));
            list(out, "block entity renderers", ids(minecraft.blockEntityRenderers.keySet(), ForgeRegistries.BLOCK_ENTITY_TYPES::getKey));
            list(out, "entity renderers", ids(minecraft.entityRenderers.keySet(), ForgeRegistries.ENTITY_TYPES::getKey));
            list(out, "block colour handlers", ids(minecraft.blockColors.keySet(), ForgeRegistries.BLOCKS::getKey));
            list(out, "item colour handlers", ids(minecraft.itemColors.keySet(), ForgeRegistries.ITEMS::getKey));
            list(out, "key mappings", minecraft.keyMappings.stream().map(k -> k.m_90860_()).toList());
        }
        out.append("game bus listeners: ").append(((EventBus) MinecraftForge.EVENT_BUS).listenerCount()).append('\n');
        list(out, "criteria triggers", CriteriaTriggers.CRITERIA.keySet().stream().filter(id -> id.m_135827_().equals(modId)).toList());
        if(recipes != null)
            list(out, "recipes loaded", recipes.m_44051_().stream().map(r -> r.m_6423_() + " (" + ForgeRegistries.RECIPE_TYPES.getKey(r.m_6671_()) + ")").sorted().toList());
        return out.toString();
    }

    private static <T> List<ResourceLocation> ids(Collection<T> values, java.util.function.Function<T, ResourceLocation> key)
    {
        return values.stream().map(key).filter(id -> id != null).sorted((a, b) -> a.toString().compareTo(b.toString())).toList();
    }

    static void list(StringBuilder out, String what, List<?> values)
    {
        out.append(what).append(": ").append(values.size()).append('\n');
        values.forEach(v -> out.append("  ").append(v).append('\n'));
    }
}
