/*
 * A message sent over the mod's play channel. Each implementation writes and reads its own fields
 * and handles itself; callServerConsumer hands the message to server code with the sending player.
 */
package com.mrcrayfish.furniture.network.message;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public interface IMessage<T>
{
    void encode(T message, FriendlyByteBuf buffer);

    T decode(FriendlyByteBuf buffer);

    void handle(T message, Supplier<NetworkEvent.Context> supplier);

    /**
     * Callers already run inside enqueueWork. A message without a sending player is ignored.
     */
    static <T> void callServerConsumer(T message, Supplier<NetworkEvent.Context> supplier, BiConsumer<ServerPlayer, T> consumer)
    {
        ServerPlayer player = supplier.get().getSender();
        if(player != null)
        {
            consumer.accept(player, message);
        }
    }
}
