// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.function.Predicate;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/** A trigger whose instances carry no conditions beyond the predicate it is fired with; a match is recorded on the player. */
public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T>
{
    protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

    /** trigger: only a registered trigger reaches the player. */
    protected void m_66234_(ServerPlayer player, Predicate<T> test)
    {
        if(CriteriaTriggers.CRITERIA.get(m_7295_()) != this) return;
        T instance = m_7214_(new JsonObject(), ContextAwarePredicate.f_285567_, new DeserializationContext());
        if(test.test(instance)) player.triggered.add(m_7295_());
    }
}
