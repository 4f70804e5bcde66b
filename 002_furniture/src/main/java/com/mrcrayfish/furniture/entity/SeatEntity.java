/*
 * An invisible entity a player rides to sit on a furniture block. It sits inside the block's cell,
 * so its block position is the seat block, and removes itself once nobody rides it or the block it
 * was made for is gone; comparators next to the block are then updated.
 */
package com.mrcrayfish.furniture.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SeatEntity extends Entity
{
    public static final DeferredRegister<EntityType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "furniture_restored");
    public static final RegistryObject<EntityType<SeatEntity>> TYPE = REGISTER.register("seat", () -> EntityType.Builder.<SeatEntity>m_20704_(SeatEntity::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("seat"));

    /**
     * The block the seat was made for; null for a seat loaded from a save, which is therefore gone
     * on its first tick.
     */
    private Block block;

    public SeatEntity(EntityType<?> type, Level level)
    {
        super(type, level);
    }

    /**
     * Seats the player on the server when nobody sits at pos yet and the player rides nothing. The
     * seat and its rider face away from the given direction.
     */
    public static InteractionResult create(Level level, BlockPos pos, double yOffset, Player player, Direction direction)
    {
        if(!level.m_5776_() && !player.m_20159_() && level.m_45976_(SeatEntity.class, new AABB(pos)).isEmpty())
        {
            SeatEntity seat = new SeatEntity(TYPE.get(), level);
            seat.block = level.m_8055_(pos).m_60734_();
            seat.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + yOffset, pos.m_123343_() + 0.5);
            float yaw = direction.m_122424_().m_122435_();
            seat.m_146922_(yaw);
            player.m_146922_(yaw);
            level.m_7967_(seat);
            player.m_20329_(seat);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        Level level = this.m_9236_();
        BlockPos pos = this.m_20183_();
        if(!level.m_5776_() && (this.m_20197_().isEmpty() || level.m_8055_(pos).m_60734_() != this.block))
        {
            this.m_146870_();
            level.m_46717_(pos, level.m_8055_(pos).m_60734_());
        }
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {}

    @Override
    protected void m_7380_(CompoundTag tag) {}

    @Override
    public Packet<ClientGamePacketListener> m_5654_()
    {
        return new ClientboundAddEntityPacket(this);
    }
}
