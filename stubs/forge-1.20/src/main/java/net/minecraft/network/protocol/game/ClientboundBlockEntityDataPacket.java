// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.network.protocol.game;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** A block entity's data for the client's copy at the same position (a copy of the tag, taken when made). */
public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener>
{
    private final BlockPos pos;
    private final BlockEntityType<?> type;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, CompoundTag tag)
    {
        this.pos = pos;
        this.type = type;
        this.tag = tag == null ? null : tag.m_6426_();
    }

    /** create(blockEntity, tagMaker) */
    public static ClientboundBlockEntityDataPacket m_195642_(BlockEntity blockEntity, Function<BlockEntity, CompoundTag> tagMaker)
    {
        return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), blockEntity.m_58903_(), tagMaker.apply(blockEntity));
    }

    /** create(blockEntity) with its update tag */
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity)
    {
        return m_195642_(blockEntity, BlockEntity::m_5995_);
    }

    public BlockPos getPos() { return this.pos; }

    public BlockEntityType<?> getType() { return this.type; }

    /** getTag */
    public CompoundTag m_131708_() { return this.tag; }

    public void handle(ClientGamePacketListener listener) { listener.handleBlockEntityData(this); }
}
