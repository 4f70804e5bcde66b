/*
 * Carries one start-or-stop flag from the client to the server and applies it to whatever menu the
 * sending player has open, as long as that menu supports machine control. The flag travels as a
 * single boolean, so encode and decode must keep the same order.
 */
package com.mrcrayfish.furniture.legacy.kitchen.network;

import com.mrcrayfish.furniture.legacy.kitchen.menu.MachineControlMenu;
import com.mrcrayfish.furniture.network.message.IMessage;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class C2SMessageMachineControl implements IMessage<C2SMessageMachineControl>
{
    private boolean start;

    /**
     * Leaves start false; decode builds a new message and never reads this instance's field.
     */
    public C2SMessageMachineControl() {}

    public C2SMessageMachineControl(boolean start)
    {
        this.start = start;
    }

    @Override
    public void encode(C2SMessageMachineControl message, FriendlyByteBuf buffer)
    {
        buffer.writeBoolean(message.start);
    }

    @Override
    public C2SMessageMachineControl decode(FriendlyByteBuf buffer)
    {
        return new C2SMessageMachineControl(buffer.readBoolean());
    }

    @Override
    public void handle(C2SMessageMachineControl message, Supplier<NetworkEvent.Context> supplier)
    {
        // The work is queued rather than run inline because it touches the player's open menu.
        supplier.get().enqueueWork(() -> {
            IMessage.callServerConsumer(message, supplier, (player, msg) -> {
                AbstractContainerMenu containerMenu = player.f_36096_;
                // Both the interface check and the menu's own check against this player must pass;
                // otherwise the message is dropped without effect.
                if(containerMenu instanceof MachineControlMenu menu && player.f_36096_.m_6875_(player)) {
                    if(msg.start) {
                        menu.startMachine();
                    } else {
                        menu.stopMachine();
                    }
                }
            });
        });
        // Marked handled at once, before the queued work has run.
        supplier.get().setPacketHandled(true);
    }
}
