/*
 * Stores the dye colour for a digital clock's time text, saving it and sending it to clients so
 * the renderer can draw with it.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class DigitalClockBlockEntity extends BlockEntity {
    /**
     * White until a dye is applied or a saved colour is loaded.
     */
    private DyeColor textColor = DyeColor.WHITE;

    public DigitalClockBlockEntity(BlockPos pos, BlockState state) {
        super(ElectronicsContent.DIGITAL_CLOCK_ENTITY.get(), pos, state);
    }

    public DyeColor getTextColor() {
        return textColor;
    }

    public void setTextColor(DyeColor textColor) {
        this.textColor = textColor;
        // Marks the entity dirty for saving, then sends a block update so clients receive the new
        // colour; the update is skipped while the entity has no level.
        this.m_6596_();
        if(this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Stored as the colour's numeric id, narrowed to a byte.
        compound.m_128344_("textColor", (byte) this.textColor.m_41060_());
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // 1 is the byte tag type
        if(compound.m_128425_("textColor", 1)) {
            // A missing or non-byte tag keeps the current colour.
            this.textColor = DyeColor.m_41053_(compound.m_128445_("textColor"));
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full saved data, so textColor reaches the client.
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
