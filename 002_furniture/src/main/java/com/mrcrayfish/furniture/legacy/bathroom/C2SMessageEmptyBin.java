/*
 * Client-to-server request to empty the bin the sender has open. It carries no data, so encode
 * writes nothing and decode just makes a new instance. The server finds the target through the
 * player's open menu, so no position is sent.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.network.message.IMessage;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class C2SMessageEmptyBin implements IMessage<C2SMessageEmptyBin>
{
    @Override
    public void encode(C2SMessageEmptyBin message, FriendlyByteBuf buffer) {}

    @Override
    public C2SMessageEmptyBin decode(FriendlyByteBuf buffer)
    {
        return new C2SMessageEmptyBin();
    }

    @Override
    public void handle(C2SMessageEmptyBin message, Supplier<NetworkEvent.Context> supplier)
    {
        // Work is queued so the menu is touched on the server's main thread rather than the
        // network thread.
        supplier.get().enqueueWork(() -> {
            IMessage.callServerConsumer(message, supplier, C2SMessageEmptyBin::handleOnServer);
        });
        supplier.get().setPacketHandled(true);
    }

    private static void handleOnServer(ServerPlayer player, C2SMessageEmptyBin message)
    {
        // Acts only if the open menu is a BinMenu that still passes its validity check; otherwise
        // the request is dropped.
        if(player.f_36096_ instanceof BinMenu menu && menu.m_6875_(player))
        {
            menu.empty();
        }
    }
}
