// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks
{
    /** Opens the same menu on the client twin of a server player (set by standin.Game when it has a client). */
    public interface ClientOpener { void open(ServerPlayer player, AbstractContainerMenu serverMenu, FriendlyByteBuf extraData, MenuProvider provider); }

    public static ClientOpener clientOpener;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos)
    {
        openScreen(player, provider, buffer -> buffer.m_130064_(pos));
    }

    /** Creates the server menu through the provider; the client makes its own through the menu type's factory from the written data. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData)
    {
        if(player.f_36096_ != player.f_36095_)
            player.m_6915_();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if(menu == null)
            return;
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        if(extraData != null)
            extraData.accept(buffer);
        player.f_36096_ = menu;
        if(clientOpener != null)
            clientOpener.open(player, menu, buffer, provider);
    }
}
