/*
 * Client key handling for the bathroom. A key mapping is registered on the mod bus, and a tick
 * listener on the Forge bus turns presses into a C2SMessageFart while the player sits on a toilet.
 * Two nested subscribers are needed because key registration and per-tick input arrive on
 * different event buses.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.network.PacketHandler;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furniture_restored", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BathroomKeys
{
    public static final KeyMapping FART = new KeyMapping("key.furniture_restored.fart", 71, "keys.furniture_restored.category");

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event)
    {
        event.register(FART);
    }

    @Mod.EventBusSubscriber(modid = "furniture_restored", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class Input
    {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event)
        {
            // Client ticks fire at both start and end; handling only END keeps each press from
            // being processed twice.
            if(event.phase != TickEvent.Phase.END)
                return;
            // Read once per tick; it is null when no world is loaded, and then presses are used up
            // without sending anything.
            Player player = Minecraft.m_91087_().f_91074_;
            // Repeats while the mapping reports a pending press, so every press is used up here.
            // Presses made while not seated send nothing and do not wait for later ticks.
            while(FART.m_90859_())
            {
                if(player != null && ToiletBlock.isSeatedOnToilet(player))
                {
                    PacketHandler.getPlayChannel().sendToServer(new C2SMessageFart());
                }
            }
        }
    }
}
