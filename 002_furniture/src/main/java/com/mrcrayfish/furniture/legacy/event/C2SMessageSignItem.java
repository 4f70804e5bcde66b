/*
 * Handles a client request with no payload that signs the mail item held in the main hand. On the
 * server thread it checks the open menu and the item. It then swaps in the signed variant, which
 * carries the old tag plus the player's name as author.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.network.message.IMessage;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class C2SMessageSignItem implements IMessage<C2SMessageSignItem>
{
    @Override
    public void encode(C2SMessageSignItem message, FriendlyByteBuf buffer) {}

    @Override
    public C2SMessageSignItem decode(FriendlyByteBuf buffer)
    {
        return new C2SMessageSignItem();
    }

    @Override
    public void handle(C2SMessageSignItem message, Supplier<NetworkEvent.Context> supplier)
    {
        // The signing is deferred to the main thread before it touches the player or the world.
        supplier.get().enqueueWork(() -> IMessage.callServerConsumer(message, supplier, (player, m) -> sign(player)));
        supplier.get().setPacketHandled(true);
    }

    private static void sign(ServerPlayer player)
    {
        ItemStack stack = player.m_21205_();
        // The open menu must be a MailItemMenu for this exact stack, so a request made with
        // another menu open or a different item held does nothing.
        if(!(player.f_36096_ instanceof MailItemMenu menu) || !menu.isFor(stack))
            return;
        if(!(stack.m_41720_() instanceof IAuthored authored) || MailStorage.isSigned(stack))
            return;
        // An empty item is not signed; the player gets the layout's message instead.
        if(menu.isContentEmpty())
        {
            player.m_213846_(Component.m_237115_(menu.getLayout().emptyMessage()));
            return;
        }
        ItemStack signed = new ItemStack(authored.getSignedItem());
        if(stack.m_41783_() != null)
        {
            // The tag is copied first so the contents carry over, and the author is set afterwards
            // so the copy cannot overwrite it.
            signed.m_41751_(stack.m_41783_().m_6426_());
        }
        MailStorage.setAuthor(signed, player.m_7755_().getString());
        // Overwrites the selected hotbar slot, which holds the main-hand stack read above. The
        // menu is then pointed at the new stack before it is closed.
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, signed);
        menu.replaceStack(signed);
        player.m_6915_();
    }
}
