// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties
{
    public record Effect(Supplier<MobEffectInstance> effect, float chance) {}

    public final int nutrition;
    public final float saturationModifier;
    public final List<Effect> effects;

    private FoodProperties(int nutrition, float saturationModifier, List<Effect> effects)
    {
        this.nutrition = nutrition; this.saturationModifier = saturationModifier; this.effects = effects;
    }

    /**
     * Unlike the game's builder, this one has no meat, always-edible or fast-food settings.
     */
    public static class Builder
    {
        private int nutrition;
        private float saturationModifier;
        private final List<Effect> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float chance) { effects.add(new Effect(effect, chance)); return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, List.copyOf(effects)); }
    }
}
