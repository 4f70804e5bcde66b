/*
 * Declares every block of the legacy decor set, plus the sliding door's block-entity type, as
 * static registry entries. Dyed blocks go through LegacyRegistry.dyed, which returns a map keyed
 * by DyeColor and whose factory receives each colour. Single blocks use LegacyRegistry.block with
 * a supplier, an optional item factory and the creative categories to list them under. All blocks
 * share the props helper for map colour, hardness and sound.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;
import com.mrcrayfish.furniture.legacy.LegacyRegistry.Category;

import java.util.Map;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BedItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.RegistryObject;

public class DecorContent
{
    /**
     * One sound type shared by every inflatable castle colour.
     */
    private static final SoundType CASTLE_SOUND = new SoundType(1, 1, SoundEvents.f_12639_, SoundEvents.f_12591_, SoundEvents.f_12642_, SoundEvents.f_12641_, SoundEvents.f_12640_);

    /**
     * Each curtain takes its map colour from its dye and does not occlude, so neighbouring faces
     * still render. CurtainsBlock.m_6227_ looks up this map when recolouring.
     */
    public static final Map<DyeColor, RegistryObject<Block>> CURTAINS = LegacyRegistry.dyed("curtains", color -> new CurtainsBlock(props(color.m_284406_(), 0.5F, SoundType.f_56745_).m_60955_()), Category.BEDROOM);
    public static final Map<DyeColor, RegistryObject<Block>> PHOTO_FRAMES = LegacyRegistry.dyed("photo_frame", color -> new PhotoFrameBlock(props(color.m_284406_(), 0.0F, SoundType.f_56742_).m_60955_()), Category.BEDROOM);

    public static final RegistryObject<Block> BIRD_BATH = LegacyRegistry.block("bird_bath", () -> new BirdBathBlock(props(MapColor.f_283947_, 1.0F, SoundType.f_56742_).m_60955_()), Category.OUTDOORS);
    public static final RegistryObject<Block> TAP = LegacyRegistry.block("tap", () -> new TapBlock(props(MapColor.f_283947_, 0.5F, SoundType.f_56742_).m_60955_()), Category.OUTDOORS);

    public static final RegistryObject<Block> MODERN_WINDOW = LegacyRegistry.block("modern_window", () -> new ModernWindowBlock(props(MapColor.f_283811_, 0.0F, SoundType.f_56742_).m_60955_()), Category.BATHROOM, Category.BEDROOM, Category.KITCHEN);
    /**
     * Pistons destroy the door rather than push it, and a DoubleHighBlockItem places it as a
     * two-block-tall block.
     */
    public static final RegistryObject<Block> MODERN_SLIDING_DOOR = LegacyRegistry.block("modern_sliding_door", () -> new ModernSlidingDoorBlock(props(MapColor.f_283811_, 1.0F, SoundType.f_56742_).m_60955_().m_278166_(PushReaction.DESTROY)), block -> new DoubleHighBlockItem(block, new Item.Properties()), Category.BEDROOM, Category.OUTDOORS);
    /**
     * The valid-block array is supplied lazily, so MODERN_SLIDING_DOOR.get() is called only after
     * the block has been registered.
     */
    public static final RegistryObject<BlockEntityType<ModernSlidingDoorBlockEntity>> MODERN_SLIDING_DOOR_ENTITY = ModBlockEntities.register("modern_sliding_door", ModernSlidingDoorBlockEntity::new, () -> new Block[]{MODERN_SLIDING_DOOR.get()});

    public static final Map<DyeColor, RegistryObject<Block>> MODERN_COUCHES = LegacyRegistry.dyed("modern_couch", color -> new ModernCouchBlock(props(color.m_284406_(), 0.5F, SoundType.f_56736_).m_60955_()), Category.GENERAL);
    public static final RegistryObject<Block> MODERN_TABLE = LegacyRegistry.block("modern_table", () -> new ModernTableBlock(props(MapColor.f_283811_, 1.0F, SoundType.f_56736_).m_60955_()), Category.GENERAL, Category.KITCHEN);
    public static final RegistryObject<Block> MODERN_CHAIR = LegacyRegistry.block("modern_chair", () -> new ModernChairBlock(props(MapColor.f_283811_, 1.0F, SoundType.f_56736_).m_60955_()), Category.GENERAL, Category.KITCHEN);
    public static final RegistryObject<Block> MODERN_COFFEE_TABLE = LegacyRegistry.block("modern_coffee_table", () -> new ModernCoffeeTableBlock(props(MapColor.f_283811_, 1.0F, SoundType.f_56736_).m_60955_()), Category.GENERAL);
    public static final RegistryObject<Block> MODERN_STAIRS = LegacyRegistry.block("modern_stairs", () -> new ModernStairsBlock(props(MapColor.f_283811_, 1.0F, SoundType.f_56742_).m_60955_()), Category.BEDROOM);
    /**
     * Uses GlassTableBlock rather than the plain modern table, so it also tracks corner pieces.
     */
    public static final RegistryObject<Block> MODERN_TABLE_OUTDOOR = LegacyRegistry.block("modern_table_outdoor", () -> new GlassTableBlock(props(MapColor.f_283811_, 1.0F, SoundType.f_56736_).m_60955_()), Category.OUTDOORS);
    /**
     * Beds keep their DyeColor in the block as well as in the map colour, and their item is a
     * BedItem that stacks to one.
     */
    public static final Map<DyeColor, RegistryObject<Block>> MODERN_BEDS = LegacyRegistry.dyed("modern_bed", color -> new ModernBedBlock(color, props(color.m_284406_(), 0.5F, SoundType.f_56742_).m_60955_().m_278166_(PushReaction.DESTROY)), block -> new BedItem(block, new Item.Properties().m_41487_(1)), Category.BEDROOM);

    public static final RegistryObject<Block> BENCH = LegacyRegistry.block("bench", () -> new BenchBlock(props(MapColor.f_283825_, 1.0F, SoundType.f_56736_).m_60955_()), Category.GENERAL, Category.OUTDOORS);
    /**
     * Reuses ModernTableBlock under another name and map colour, so it joins neighbouring tables
     * through the same connection logic.
     */
    public static final RegistryObject<Block> TABLE_OUTDOOR = LegacyRegistry.block("outdoor_table", () -> new ModernTableBlock(props(MapColor.f_283825_, 1.0F, SoundType.f_56736_).m_60955_()), Category.GENERAL, Category.OUTDOORS);


    /**
     * Castles are the only blocks here without m_60955_; they use CASTLE_SOUND and a low hardness
     * of 0.25.
     */
    public static final Map<DyeColor, RegistryObject<Block>> INFLATABLE_CASTLES = LegacyRegistry.dyed("inflatable_castle", color -> new InflatableCastleBlock(props(color.m_284406_(), 0.25F, CASTLE_SOUND)), Category.OUTDOORS);
    public static final RegistryObject<Block> CASTLE_NETTING = LegacyRegistry.block("castle_netting", () -> new CastleNettingBlock(props(MapColor.f_283927_, 0.0F, SoundType.f_56742_).m_60955_()), Category.OUTDOORS);

    private static BlockBehaviour.Properties props(MapColor color, float hardness, SoundType sound)
    {
        // Each call builds a fresh set of properties, so callers can chain further settings onto
        // it without affecting other blocks.
        return BlockBehaviour.Properties.m_284310_().m_284180_(color).m_60978_(hardness).m_60918_(sound);
    }

    /**
     * Calling this loads the class, which runs the static initialisers above and so performs every
     * registration.
     */
    public static void init() {}

    public static void commonSetup() {}

    public static void registerPackets() {}
}
