// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** The server side player; it opens menus and collects the advancement criteria it triggered. */
public class ServerPlayer extends Player
{
    /** Set by the game to mirror a menu opened here onto the client (null when there is none). */
    public static MenuHook menuHook;
    public interface MenuHook { void opened(ServerPlayer player, AbstractContainerMenu menu, Component title); void closed(ServerPlayer player); }

    private int containerCounter;
    /** Ids of the criteria triggers fired for this player, in order. */
    public final List<ResourceLocation> triggered = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }

    /** openMenu: closes the open menu, makes the provider's menu with the next window id and mirrors it. */
    @Override
    public OptionalInt m_5893_(MenuProvider provider)
    {
        if(provider == null) return OptionalInt.empty();
        if(f_36096_ != f_36095_) m_6915_();
        int id = nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, m_150109_(), this);
        if(menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        if(menuHook != null) menuHook.opened(this, menu, provider.m_5446_());
        return OptionalInt.of(id);
    }

    /** tick: the open menu sends its changes to the client. */
    @Override
    public void m_8119_()
    {
        super.m_8119_();
        f_36096_.m_38946_();
    }

    @Override
    public void m_6915_()
    {
        super.m_6915_();
        if(menuHook != null) menuHook.closed(this);
    }
}
