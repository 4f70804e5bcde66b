// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities
{
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("item_handler");
}
