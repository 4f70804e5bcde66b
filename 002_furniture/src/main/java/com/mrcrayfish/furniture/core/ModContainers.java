/*
 * The mod's menu types. A factory that reads extra data (IContainerFactory) gets the buffer the
 * opener wrote; a plain supplier ignores it.
 */
package com.mrcrayfish.furniture.core;

import com.mrcrayfish.furniture.inventory.container.FreezerMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModContainers
{
    public static final DeferredRegister<MenuType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "furniture_restored");

    /**
     * FreezerMenu::new is bound here as a two-argument MenuSupplier, so it picks the (windowId,
     * inventory) constructor and is no IContainerFactory; register wraps it, and the client's menu
     * is built over an empty container whatever the opener wrote.
     */
    public static final RegistryObject<MenuType<FreezerMenu>> FREEZER = register("freezer", FreezerMenu::new);

    public static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> register(String name, MenuType.MenuSupplier<T> factory)
    {
        // The menu type is made inside the supplier, so only when the registry fires; a factory
        // that is no IContainerFactory is wrapped in one that drops the buffer.
        return REGISTER.register(name, () -> IForgeMenuType.create(factory instanceof IContainerFactory<T> containerFactory ? containerFactory : (windowId, inventory, data) -> factory.create(windowId, inventory)));
    }
}
