/*
 * Builds block tag data for the mod in one pass. It fills the mod's picket fence, gate and hedge
 * tags from fixed block lists, and builds the upgraded fence and gate tags from GeneratorData
 * variants. It then nests those fence and gate tags inside BlockTags tags and assigns blocks to
 * BlockTags tags by sound type. Nothing is kept between calls; every tag comes from the builders
 * obtained inside m_6577_.
 */
package com.mrcrayfish.furniture.datagen;

import com.mrcrayfish.furniture.common.ModTags;
import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.legacy.shared.SharedContent;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class BlockTagGen extends BlockTagsProvider
{
    public BlockTagGen(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper)
    {
        // The string passed to the superclass sets the namespace under which these tag files are
        // written.
        super(output, lookupProvider, "furniture_restored", existingFileHelper);
    }

    /**
     * Runs every tag builder in order; reads registry objects through get(), so the ModBlocks and
     * SharedContent entries must already be registered when this runs.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider provider)
    {
        // The SharedContent white fence goes in beside the sixteen coloured ModBlocks fences, so
        // this tag holds seventeen entries.
        this.m_206424_(ModTags.Blocks.PICKET_FENCES)
            .m_255245_(ModBlocks.PICKET_FENCE_WHITE.get())
            .m_255245_(ModBlocks.PICKET_FENCE_ORANGE.get())
            .m_255245_(ModBlocks.PICKET_FENCE_MAGENTA.get())
            .m_255245_(ModBlocks.PICKET_FENCE_LIGHT_BLUE.get())
            .m_255245_(ModBlocks.PICKET_FENCE_YELLOW.get())
            .m_255245_(ModBlocks.PICKET_FENCE_LIME.get())
            .m_255245_(ModBlocks.PICKET_FENCE_PINK.get())
            .m_255245_(ModBlocks.PICKET_FENCE_GRAY.get())
            .m_255245_(ModBlocks.PICKET_FENCE_LIGHT_GRAY.get())
            .m_255245_(ModBlocks.PICKET_FENCE_CYAN.get())
            .m_255245_(ModBlocks.PICKET_FENCE_PURPLE.get())
            .m_255245_(ModBlocks.PICKET_FENCE_BLUE.get())
            .m_255245_(ModBlocks.PICKET_FENCE_BROWN.get())
            .m_255245_(ModBlocks.PICKET_FENCE_GREEN.get())
            .m_255245_(ModBlocks.PICKET_FENCE_RED.get())
            .m_255245_(ModBlocks.PICKET_FENCE_BLACK.get())
            .m_255245_(SharedContent.WHITE_FENCE.get());

        this.m_206424_(ModTags.Blocks.PICKET_FENCE_GATES)
            .m_255245_(ModBlocks.PICKET_GATE_WHITE.get())
            .m_255245_(ModBlocks.PICKET_GATE_ORANGE.get())
            .m_255245_(ModBlocks.PICKET_GATE_MAGENTA.get())
            .m_255245_(ModBlocks.PICKET_GATE_LIGHT_BLUE.get())
            .m_255245_(ModBlocks.PICKET_GATE_YELLOW.get())
            .m_255245_(ModBlocks.PICKET_GATE_LIME.get())
            .m_255245_(ModBlocks.PICKET_GATE_PINK.get())
            .m_255245_(ModBlocks.PICKET_GATE_GRAY.get())
            .m_255245_(ModBlocks.PICKET_GATE_LIGHT_GRAY.get())
            .m_255245_(ModBlocks.PICKET_GATE_CYAN.get())
            .m_255245_(ModBlocks.PICKET_GATE_PURPLE.get())
            .m_255245_(ModBlocks.PICKET_GATE_BLUE.get())
            .m_255245_(ModBlocks.PICKET_GATE_BROWN.get())
            .m_255245_(ModBlocks.PICKET_GATE_GREEN.get())
            .m_255245_(ModBlocks.PICKET_GATE_RED.get())
            .m_255245_(ModBlocks.PICKET_GATE_BLACK.get())
            .m_255245_(SharedContent.WHITE_GATE.get());

        this.m_206424_(ModTags.Blocks.HEDGES)
            .m_255245_(ModBlocks.HEDGE_OAK.get())
            .m_255245_(ModBlocks.HEDGE_SPRUCE.get())
            .m_255245_(ModBlocks.HEDGE_BIRCH.get())
            .m_255245_(ModBlocks.HEDGE_JUNGLE.get())
            .m_255245_(ModBlocks.HEDGE_ACACIA.get())
            .m_255245_(ModBlocks.HEDGE_DARK_OAK.get())
            .m_255245_(ModBlocks.HEDGE_MANGROVE.get())
            .m_255245_(ModBlocks.HEDGE_AZALEA.get())
            .m_255245_(ModBlocks.HEDGE_FLOWERING_AZALEA.get());

        // replace(false) marks the tag as appending, so its entries merge with other definitions
        // of the same tag instead of overriding them; entries are added by identifier, not by
        // block instance.
        var fencesTag = this.m_236451_(ModTags.Blocks.UPGRADED_FENCES).replace(false);
        fencesTag.m_215900_(SharedContent.NETHER_BRICK_UPGRADED_FENCE.getId());
        for(var variant : GeneratorData.ALL_VARIANTS)
        {
            fencesTag.m_215900_(GeneratorData.getResultBlock(GeneratorData.UPGRADED_FENCE, variant, false));
            // Variants with no stripped log give one fence, and the others also give a stripped
            // fence. With, say, ten variants where two lack a stripped log, the loop adds eighteen
            // fences after the nether brick one.
            if(variant.strippedLog() != null)
            {
                fencesTag.m_215900_(GeneratorData.getResultBlock(GeneratorData.UPGRADED_FENCE, variant, true));
            }
        }

        var gatesTag = this.m_236451_(ModTags.Blocks.UPGRADED_FENCE_GATES).replace(false);
        // Same variant walk as the fences, but with no extra nether brick entry.
        for(var variant : GeneratorData.ALL_VARIANTS)
        {
            gatesTag.m_215900_(GeneratorData.getResultBlock(GeneratorData.UPGRADED_GATE, variant, false));
            if(variant.strippedLog() != null)
            {
                gatesTag.m_215900_(GeneratorData.getResultBlock(GeneratorData.UPGRADED_GATE, variant, true));
            }
        }

        // Each call adds a reference to one of the mod's tags, so membership follows those tags
        // instead of copying their blocks.
        this.m_206424_(BlockTags.f_13039_).m_206428_(ModTags.Blocks.PICKET_FENCES);
        this.m_206424_(BlockTags.f_13039_).m_206428_(ModTags.Blocks.UPGRADED_FENCES);
        this.m_206424_(BlockTags.f_13055_).m_206428_(ModTags.Blocks.PICKET_FENCE_GATES);
        this.m_206424_(BlockTags.f_13055_).m_206428_(ModTags.Blocks.UPGRADED_FENCE_GATES);

        var mineableWithAxe = this.m_206424_(BlockTags.f_144280_);
        ModBlocks.REGISTER.getEntries()
            .stream()
            .filter(s -> s.get().m_49966_().m_60827_() == SoundType.f_56736_)
            .map(RegistryObject::get)
            .forEach(mineableWithAxe::m_255245_);

        var mineableWithPickaxe = this.m_206424_(BlockTags.f_144282_);
        // Any of three sound types qualifies; a block matching none of the axe or pickaxe checks
        // gets neither tag.
        ModBlocks.REGISTER.getEntries()
            .stream()
            .filter(s -> s.get().m_49966_().m_60827_() == SoundType.f_56742_ || s.get().m_49966_().m_60827_() == SoundType.f_56743_ || s.get().m_49966_().m_60827_() == SoundType.f_56749_)
            .map(RegistryObject::get)
            .forEach(mineableWithPickaxe::m_255245_);
        // Added by hand because it comes from SharedContent, not from the ModBlocks.REGISTER
        // entries streamed above.
        mineableWithPickaxe.m_255245_(SharedContent.NETHER_BRICK_UPGRADED_FENCE.get());
    }
}
