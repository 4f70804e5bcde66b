// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Health with invulnerability ticks, equipment, potion effects, item use over ticks, gravity. */
public abstract class LivingEntity extends Entity
{
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20.0F;
    public int f_19802_;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand;
    private int useItemRemaining;
    /** Hands whose item broke (broadcastBreakEvent), in order. */
    public final List<InteractionHand> brokenItems = new ArrayList<>();
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public void m_21190_(InteractionHand hand) { brokenItems.add(hand); }

    public float m_21223_() { return health; }
    public float m_21233_() { return 20.0F; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public boolean m_21224_() { return health <= 0; }
    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** hurt: ignored while invulnerability ticks last (a bigger hit takes the difference), then 10 ticks of invulnerability. */
    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        if(m_9236_().m_5776_() || m_21224_() || amount <= 0) return false;
        if(f_19802_ > 10)
        {
            if(amount <= lastHurt) return false;
            m_21153_(health - (amount - lastHurt));
        }
        else
        {
            m_21153_(health - amount);
            f_19802_ = 20;
        }
        lastHurt = amount;
        if(health <= 0) m_142687_(RemovalReason.KILLED);
        return true;
    }
    private float lastHurt;

    /** A fall of more than three blocks raises landing particles on the server unless the block's Forge addLandingEffects handles them. */
    @Override
    protected void landed(BlockState state, BlockPos pos, float distance)
    {
        if(distance <= 3 || !(m_9236_() instanceof ServerLevel level)) return;
        int count = (int) (150 * Math.min(0.2 + Math.ceil(distance - 3) / 15.0, 2.5));
        if(!state.m_60734_().addLandingEffects(state, level, pos, state, this, count))
            level.m_8767_(LANDING, m_20185_(), m_20186_(), m_20189_(), count, 0, 0, 0, 0.15);
    }
    public static final SimpleParticleType LANDING = new SimpleParticleType("block");

    /** causeFallDamage: one point per block beyond three. */
    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source)
    {
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        if(damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    /** startSleeping: lies at the bed position. */
    public void m_5802_(BlockPos pos) { sleepingPos = pos; m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.6875, pos.m_123343_() + 0.5); m_20334_(0, 0, 0); }
    public boolean m_5803_() { return sleepingPos != null; }

    // Effects
    public boolean m_7292_(MobEffectInstance effect)
    {
        MobEffectInstance old = effects.get(effect.m_19544_());
        if(old == null || effect.m_19564_() > old.m_19564_() || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_())
        {
            effects.put(effect.m_19544_(), effect);
            return true;
        }
        return false;
    }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    /** Forge curePotionEffects: removes every effect the curative item cures (milk cures all). */
    public boolean curePotionEffects(ItemStack curativeItem)
    {
        boolean any = !effects.isEmpty();
        effects.values().removeIf(e -> e.isCurativeItem(curativeItem));
        return any;
    }

    /** eat: applies the food's effects by chance and uses one of the stack. */
    public ItemStack m_5584_(Level level, ItemStack stack)
    {
        if(stack.m_41614_())
        {
            if(!level.m_5776_())
            {
                for(var effect : stack.m_41720_().m_41473_().effects)
                {
                    if(level.f_46441_.m_188501_() < effect.chance()) m_7292_(effect.effect().get());
                }
            }
            if(!(this instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35937_)) stack.m_41774_(1);
        }
        return stack;
    }

    // Item use over ticks
    public void m_6672_(InteractionHand hand)
    {
        ItemStack stack = m_21120_(hand);
        if(!stack.m_41619_() && !m_6117_())
        {
            useItem = stack;
            usedHand = hand;
            useItemRemaining = stack.m_41779_();
        }
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public void m_5810_() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
    /** completeUsingItem: the item's finishUsingItem result replaces the used stack in its hand. */
    protected void m_8095_()
    {
        if(m_21120_(usedHand) == useItem) m_21008_(usedHand, useItem.m_41671_(m_9236_(), this));
        m_5810_();
    }

    /** tick: item use counts down, effects run out, invulnerability wears off, gravity pulls. */
    @Override
    public void m_8119_()
    {
        super.m_8119_();
        if(f_19802_ > 0) f_19802_--;
        if(m_6117_())
        {
            if(m_21120_(usedHand) != useItem) m_5810_();
            else if(--useItemRemaining <= 0) m_8095_();
        }
        effects.values().removeIf(e -> !e.m_19552_());
        if(!m_20159_())
        {
            var d = m_20184_();
            m_20334_(d.f_82479_ * 0.91, (d.f_82480_ - 0.08) * 0.98, d.f_82481_ * 0.91);
            move();
        }
    }
}
