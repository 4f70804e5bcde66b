/*
 * Owns the mod's play channel. Each register call adds one message type under the next id, so
 * both sides must register in the same order.
 */
package com.mrcrayfish.furniture.network;

import com.mrcrayfish.furniture.network.message.IMessage;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler
{
    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel PLAY_CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("furniture_restored", "play"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    private static int nextId = 0;

    public static <T> void register(Class<T> type, IMessage<T> message, NetworkDirection direction)
    {
        PLAY_CHANNEL.registerMessage(nextId++, type, message::encode, message::decode, message::handle, Optional.of(direction));
    }

    public static SimpleChannel getPlayChannel()
    {
        return PLAY_CHANNEL;
    }
}
