// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

/** A kind of menu with the factory the client uses to make its copy. */
public class MenuType<T extends AbstractContainerMenu>
{
    public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int windowId, Inventory inventory); }

    /** The host's own menu types; the game registers them with the mod's. */
    public static final Map<ResourceLocation, MenuType<?>> VANILLA = new LinkedHashMap<>();
    public static final MenuType<ChestMenu> f_39957_ = vanilla("generic_9x1", (id, inv) -> new ChestMenu(MenuType.f_39957_, id, inv, new SimpleContainer(9), 1));

    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    /** Forge create with the opener's extra data (may be null). */
    public T create(int windowId, Inventory inventory, FriendlyByteBuf extraData)
    {
        return constructor instanceof IContainerFactory<T> factory ? factory.create(windowId, inventory, extraData) : constructor.create(windowId, inventory);
    }

    private static <T extends AbstractContainerMenu> MenuType<T> vanilla(String name, MenuSupplier<T> constructor)
    {
        MenuType<T> type = new MenuType<>(constructor);
        VANILLA.put(new ResourceLocation("minecraft", name), type);
        return type;
    }
}
