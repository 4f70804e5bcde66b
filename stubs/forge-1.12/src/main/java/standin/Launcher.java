// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package standin;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Loads a mod as Forge 1.12 does: finds the @Mod class in its classes folder, constructs it, puts the
 * @Mod.EventBusSubscriber classes on the event bus and fires the registry events for blocks, items
 * and sounds. Tests boot the mod through it and then act as a player on a world.
 */
public final class Launcher
{
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<SoundEvent> SOUNDS = new ForgeRegistry<>();
    public static final EventBus EVENT_BUS = new EventBus();
    private static final List<String> LOG = new ArrayList<>();
    private static String activeModId = "minecraft";

    private Launcher()
    {
    }

    public static void main(String[] args) throws Exception
    {
        boot(args[0]).forEach(System.out::println);
    }

    /** The id names without a namespace get: the mod being loaded, else minecraft. */
    public static String activeModId() { return activeModId; }

    /** Loads the mod in this classes folder, once per run; returns what the loading did. */
    public static synchronized List<String> boot(String classesFolder) throws Exception
    {
        if(!LOG.isEmpty())
            return LOG;
        Path root = Path.of(classesFolder).toAbsolutePath();
        ClassLoader loader = new URLClassLoader(new URL[]{root.toUri().toURL()}, Launcher.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        try(Stream<Path> files = Files.walk(root))
        {
            for(Path f : files.filter(f -> f.toString().endsWith(".class")).sorted().toList())
            {
                String name = root.relativize(f).toString().replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class in " + root));
        activeModId = modClass.getAnnotation(Mod.class).modid();
        try
        {
            LOG.add("Minecraft 1.12.2 stand-in: loading mod " + activeModId + " from " + root);
            modClass.getDeclaredConstructor().newInstance();
            LOG.add("constructed " + modClass.getName());
            I18n.load(activeModId, loader);
            for(Class<?> c : classes)
                if(c.isAnnotationPresent(Mod.EventBusSubscriber.class))
                {
                    EVENT_BUS.register(c);
                    LOG.add("event bus subscriber " + c.getName());
                }
            fire(Block.class, BLOCKS);
            fire(Item.class, ITEMS);
            fire(SoundEvent.class, SOUNDS);
        }
        finally
        {
            activeModId = "minecraft";
        }
        return LOG;
    }

    private static <T extends IForgeRegistryEntry<T>> void fire(Class<T> type, ForgeRegistry<T> registry)
    {
        int handlers = EVENT_BUS.post(new RegistryEvent.Register<>(type, registry));
        LOG.add("RegistryEvent.Register<" + type.getSimpleName() + "> to " + handlers + " handler(s): " + registry.getKeys().size() + " registered " + registry.getKeys());
    }

    /** A new world, the server's or (remote) the client's copy. */
    public static World world(boolean remote) { return new World(remote); }

    /** A survival player standing at x, z on the ground, looking along yaw (0 south, 90 west, 180 north, 270 east). */
    public static EntityPlayer player(World world, double x, double z, float yaw)
    {
        EntityPlayer player = spawn(new EntityPlayer(world), x, 64, z);
        player.rotationYaw = yaw;
        player.onGround = true;
        return player;
    }

    public static <T extends Entity> T spawn(T entity, double x, double y, double z)
    {
        entity.setPosition(x, y, z);
        entity.world.spawnEntity(entity);
        return entity;
    }

    /** Right-click on a block's side with the main hand: the block handles it, or else the held item is used on it. */
    public static boolean rightClick(EntityPlayer player, BlockPos pos, EnumFacing side)
    {
        World world = player.world;
        IBlockState state = world.getBlockState(pos);
        if(state.getBlock().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, side, 0.5F, 1.0F, 0.5F))
            return true;
        ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
        return !held.func_190926_b() && held.func_77973_b().onItemUse(player, world, pos, EnumHand.MAIN_HAND, side);
    }

    /** Sets the entity walking slowly on top of the block at pos, standing on its collision boxes. */
    public static void walkOnto(Entity entity, BlockPos pos)
    {
        IBlockState state = entity.world.getBlockState(pos);
        List<AxisAlignedBB> boxes = new ArrayList<>();
        AxisAlignedBB column = new AxisAlignedBB(pos.getX() + 0.2, pos.getY(), pos.getZ() + 0.2, pos.getX() + 0.8, pos.getY() + 1, pos.getZ() + 0.8);
        state.getBlock().func_185477_a(state, entity.world, pos, column, boxes, entity, false);
        entity.setPosition(pos.getX() + 0.5, boxes.stream().mapToDouble(b -> b.maxY).max().orElse(pos.getY()), pos.getZ() + 0.5);
        entity.onGround = true;
        entity.motionX = 0.001;
    }

    /** The tooltip lines of a stack on the client, with or without shift held. */
    public static List<String> tooltip(ItemStack stack, boolean shift)
    {
        GuiScreen.shiftDown = shift;
        List<String> lines = new ArrayList<>();
        stack.func_77973_b().addInformation(stack, null, lines, null);
        GuiScreen.shiftDown = false;
        return lines;
    }

    /** Middle-click on a block: the stack it gives. */
    public static ItemStack pickBlock(EntityPlayer player, BlockPos pos)
    {
        IBlockState state = player.world.getBlockState(pos);
        return state.getBlock().getPickBlock(state, null, player.world, pos, player);
    }
}
