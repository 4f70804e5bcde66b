// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * An entity: position, rotation, delta movement, fall distance, fire, riding and removal.
 * Plain entities do not move on their own; {@link #move} (used by living and item entities) applies
 * gravity and lands on block collision boxes, calling the block's fallOn and updateEntityAfterFallOn.
 */
public abstract class Entity
{
    /**
     * Only two removal reasons exist here; the public enum also has the unloading and
     * dimension-change ones.
     */
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    public float f_19789_;
    private RemovalReason removalReason;
    private int remainingFireTicks = -1;
    private boolean shiftKeyDown;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    protected final RandomSource random = RandomSource.m_216327_();
    public int f_19797_;
    /** System and action-bar messages this entity was sent, in order. */
    public final List<Component> messages = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    /**
     * This and the next three have bodies here; the public class declares them abstract.
     */
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Packet<ClientGamePacketListener> m_5654_() { return null; }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_20219_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public AABB m_20191_()
    {
        float w = type == null ? 0.6F : type.width / 2, h = type == null ? 1.8F : type.height;
        return new AABB(x - w, y, z - w, x + w, y + h, z + w);
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }

    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }

    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    /**
     * Crouching mirrors the shift flag here; the public class checks for the crouching pose.
     */
    public boolean m_6047_() { return shiftKeyDown; }
    /** isSuppressingBounce */
    public boolean m_20162_() { return false; }

    public Component m_7755_() { return Component.m_237115_(type == null ? "entity" : type.m_20675_()); }
    public Component m_5446_() { return m_7755_(); }
    public void m_213846_(Component message) { messages.add(message); }

    public boolean m_6084_() { return !m_213877_(); }
    public boolean m_213877_() { return removalReason != null; }
    public void m_142687_(RemovalReason reason)
    {
        if(removalReason != null) return;
        removalReason = reason;
        m_20153_();
        m_8127_();
    }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * No fire-protection reduction applies here, unlike the public class, which reduces it for
     * living entities.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public void m_20095_() { remainingFireTicks = 0; }
    /** thunderHit: an entity not burning is set alight for 8 seconds; a burning one burns a tick longer. */
    public void m_8038_(ServerLevel level, LightningBolt bolt) { if(++remainingFireTicks == 0) m_20254_(8); }

    // Riding
    public Entity m_20202_() { return vehicle; }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20329_(Entity other) { return m_7998_(other, false); }
    public boolean m_7998_(Entity other, boolean force)
    {
        if(other == this || other.m_213877_() || vehicle == other) return false;
        for(Entity e = other; e != null; e = e.vehicle) if(e == this) return false;
        if(vehicle != null) m_8127_();
        vehicle = other;
        other.passengers.add(this);
        // The rider sits at the vehicle's exact position; the public class offsets it by the
        // vehicle's ride height.
        m_6034_(other.x, other.y, other.z);
        return true;
    }
    public void m_8127_()
    {
        if(vehicle != null)
        {
            Entity old = vehicle;
            vehicle = null;
            old.passengers.remove(this);
            m_6034_(old.x, old.y + 1, old.z);
        }
    }
    public void m_20153_() { for(Entity e : List.copyOf(passengers)) e.m_8127_(); }

    /** tick: fire burns down and a rider keeps to its vehicle. */
    public void m_8119_()
    {
        f_19797_++;
        // Fire only counts down here; the public class also deals burn damage every 20 ticks.
        if(remainingFireTicks > 0) remainingFireTicks--;
        if(vehicle != null) m_6034_(vehicle.x, vehicle.y, vehicle.z);
    }

    /** Moves by the delta: falls onto the highest collision box top in the cells crossed, then calls fallOn / updateEntityAfterFallOn. */
    protected void move()
    {
        Vec3 d = deltaMovement;
        double ny = y + d.f_82480_;
        boolean hit = false;
        // Only downward moves collide, and only in the one block column at the destination; the
        // public move takes a mover type and collides on every axis.
        if(d.f_82480_ <= 0)
        {
            double top = Double.NEGATIVE_INFINITY;
            BlockPos landPos = null;
            int bx = (int) Math.floor(x + d.f_82479_), bz = (int) Math.floor(z + d.f_82481_);
            for(int by = (int) Math.floor(y + 1e-6); by >= (int) Math.floor(ny) - 1; by--)
            {
                BlockPos pos = new BlockPos(bx, by, bz);
                for(AABB box : level.m_8055_(pos).getCollisionShape(level, pos).m_83299_())
                {
                    double t = by + box.f_82292_;
                    if(t <= y + 1e-6 && t >= ny && t > top) { top = t; landPos = pos; }
                }
            }
            if(landPos != null)
            {
                ny = top;
                hit = true;
                BlockState state = level.m_8055_(landPos);
                m_6034_(x + d.f_82479_, ny, z + d.f_82481_);
                if(f_19789_ > 0) { landed(state, landPos, f_19789_); state.m_60734_().m_142072_(level, state, landPos, this, f_19789_); }
                f_19789_ = 0;
                state.m_60734_().m_5548_(level, this);
            }
        }
        if(!hit)
        {
            if(d.f_82480_ < 0) f_19789_ -= (float) d.f_82480_;
            m_6034_(x + d.f_82479_, ny, z + d.f_82481_);
        }
    }

    /** Landing from a fall, before the block's fallOn. */
    protected void landed(BlockState state, BlockPos pos, float distance) {}

    /** causeFallDamage: plain entities take none. */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
}
