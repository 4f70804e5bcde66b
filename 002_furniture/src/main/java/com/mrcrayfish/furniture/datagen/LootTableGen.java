/*
 * Block loot tables of the data run: every LegacyRegistry.DROP_SELF block drops itself, and a
 * block in DROP_AS drops the item given there instead.
 */
package com.mrcrayfish.furniture.datagen;

import com.mrcrayfish.furniture.legacy.LegacyRegistry;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.registries.RegistryObject;

public class LootTableGen extends LootTableProvider
{
    public LootTableGen(PackOutput output)
    {
        // No table is demanded by name, and the only sub-provider is the block loot one below, run
        // under the given loot context parameter set.
        super(output, Set.of(), List.of(new LootTableProvider.SubProviderEntry(BlockLoot::new, LootContextParamSets.f_81421_)));
    }

    private static class BlockLoot extends BlockLootSubProvider
    {
        private BlockLoot()
        {
            // The empty set marks no item as explosion-resistant.
            super(Set.of(), FeatureFlags.f_244332_);
        }

        @Override
        protected void m_245660_()
        {
            // Every entry is resolved with get(), so the blocks must be registered before tables
            // are generated.
            LegacyRegistry.DROP_SELF.forEach(block -> this.m_245724_(block.get()));
            LegacyRegistry.DROP_AS.forEach((block, drop) -> this.m_245644_(block.get(), drop.get()));
        }

        @Override
        protected Iterable<Block> getKnownBlocks()
        {
            // The known blocks must match those given a table above: a table for a block missing
            // here, or a listed block with a loot table left without one, stops the run.
            Set<Block> blocks = new LinkedHashSet<>();
            LegacyRegistry.DROP_SELF.forEach(block -> blocks.add(block.get()));
            // The LinkedHashSet drops a block that appears in both DROP_SELF and DROP_AS, keeping
            // it listed once.
            LegacyRegistry.DROP_AS.keySet().stream().map(RegistryObject::get).forEach(blocks::add);
            return blocks;
        }
    }
}
