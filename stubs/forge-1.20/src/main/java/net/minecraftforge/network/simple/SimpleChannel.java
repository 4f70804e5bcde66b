// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/** Messages by index and class; sending encodes to bytes, the receiving side reads the index, decodes and handles. */
public class SimpleChannel
{
    public record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    public final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new LinkedHashMap<>();
    private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();
    /** Messages refused on arrival (sent the wrong way), by class name. */
    public final List<String> dropped = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction)
    {
        if(this.byIndex.containsKey(index) || this.byType.containsKey(type))
            throw new IllegalArgumentException("Message index " + index + " or class " + type.getName() + " registered twice on " + this.name);
        Message<M> message = new Message<>(index, type, encoder, decoder, handler, direction);
        this.byIndex.put(index, message);
        this.byType.put(type, message);
    }

    /**
     * Not a method of Forge's SimpleChannel; it returns a copy of the registrations in index
     * order.
     */
    public List<Message<?>> messages() { return List.copyOf(this.byIndex.values()); }

    /** Sends from the client player to the server player of the running game (Connection.toServer). */
    public <M> void sendToServer(M message)
    {
        Connection connection = Connection.toServer;
        if(connection == null)
            throw new IllegalStateException("No server connection");
        // Unlike Forge, which sends the bytes over the connection and handles them later on the
        // receiving side, this stub decodes and runs the handler inside this call, so the handler
        // has finished when sendToServer returns.
        this.deliver(this.encode(message), new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, connection.player));
    }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M message)
    {
        Message<M> registered = (Message<M>) this.byType.get(message.getClass());
        if(registered == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + this.name);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.m_130130_(registered.index);
        registered.encoder.accept(message, buffer);
        return buffer;
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(FriendlyByteBuf buffer, NetworkEvent.Context context)
    {
        Message<M> registered = (Message<M>) this.byIndex.get(buffer.m_130242_());
        if(registered.direction.isPresent() && registered.direction.get() != context.getDirection())
        {
            this.dropped.add(registered.type.getName());
            return;
        }
        M decoded = registered.decoder.apply(buffer);
        registered.handler.accept(decoded, () -> context);
    }
}
