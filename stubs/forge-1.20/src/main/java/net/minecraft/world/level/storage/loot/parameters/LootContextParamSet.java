// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/** The parameters a kind of loot table is rolled with. */
public record LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> allowed)
{
}
