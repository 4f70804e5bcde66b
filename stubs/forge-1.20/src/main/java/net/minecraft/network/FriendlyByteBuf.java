// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A byte buffer written then read in order. Compound tags travel beside the bytes as copies (the
 * stand-in has no binary NBT form), read back in the order written.
 */
public class FriendlyByteBuf
{
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(this.bytes);
    private final Deque<CompoundTag> tags = new ArrayDeque<>();
    private DataInputStream in;

    private DataInputStream in()
    {
        if(this.in == null)
            this.in = new DataInputStream(new ByteArrayInputStream(this.bytes.toByteArray()));
        return this.in;
    }

    private interface Read<T> { T read(DataInputStream in) throws IOException; }
    private interface Write { void write(DataOutputStream out) throws IOException; }

    private <T> T read(Read<T> read)
    {
        try { return read.read(this.in()); }
        catch(IOException e) { throw new IndexOutOfBoundsException("Read past the end of the buffer"); }
    }

    private FriendlyByteBuf write(Write write)
    {
        // Writing after a read has started throws here, unlike a Netty buffer, where writes and
        // reads may interleave.
        if(this.in != null)
            throw new IllegalStateException("Buffer already being read");
        try { write.write(this.out); }
        catch(IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public FriendlyByteBuf writeBoolean(boolean value) { return this.write(o -> o.writeBoolean(value)); }

    public boolean readBoolean() { return this.read(DataInputStream::readBoolean); }

    public FriendlyByteBuf writeFloat(float value) { return this.write(o -> o.writeFloat(value)); }

    public float readFloat() { return this.read(DataInputStream::readFloat); }

    /** writeVarInt: seven bits a byte, low first. */
    public FriendlyByteBuf m_130130_(int value)
    {
        return this.write(o -> {
            int v = value;
            while((v & ~0x7F) != 0)
            {
                o.writeByte((v & 0x7F) | 0x80);
                v >>>= 7;
            }
            o.writeByte(v);
        });
    }

    /** readVarInt */
    public int m_130242_()
    {
        return this.read(i -> {
            int value = 0;
            for(int shift = 0; ; shift += 7)
            {
                // A VarInt that is too long comes out as the IndexOutOfBoundsException from read,
                // not Minecraft's RuntimeException.
                if(shift >= 35)
                    throw new IOException("VarInt too big");
                byte b = i.readByte();
                value |= (b & 0x7F) << shift;
                if((b & 0x80) == 0)
                    return value;
            }
        });
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String value) { return this.write(o -> o.writeUTF(value)); }

    /** readUtf */
    public String m_130277_() { return this.read(i -> i.readUTF()); }

    /**
     * The id goes through writeUTF, which writes a two-byte length and modified UTF-8, not
     * Minecraft's VarInt length prefix.
     */
    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) { return this.m_130070_(id.toString()); }

    public ResourceLocation readResourceLocation() { return new ResourceLocation(this.m_130277_()); }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos pos)
    {
        // The position is written as three separate ints, where Minecraft packs it into one long.
        return this.write(o -> {
            o.writeInt(pos.m_123341_());
            o.writeInt(pos.m_123342_());
            o.writeInt(pos.m_123343_());
        });
    }

    /** readBlockPos */
    public BlockPos m_130135_() { return this.read(i -> new BlockPos(i.readInt(), i.readInt(), i.readInt())); }

    /** writeNbt: a copy of the tag, or null. */
    public FriendlyByteBuf m_130079_(CompoundTag tag)
    {
        this.writeBoolean(tag != null);
        if(tag != null)
            this.tags.addLast(tag.m_6426_());
        return this;
    }

    /** readNbt */
    public CompoundTag m_130260_() { return this.readBoolean() ? this.tags.removeFirst() : null; }

    /** writeItem: presence, item id, count and tag. */
    public FriendlyByteBuf m_130055_(ItemStack stack)
    {
        this.writeBoolean(!stack.m_41619_());
        if(!stack.m_41619_())
        {
            // The item is written by registry name with a VarInt count, where Minecraft writes a
            // numeric id and a single count byte.
            this.writeResourceLocation(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            this.m_130130_(stack.m_41613_());
            this.m_130079_(stack.m_41783_());
        }
        return this;
    }

    /** readItem */
    public ItemStack m_130267_()
    {
        if(!this.readBoolean())
            return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(this.readResourceLocation());
        ItemStack stack = new ItemStack(item, this.m_130242_());
        stack.m_41751_(this.m_130260_());
        return stack;
    }
}
