// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/** A living entity: carries potion effects, one per potion id. */
public class EntityLivingBase extends Entity {
    private final Map<Integer, PotionEffect> effects = new LinkedHashMap<>();

    public EntityLivingBase(World world) { super(world); }

    /** The active effects, live: removing through the iterator removes the effect. */
    public Collection<PotionEffect> func_70651_bq() { return effects.values(); }

    public void func_82170_o(int potionId) { effects.remove(potionId); }

    /** Adds an effect; one already active is kept unless the new one is stronger, or as strong and longer. */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = effects.get(effect.func_76456_a());
        if (old == null || effect.getAmplifier() > old.getAmplifier()
                || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration()) {
            effects.put(effect.func_76456_a(), effect);
        }
    }

    public PotionEffect effect(int potionId) { return effects.get(potionId); }
}
