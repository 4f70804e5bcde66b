// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets
{
    /** BLOCK */
    public static final LootContextParamSet f_81421_ = new LootContextParamSet();
}
