// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.eventbus.api;

public interface IEventBus
{
    /** An Object's @SubscribeEvent instance methods, or a Class's static ones, each taking one Event subtype. */
    void register(Object target);

    /** Calls every listener whose parameter type the event is an instance of; true if it ended canceled. */
    boolean post(Event event);
}
