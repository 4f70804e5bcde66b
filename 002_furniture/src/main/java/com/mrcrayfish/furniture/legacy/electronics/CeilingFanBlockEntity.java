/*
 * Holds a ceiling fan's powered flag and its client-side spin. The powered flag and the tuning
 * values are saved and also sent in the update tag, so a change made on the server reaches the
 * client. There, clientTick speeds up or slows the blades and advances the angle. The renderer
 * reads getRotation with the partial tick to draw smooth motion between ticks.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class CeilingFanBlockEntity extends BlockEntity {
    private boolean powered;
    /**
     * Cap in degrees per tick; with acceleration 0.25, a fan starting at rest reaches the 30 cap
     * after 120 powered ticks.
     */
    private float maxSpeed = 30F;
    private float acceleration = 0.25F;
    /**
     * currentSpeed and both rotation angles are not saved, so a reloaded fan starts at rest at
     * angle 0.
     */
    private float currentSpeed;
    private float prevFanRotation;
    private float fanRotation;

    public CeilingFanBlockEntity(BlockPos pos, BlockState state) {
        super(ElectronicsContent.CEILING_FAN_ENTITY.get(), pos, state);
    }

    public boolean isPowered() {
        return powered;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
        // Marks the entity dirty for saving. Once it is in a level, it sends a block update with
        // the same old and new state so clients get the fresh update tag; the null check covers
        // calls made before a level is set.
        this.m_6596_();
        if(this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public float getRotation(float partialTicks) {
        // Linear interpolation: prev 10, current 40 and partialTicks 0.5 give 25.
        return this.prevFanRotation + ((this.fanRotation - this.prevFanRotation) * partialTicks);
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, CeilingFanBlockEntity fan) {
        // Stores last tick's angle first so getRotation can interpolate between it and the new
        // one.
        fan.prevFanRotation = fan.fanRotation;
        if(fan.powered) {
            fan.currentSpeed = Math.min(fan.currentSpeed + fan.acceleration, fan.maxSpeed);
        } else {
            // An unpowered fan loses 5% of its speed per tick, so 30 falls to about 18 after 10
            // ticks and then keeps shrinking toward 0.
            fan.currentSpeed *= 0.95F;
        }
        fan.fanRotation += fan.currentSpeed;
        // Both angles drop by 360 together, so their gap and the interpolation stay intact:
        // current 380 and prev 350 become 20 and -10, still 30 apart.
        if(fan.fanRotation >= 360) {
            fan.fanRotation -= 360;
            fan.prevFanRotation -= 360;
        }
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128379_("powered", this.powered);
        compound.m_128350_("maxSpeed", this.maxSpeed);
        compound.m_128350_("acceleration", this.acceleration);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // 5 is the float tag type
        if(compound.m_128425_("maxSpeed", 5)) {
            // Only a float tag replaces the field; a missing or differently typed tag keeps the
            // defaults of 30 and 0.25.
            this.maxSpeed = compound.m_128457_("maxSpeed");
        }
        if(compound.m_128425_("acceleration", 5)) {
            this.acceleration = compound.m_128457_("acceleration");
        }
        // Read without a type check, so a missing key gives false.
        this.powered = compound.m_128471_("powered");
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag carries the full saved data, so powered, maxSpeed and acceleration all
        // reach clients.
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // Packet built from the update tag above; it carries the data that setPowered's block
        // update delivers to clients.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public AABB getRenderBoundingBox() {
        // Grows the render box by 2 blocks on each side so the blades, drawn wider than the block,
        // are not culled while the block itself is off screen.
        return new AABB(this.f_58858_).m_82400_(2);
    }
}
