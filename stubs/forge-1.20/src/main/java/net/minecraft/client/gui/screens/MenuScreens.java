// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.gui.screens;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens
{
    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen>
    {
        U create(T menu, Inventory inventory, Component title);
    }

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor)
    {
        if(Minecraft.m_91087_().screens.putIfAbsent(type, constructor) != null)
            throw new IllegalStateException("Duplicate screen registration for " + type);
    }

    /**
     * Opens the client menu in the screen registered for its type: the client player's menu becomes
     * it and the screen becomes Minecraft's current one. Null (nothing opened) when no screen is registered.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Screen open(MenuType<T> type, T menu, Component title)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) minecraft.screens.get(type);
        if(constructor == null)
            return null;
        Screen screen = constructor.create(menu, minecraft.f_91074_.m_150109_(), title);
        minecraft.f_91074_.f_36096_ = menu;
        minecraft.setScreen(screen);
        return screen;
    }
}
