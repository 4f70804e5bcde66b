// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.storage.loot.parameters;

/** A kind of loot table (the parameters it is rolled with; nothing here checks them). */
public class LootContextParamSet {}
