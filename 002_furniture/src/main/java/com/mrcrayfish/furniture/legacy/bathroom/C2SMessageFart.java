/*
 * Carries an empty request from client to server. Once it runs on the server thread, it plays a
 * random fart sound and fires the PLAYER_FART trigger. Both happen only while the sending player
 * is seated on a toilet, and that check is made on the server, not the client.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.network.message.IMessage;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client to enact upon the client's action of farting.
 */
public class C2SMessageFart implements IMessage<C2SMessageFart>
{
    /**
     * The message has no fields, so nothing is written here and decode needs no reads.
     */
    @Override
    public void encode(C2SMessageFart message, FriendlyByteBuf buffer)
    {
    }

    @Override
    public C2SMessageFart decode(FriendlyByteBuf buffer)
    {
        return new C2SMessageFart();
    }

    @Override
    public void handle(C2SMessageFart message, Supplier<NetworkEvent.Context> supplier)
    {
        // World changes happen only inside the queued work, where IMessage.callServerConsumer
        // hands the player to handleOnServer.
        supplier.get().enqueueWork(() -> IMessage.callServerConsumer(message, supplier, C2SMessageFart::handleOnServer));
        supplier.get().setPacketHandled(true);
    }

    private static void handleOnServer(ServerPlayer player, C2SMessageFart message)
    {
        if(ToiletBlock.isSeatedOnToilet(player))
        {
            // Volume is fixed at 0.75, while both the sound choice and the pitch come from the
            // player's random source, so repeats vary.
            player.m_9236_().m_5594_(null, player.m_20183_(), LegacySounds.randomFart(player.m_217043_()), SoundSource.BLOCKS, 0.75F, player.m_217043_().m_188501_());
            LegacyTriggers.PLAYER_FART.trigger(player);
        }
    }
}
