// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTrigger<T>
{
    ResourceLocation m_7295_();
}
