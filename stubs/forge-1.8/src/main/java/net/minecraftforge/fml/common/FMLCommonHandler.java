// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();
    /** Set by the launcher for each boot. */
    public Side side = Side.CLIENT;

    public static FMLCommonHandler instance() { return INSTANCE; }

    /** The FML bus: crafting and smelting events. */
    public EventBus bus() { return bus; }

    public Side getSide() { return side; }
}
