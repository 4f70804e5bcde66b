/*
 * The mod's block register. The legacy content adds its blocks to REGISTER through LegacyRegistry;
 * the entries here are the main furniture read by the rest of the code: the freezer and its
 * fridge, the grill, the rainbow sofa, cooler, mail box and trampoline, hedges, picket fences and
 * gates in every colour, and an upgraded fence and gate per GeneratorData variant (and stripped
 * variant). They go through LegacyRegistry.block too, so each gets its item, drops itself and is
 * listed in its category.
 */
package com.mrcrayfish.furniture.core;

import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.GENERAL;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.KITCHEN;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.OUTDOORS;

import com.mrcrayfish.furniture.block.CoolerBlock;
import com.mrcrayfish.furniture.block.FreezerBlock;
import com.mrcrayfish.furniture.block.FridgeBlock;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.block.HedgeBlock;
import com.mrcrayfish.furniture.block.MailBoxBlock;
import com.mrcrayfish.furniture.block.TrampolineBlock;
import com.mrcrayfish.furniture.block.UpgradedFenceBlock;
import com.mrcrayfish.furniture.block.UpgradedGateBlock;
import com.mrcrayfish.furniture.datagen.GeneratorData;
import com.mrcrayfish.furniture.item.TrampolineItem;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;
import com.mrcrayfish.furniture.legacy.decor.ModernCouchBlock;

import java.util.Map;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Static fields run in the order written. Each entry registers through LegacyRegistry into
 * REGISTER as it is initialised, and the static block further down runs only after every field
 * above it.
 */
public class ModBlocks
{
    /**
     * Declared first: the entries below register into it while this class initialises.
     */
    public static final DeferredRegister<Block> REGISTER = DeferredRegister.create(ForgeRegistries.BLOCKS, "furniture_restored");

    /**
     * FRIDGE_LIGHT must be declared before FREEZER_LIGHT, because the freezer's constructor takes
     * this field as its fridge Supplier.
     */
    public static final RegistryObject<Block> FRIDGE_LIGHT = LegacyRegistry.block("fridge_light", () -> new FridgeBlock(props(MapColor.f_283906_, 1.0F, SoundType.f_56743_).m_60955_()), KITCHEN);
    /**
     * The freezer keeps the RegistryObject itself and resolves it through getFridgeBlock only at
     * placement time, when the fridge block exists. Both kitchen blocks use props with hardness
     * 1.0.
     */
    public static final RegistryObject<Block> FREEZER_LIGHT = LegacyRegistry.block("freezer_light", () -> new FreezerBlock(props(MapColor.f_283906_, 1.0F, SoundType.f_56743_).m_60955_(), FRIDGE_LIGHT), KITCHEN);
    /**
     * COOLER is the only entry listed under two categories, KITCHEN and OUTDOORS. Every other
     * entry here gives one.
     */
    public static final RegistryObject<Block> COOLER = LegacyRegistry.block("cooler", () -> new CoolerBlock(props(MapColor.f_283906_, 0.5F, SoundType.f_56749_).m_60955_()), KITCHEN, OUTDOORS);
    /**
     * The grill is a plain FurnitureHorizontalBlock. It faces the player who places it but has no
     * block entity or use action of its own.
     */
    public static final RegistryObject<Block> GRILL_RED = LegacyRegistry.block("grill_red", () -> new FurnitureHorizontalBlock(props(MapColor.f_283906_, 1.0F, SoundType.f_56743_).m_60955_()), OUTDOORS);
    public static final RegistryObject<Block> SOFA_RAINBOW = LegacyRegistry.block("sofa_rainbow", () -> new ModernCouchBlock(props(MapColor.f_283825_, 0.5F, SoundType.f_56736_).m_60955_()), GENERAL);
    public static final RegistryObject<Block> MAIL_BOX = LegacyRegistry.block("mail_box", () -> new MailBoxBlock(props(MapColor.f_283825_, 1.0F, SoundType.f_56736_).m_60955_()), OUTDOORS);
    /**
     * This is the only entry that supplies its own item factory. TrampolineItem wraps the block
     * instead of the item LegacyRegistry.block makes for the others.
     */
    public static final RegistryObject<Block> TRAMPOLINE = LegacyRegistry.block("trampoline", () -> new TrampolineBlock(props(MapColor.f_283906_, 0.5F, SoundType.f_56743_).m_60955_()), block -> new TrampolineItem(block, new Item.Properties()), OUTDOORS);

    /**
     * Each hedge id is <wood>_hedge, for example oak_hedge. All hedges share the properties set in
     * hedge, and only the id differs.
     */
    public static final RegistryObject<Block> HEDGE_OAK = hedge("oak");
    public static final RegistryObject<Block> HEDGE_SPRUCE = hedge("spruce");
    public static final RegistryObject<Block> HEDGE_BIRCH = hedge("birch");
    public static final RegistryObject<Block> HEDGE_JUNGLE = hedge("jungle");
    public static final RegistryObject<Block> HEDGE_ACACIA = hedge("acacia");
    public static final RegistryObject<Block> HEDGE_DARK_OAK = hedge("dark_oak");
    public static final RegistryObject<Block> HEDGE_MANGROVE = hedge("mangrove");
    public static final RegistryObject<Block> HEDGE_AZALEA = hedge("azalea");
    public static final RegistryObject<Block> HEDGE_FLOWERING_AZALEA = hedge("flowering_azalea");

    /**
     * Ids are <colour>_picket_fence and <colour>_picket_gate.
     */
    public static final Map<DyeColor, RegistryObject<Block>> PICKET_FENCES = LegacyRegistry.dyed("picket_fence", color -> new UpgradedFenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_).m_284268_(color).m_60955_()), OUTDOORS);
    /**
     * dyed builds one gate per DyeColor from the properties of the block passed to m_60926_, with
     * the colour applied through m_284268_. The picket fences above are built the same way.
     */
    public static final Map<DyeColor, RegistryObject<Block>> PICKET_GATES = LegacyRegistry.dyed("picket_gate", color -> new UpgradedGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_).m_284268_(color).m_60955_()), OUTDOORS);

    /**
     * Each of these fields is a single map lookup made at class initialisation. If dyed ever left
     * a colour out, that field would be null rather than failing here.
     */
    public static final RegistryObject<Block> PICKET_FENCE_WHITE = PICKET_FENCES.get(DyeColor.WHITE);
    public static final RegistryObject<Block> PICKET_FENCE_ORANGE = PICKET_FENCES.get(DyeColor.ORANGE);
    public static final RegistryObject<Block> PICKET_FENCE_MAGENTA = PICKET_FENCES.get(DyeColor.MAGENTA);
    public static final RegistryObject<Block> PICKET_FENCE_LIGHT_BLUE = PICKET_FENCES.get(DyeColor.LIGHT_BLUE);
    public static final RegistryObject<Block> PICKET_FENCE_YELLOW = PICKET_FENCES.get(DyeColor.YELLOW);
    public static final RegistryObject<Block> PICKET_FENCE_LIME = PICKET_FENCES.get(DyeColor.LIME);
    public static final RegistryObject<Block> PICKET_FENCE_PINK = PICKET_FENCES.get(DyeColor.PINK);
    public static final RegistryObject<Block> PICKET_FENCE_GRAY = PICKET_FENCES.get(DyeColor.GRAY);
    public static final RegistryObject<Block> PICKET_FENCE_LIGHT_GRAY = PICKET_FENCES.get(DyeColor.LIGHT_GRAY);
    public static final RegistryObject<Block> PICKET_FENCE_CYAN = PICKET_FENCES.get(DyeColor.CYAN);
    public static final RegistryObject<Block> PICKET_FENCE_PURPLE = PICKET_FENCES.get(DyeColor.PURPLE);
    public static final RegistryObject<Block> PICKET_FENCE_BLUE = PICKET_FENCES.get(DyeColor.BLUE);
    public static final RegistryObject<Block> PICKET_FENCE_BROWN = PICKET_FENCES.get(DyeColor.BROWN);
    public static final RegistryObject<Block> PICKET_FENCE_GREEN = PICKET_FENCES.get(DyeColor.GREEN);
    public static final RegistryObject<Block> PICKET_FENCE_RED = PICKET_FENCES.get(DyeColor.RED);
    public static final RegistryObject<Block> PICKET_FENCE_BLACK = PICKET_FENCES.get(DyeColor.BLACK);

    /**
     * This is the same per-colour lookup, made for the gates.
     */
    public static final RegistryObject<Block> PICKET_GATE_WHITE = PICKET_GATES.get(DyeColor.WHITE);
    public static final RegistryObject<Block> PICKET_GATE_ORANGE = PICKET_GATES.get(DyeColor.ORANGE);
    public static final RegistryObject<Block> PICKET_GATE_MAGENTA = PICKET_GATES.get(DyeColor.MAGENTA);
    public static final RegistryObject<Block> PICKET_GATE_LIGHT_BLUE = PICKET_GATES.get(DyeColor.LIGHT_BLUE);
    public static final RegistryObject<Block> PICKET_GATE_YELLOW = PICKET_GATES.get(DyeColor.YELLOW);
    public static final RegistryObject<Block> PICKET_GATE_LIME = PICKET_GATES.get(DyeColor.LIME);
    public static final RegistryObject<Block> PICKET_GATE_PINK = PICKET_GATES.get(DyeColor.PINK);
    public static final RegistryObject<Block> PICKET_GATE_GRAY = PICKET_GATES.get(DyeColor.GRAY);
    public static final RegistryObject<Block> PICKET_GATE_LIGHT_GRAY = PICKET_GATES.get(DyeColor.LIGHT_GRAY);
    public static final RegistryObject<Block> PICKET_GATE_CYAN = PICKET_GATES.get(DyeColor.CYAN);
    public static final RegistryObject<Block> PICKET_GATE_PURPLE = PICKET_GATES.get(DyeColor.PURPLE);
    public static final RegistryObject<Block> PICKET_GATE_BLUE = PICKET_GATES.get(DyeColor.BLUE);
    public static final RegistryObject<Block> PICKET_GATE_BROWN = PICKET_GATES.get(DyeColor.BROWN);
    public static final RegistryObject<Block> PICKET_GATE_GREEN = PICKET_GATES.get(DyeColor.GREEN);
    public static final RegistryObject<Block> PICKET_GATE_RED = PICKET_GATES.get(DyeColor.RED);
    public static final RegistryObject<Block> PICKET_GATE_BLACK = PICKET_GATES.get(DyeColor.BLACK);

    /**
     * This runs after every field above, so the hedges, picket fences and gates are already in
     * REGISTER before the upgraded fences are added.
     */
    static
    {
        // One fence and one gate per variant, plus stripped ones where the variant has a stripped
        // log, under the ids GeneratorData gives BlockTagGen.
        for(GeneratorData.Variant variant : GeneratorData.ALL_VARIANTS)
        {
            // A variant with a stripped log gets two passes, plain and then stripped. A variant
            // whose strippedLog() is null gets only the plain pass. For example, two variants
            // where one has a stripped log yield three fences and three gates.
            for(boolean stripped : variant.strippedLog() != null ? new boolean[]{false, true} : new boolean[]{false})
            {
                // The id comes from GeneratorData, so the registered name matches what the data
                // generators expect. m_135815_ reduces it to the string that LegacyRegistry.block
                // takes. The returned RegistryObject is not kept, so these blocks have no field
                // here.
                LegacyRegistry.block(GeneratorData.getResultBlock(GeneratorData.UPGRADED_FENCE, variant, stripped).m_135815_(), () -> new UpgradedFenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_).m_60955_()), OUTDOORS);
                // This uses the same id scheme with UPGRADED_GATE, so every upgraded fence has a
                // gate of the same variant and stripped flag.
                LegacyRegistry.block(GeneratorData.getResultBlock(GeneratorData.UPGRADED_GATE, variant, stripped).m_135815_(), () -> new UpgradedGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_).m_60955_()), OUTDOORS);
            }
        }
    }

    /**
     * Every hedge goes to OUTDOORS with hardness 0.2 and the same map colour and sound. Only the
     * id depends on wood.
     */
    private static RegistryObject<Block> hedge(String wood)
    {
        return LegacyRegistry.block(wood + "_hedge", () -> new HedgeBlock(props(MapColor.f_283915_, 0.2F, SoundType.f_56740_).m_60955_()), OUTDOORS);
    }

    /**
     * Shared by the main furniture entries. It starts from fresh properties and sets the map
     * colour, hardness and sound in one call, and callers chain m_60955_ after it. The fences and
     * gates copy an existing block's properties instead.
     */
    private static BlockBehaviour.Properties props(MapColor color, float hardness, SoundType sound)
    {
        return BlockBehaviour.Properties.m_284310_().m_284180_(color).m_60978_(hardness).m_60918_(sound);
    }
}
