// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event
{
    /** Only registered mappings receive key presses (Minecraft.pressKey). */
    public void register(KeyMapping mapping)
    {
        Minecraft.m_91087_().keyMappings.add(mapping);
    }
}
