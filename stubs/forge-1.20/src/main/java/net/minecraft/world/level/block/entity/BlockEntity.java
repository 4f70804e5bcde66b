// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;

/** Data kept at a block position; saved to and loaded from a CompoundTag. */
public abstract class BlockEntity
{
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return this.type; }
    public BlockPos m_58899_() { return this.f_58858_; }
    public BlockState m_58900_() { return this.blockState; }
    @Nullable public Level m_58904_() { return this.f_58857_; }
    public void setLevel(Level level) { this.f_58857_ = level; }
    public void setBlockState(BlockState state) { this.blockState = state; }
    public boolean isRemoved() { return this.f_58859_; }
    public void setRemoved() { this.f_58859_ = true; this.invalidateCaps(); }
    public void clearRemoved() { this.f_58859_ = false; }

    /**
     * Loading does nothing here, unlike Forge, whose base load reads the entity's ForgeData and
     * ForgeCaps entries; saving likewise writes neither.
     */
    public void m_142466_(CompoundTag tag) {}

    protected void m_183515_(CompoundTag tag) {}

    public final CompoundTag m_187482_()
    {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    public final CompoundTag m_187481_()
    {
        CompoundTag tag = this.m_187482_();
        ResourceLocation id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(this.type);
        if(id == null) throw new IllegalStateException(this.getClass() + " is missing a mapping");
        tag.m_128359_("id", id.toString());
        return tag;
    }

    public final CompoundTag m_187480_()
    {
        CompoundTag tag = this.m_187481_();
        tag.m_128405_("x", this.f_58858_.m_123341_());
        tag.m_128405_("y", this.f_58858_.m_123342_());
        tag.m_128405_("z", this.f_58858_.m_123343_());
        return tag;
    }

    /** Tag for a client's first view of this block entity. */
    public CompoundTag m_5995_() { return new CompoundTag(); }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() { return this.getUpdatePacket(); }

    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }

    /** The level hears that this changed: marks it dirty and updates comparators. */
    public void m_6596_()
    {
        if(this.f_58857_ != null)
        {
            this.f_58857_.m_151543_(this.f_58858_);
            if(!this.blockState.m_60795_()) this.f_58857_.m_46717_(this.f_58858_, this.blockState.m_60734_());
        }
    }

    // ---- Forge ----

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }
    /**
     * Capabilities are absent in this stub: getCapability always gives an empty LazyOptional, and
     * invalidateCaps and reviveCaps do nothing, unlike Forge, which serves and invalidates
     * attached capability providers.
     */
    public void invalidateCaps() {}
    public void reviveCaps() {}
    public void onLoad() {}

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet)
    {
        CompoundTag tag = packet.m_131708_();
        if(tag != null) this.m_142466_(tag);
    }


    public AABB getRenderBoundingBox() { return new AABB(this.f_58858_.m_7918_(-1, 0, -1), this.f_58858_.m_7918_(1, 1, 1)); }
}
