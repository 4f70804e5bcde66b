/*
 * Checks the data the build writes (block and item tags, loot tables, shipped recipes and damage
 * types) and client-wide features: the creative tab and the placement preview outline. Tags and
 * tables are read back through TagLoader.members and LootTable.get, not rebuilt from the
 * registration code. The preview helpers render the highlight for a fixed hit on top of FLOOR seen
 * from CAMERA, turn the line vertices back into a world-space box, and assertSpans compares that
 * box with the cells a placement would fill. A last group of tests covers rules every tag, loot
 * table and preview must follow.
 */
package com.mrcrayfish.furniture;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mrcrayfish.furniture.common.ModTags;
import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.core.ModCreativeTabs;
import com.mrcrayfish.furniture.datagen.LootTableGen;
import com.mrcrayfish.furniture.item.TrampolineItem;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;
import com.mrcrayfish.furniture.legacy.bathroom.BathroomContent;
import com.mrcrayfish.furniture.legacy.electronics.ElectronicsContent;
import com.mrcrayfish.furniture.legacy.electronics.ElectricFenceBlock;
import com.mrcrayfish.furniture.legacy.event.EventContent;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;
import com.mrcrayfish.furniture.legacy.shared.SharedContent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import standin.Launcher;

/** The data and client-wide jobs played on the stand-in host, then the rules they rest on. */
class DataJobsTest
{
    /**
     * POS is the cell on top of FLOOR; assertSpans takes y 64 as POS's bottom.
     */
    static final BlockPos FLOOR = new BlockPos(0, 63, 0), POS = FLOOR.m_7494_();
    /**
     * Line vertices come out relative to this camera, which bounds adds back to get world
     * positions.
     */
    static final Vec3 CAMERA = new Vec3(0.5, 66.0, 4.5);
    final Game g = Boot.game();

    /**
     * item takes a full namespaced id, while block takes only a path in the mod namespace.
     */
    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    static Block block(String path) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("furniture_restored", path)); }

    /**
     * Tags are tested on the block's default state.
     */
    static boolean is(Block block, TagKey<Block> tag) { return block.m_49966_().m_204336_(tag); }

    /** The player breaks the block with the tool in the main hand; what fell. */
    List<ItemStack> breakWith(BlockPos pos, ItemStack tool)
    {
        g.player.m_21008_(InteractionHand.MAIN_HAND, tool);
        // Item entities already near pos are discarded first, so earlier drops are not counted in
        // this break's result.
        g.level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(3)).forEach(ItemEntity::m_146870_);
        assertTrue(g.breakBlock(pos));
        // Entities removed after the break are filtered out, leaving only stacks still lying in
        // the world.
        return g.level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(3)).stream().filter(e -> !e.m_213877_()).map(ItemEntity::m_32055_).toList();
    }

    BlockState place(Block block, Direction facing)
    {
        // FLOOR is always reset, so each call places on fresh ground even after an earlier break.
        g.level.m_7731_(FLOOR, Blocks.f_50069_.m_49966_(), 3);
        g.player.m_146922_(facing.m_122435_());
        g.placeBlock(new ItemStack(block), FLOOR, Direction.UP);
        return g.level.m_8055_(POS);
    }

    /** The client player holds the item and looks at the top of the floor block: the preview's line vertices, relative to the camera. */
    List<VertexConsumer.Vertex> preview(ItemStack held)
    {
        g.level.m_7731_(FLOOR, Blocks.f_50069_.m_49966_(), 3);
        g.clientPlayer.m_21008_(InteractionHand.MAIN_HAND, held);
        MultiBufferSource drawn = Minecraft.m_91087_().renderHighlight(new BlockHitResult(new Vec3(0.5, 64.0, 0.5), Direction.UP, FLOOR, false), CAMERA);
        VertexConsumer lines = drawn.buffers.get(RenderType.m_110504_());
        // A missing lines buffer means nothing was drawn, shown as an empty list.
        return lines == null ? List.of() : lines.vertices;
    }

    /** The box round every vertex, in world space; all are white at 0.9 alpha. */
    static AABB bounds(List<VertexConsumer.Vertex> vertices)
    {
        // An empty outline fails here, so every caller of assertSpans also checks that something
        // was drawn.
        assertFalse(vertices.isEmpty());
        assertTrue(vertices.stream().allMatch(v -> v.r() == 1F && v.g() == 1F && v.b() == 1F && v.a() == 0.9F));
        // The ±1e9 starting values are replaced by the first vertex's coordinates.
        double[] min = {1e9, 1e9, 1e9}, max = {-1e9, -1e9, -1e9};
        for(VertexConsumer.Vertex v : vertices)
        {
            double[] p = {v.pos().x + CAMERA.f_82479_, v.pos().y + CAMERA.f_82480_, v.pos().z + CAMERA.f_82481_};
            for(int i = 0; i < 3; i++)
            {
                // Rounding to three decimals absorbs float error, e.g. 63.99999 becomes 64.0, so
                // the cell-edge comparisons in assertSpans hold.
                min[i] = Math.min(min[i], Math.round(p[i] * 1000) / 1000.0);
                max[i] = Math.max(max[i], Math.round(p[i] * 1000) / 1000.0);
            }
        }
        return new AABB(min[0], min[1], min[2], max[0], max[1], max[2]);
    }

    /** The outline lies in the cells from POS to POS + (0, dy, dz) and reaches into the last one. */
    static void assertSpans(List<VertexConsumer.Vertex> vertices, int dy, int dz)
    {
        AABB box = bounds(vertices);
        // For the bath (dy 0, dz 1), the box must stay within x 0..1, y 64..65 and z 0..2, and the
        // next line requires it to reach past z 1 into the second cell.
        assertTrue(box.f_82288_ >= 0 && box.f_82289_ >= 64 && box.f_82290_ >= 0 && box.f_82291_ <= 1 && box.f_82292_ <= 65 + dy && box.f_82293_ <= 1 + dz, box::toString);
        assertTrue(box.f_82292_ > 64 + dy && box.f_82293_ > dz, box::toString);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    void dataRunWritesBlockTags()
    {
        // Seventeen picket fences, seventeen picket gates and nine hedges are expected in the
        // written tags.
        assertEquals(17, TagLoader.members(ModTags.Blocks.PICKET_FENCES).size());
        assertEquals(17, TagLoader.members(ModTags.Blocks.PICKET_FENCE_GATES).size());
        assertEquals(9, TagLoader.members(ModTags.Blocks.HEDGES).size());
        // nether brick + 9 variants, each with a stripped one; gates without the nether brick
        assertEquals(19, TagLoader.members(ModTags.Blocks.UPGRADED_FENCES).size());
        assertEquals(18, TagLoader.members(ModTags.Blocks.UPGRADED_FENCE_GATES).size());
        for(Block fence : List.of(ModBlocks.PICKET_FENCE_RED.get(), SharedContent.WHITE_FENCE.get(), SharedContent.NETHER_BRICK_UPGRADED_FENCE.get(), block("stripped_warped_upgraded_fence")))
            assertTrue(is(fence, BlockTags.f_13039_), fence::toString);
        for(Block gate : List.of(ModBlocks.PICKET_GATE_BLACK.get(), SharedContent.WHITE_GATE.get(), block("oak_upgraded_gate")))
            assertTrue(is(gate, BlockTags.f_13055_), gate::toString);
        // Adding the mod's fences to the shared fence tag must not drop the host's own entries.
        assertTrue(is(Blocks.f_50132_, BlockTags.f_13039_), "the host's own fences stay");
        assertFalse(is(ModBlocks.HEDGE_OAK.get(), BlockTags.f_13039_));
        // mineable by sound: wood -> axe, stone/metal -> pickaxe
        assertTrue(is(ModBlocks.SOFA_RAINBOW.get(), BlockTags.f_144280_) && !is(ModBlocks.SOFA_RAINBOW.get(), BlockTags.f_144282_));
        assertTrue(is(BathroomContent.TOILET.get(), BlockTags.f_144282_) && is(ModBlocks.FREEZER_LIGHT.get(), BlockTags.f_144282_));
        assertTrue(is(SharedContent.NETHER_BRICK_UPGRADED_FENCE.get(), BlockTags.f_144282_));
        // A block with glass sound gets neither tool tag.
        assertFalse(is(KitchenContent.CUP.get(), BlockTags.f_144282_) || is(KitchenContent.CUP.get(), BlockTags.f_144280_), "glass sound: no tool tag");
    }

    @Test
    void dataRunWritesLootTables()
    {
        // Params with only the level; every DROP_SELF table must yield exactly one stack of the
        // block's own item.
        LootParams params = new LootParams.Builder(g.level).create();
        for(RegistryObject<Block> entry : LegacyRegistry.DROP_SELF)
        {
            List<ItemStack> drops = LootTable.get(entry.get().getLootTable()).getRandomItems(params);
            assertEquals(1, drops.size(), entry.getId()::toString);
            assertSame(entry.get().m_5456_(), drops.get(0).m_41720_(), entry.getId()::toString);
        }
        // The table must come from the build's output, not from the source tree.
        assertFalse(getClass().getResource("/data/furniture_restored/loot_tables/blocks/toilet.json").getPath().contains("/src/main/"), "produced in the build");
    }

    @Test
    void dataRunWritesCategoryItemTags()
    {
        // Ten categories, and each category's tag must hold exactly its listed items.
        assertEquals(10, LegacyRegistry.CATEGORIES.size());
        LegacyRegistry.CATEGORIES.forEach((category, items) ->
            assertEquals(items.stream().map(i -> ForgeRegistries.ITEMS.getKey(i.get())).collect(Collectors.toSet()), TagLoader.members(category.tag()), category::name));
        ItemStack bin = new ItemStack(BathroomContent.BIN.get());
        // An item may sit in several categories: the bin is in bathroom and kitchen but not
        // general.
        assertTrue(bin.m_204117_(ModTags.Items.BATHROOM) && bin.m_204117_(ModTags.Items.KITCHEN) && !bin.m_204117_(ModTags.Items.GENERAL));
    }

    @Test
    void shippedDataLoads()
    {
        assertEquals(Map.of(), Launcher.recipes.errors);
        assertTrue(new ItemStack(item("minecraft:iron_pickaxe")).m_204117_(KitchenRecipes.DISHWASHER_REPAIRABLE));
        assertTrue(new ItemStack(item("minecraft:iron_boots")).m_204117_(KitchenRecipes.WASHING_MACHINE_REPAIRABLE));
        assertTrue(new ItemStack(item("minecraft:written_book")).m_204117_(ElectronicsContent.PRINTER_COPYABLE));
        assertNotNull(g.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ElectricFenceBlock.DAMAGE_TYPE).m_203334_());
    }

    @Test
    void creativeTabListsEveryCategoryItemOnce()
    {
        List<ItemStack> shown = ModCreativeTabs.FURNITURE.get().getDisplayItems();
        // Stacks are grouped by item, so the checks below can compare the item set with the
        // category items and count the stacks each item has.
        Map<Item, List<ItemStack>> byItem = shown.stream().collect(Collectors.groupingBy(ItemStack::m_41720_));
        Set<Item> expected = LegacyRegistry.CATEGORIES.values().stream().flatMap(List::stream).map(Supplier::get).collect(Collectors.toSet());
        assertEquals(expected, byItem.keySet());
        byItem.forEach((item, stacks) -> {
            // Trampolines are the only items allowed several stacks; each other item must appear
            // once.
            if(!(item instanceof TrampolineItem))
                assertEquals(1, stacks.size(), item::toString);
        });
        List<ItemStack> cups = byItem.get(KitchenContent.CUP_ITEM.get());
        // The first cup stack must carry no tag, and the drink item must not be listed at all.
        assertFalse(cups.get(0).m_41782_(), "the empty cup only");
        assertNull(byItem.get(KitchenContent.DRINK.get()));
        List<ItemStack> trampolines = byItem.get(ModBlocks.TRAMPOLINE.get().m_5456_());
        assertEquals(16, trampolines.size());
        // Sixteen trampoline stacks, one for each colour number 0 to 15 under BlockEntityTag.
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15), trampolines.stream().map(s -> s.m_41783_().m_128469_("BlockEntityTag").m_128451_("Color")).collect(Collectors.toSet()));
    }

    @Test
    void placementPreviewOutlinesWhereTheBlockGoes()
    {
        g.clientPlayer.m_146922_(0F); // facing south
        // Each call checks one item against the cells it would fill: the chair only POS, the
        // others a second cell one step up or one step south.
        assertSpans(preview(new ItemStack(SharedContent.STONE_CHAIR.get())), 0, 0);
        assertSpans(preview(new ItemStack(BathroomContent.BATH.get())), 0, 1); // its top one step south
        assertSpans(preview(new ItemStack(ModBlocks.FREEZER_LIGHT.get())), 1, 0); // the fridge above
        assertSpans(preview(new ItemStack(SharedContent.CLASSIC_DIVING_BOARD.get())), 0, 1); // the board the way the player looks
    }

    @Test
    void blocksDropThemselves()
    {
        place(SharedContent.STONE_CHAIR.get(), Direction.SOUTH);
        // Broken by hand or with an axe, the stone chair drops nothing; it is placed again before
        // each try because every break removes it.
        assertEquals(List.of(), breakWith(POS, ItemStack.f_41583_), "stone needs a tool");
        place(SharedContent.STONE_CHAIR.get(), Direction.SOUTH);
        assertEquals(List.of(), breakWith(POS, new ItemStack(item("minecraft:iron_axe"))), "not the right tool");
        place(SharedContent.STONE_CHAIR.get(), Direction.SOUTH);
        List<ItemStack> drops = breakWith(POS, new ItemStack(item("minecraft:iron_pickaxe")));
        assertEquals(1, drops.size());
        assertSame(SharedContent.STONE_CHAIR.get().m_5456_(), drops.get(0).m_41720_());
        place(ModBlocks.SOFA_RAINBOW.get(), Direction.SOUTH);
        assertSame(ModBlocks.SOFA_RAINBOW.get().m_5456_(), breakWith(POS, ItemStack.f_41583_).get(0).m_41720_(), "wood drops by hand");
        // a two-part block once, whichever half breaks
        place(BathroomContent.SHOWER.get(), Direction.SOUTH);
        // Breaking the lower half with a stone pickaxe must clear the upper half too and still
        // drop only one shower.
        drops = breakWith(POS, new ItemStack(item("minecraft:stone_pickaxe")));
        assertTrue(g.level.m_8055_(POS.m_7494_()).m_60795_());
        assertEquals(1, drops.size());
        assertSame(BathroomContent.SHOWER.get().m_5456_(), drops.get(0).m_41720_());
    }

    // ---------------------------------------------------------------- rules

    /** Every tag entry is a registered block (the host refuses a tag with an unknown required entry), and every block that needs the right tool has one that mines it. */
    @Test
    void blockTagsNameRealBlocksAndEveryToolBlockIsMineable()
    {
        // Covers the mod's five tags and the two tool tags; each id a tag names must be a
        // registered block.
        for(TagKey<Block> tag : List.of(ModTags.Blocks.PICKET_FENCES, ModTags.Blocks.PICKET_FENCE_GATES, ModTags.Blocks.HEDGES, ModTags.Blocks.UPGRADED_FENCES, ModTags.Blocks.UPGRADED_FENCE_GATES, BlockTags.f_144280_, BlockTags.f_144282_))
            for(ResourceLocation id : TagLoader.members(tag))
                assertTrue(ForgeRegistries.BLOCKS.containsKey(id), () -> tag.location() + " names " + id);
        // Every DROP_SELF block that needs the right tool must be in one of the two tool tags, or
        // no tool could make it drop.
        for(RegistryObject<Block> entry : LegacyRegistry.DROP_SELF)
            if(entry.get().properties().requiresCorrectToolForDrops())
                assertTrue(is(entry.get(), BlockTags.f_144282_) || is(entry.get(), BlockTags.f_144280_), entry.getId()::toString);
    }

    /** A DROP_AS entry gives that item in place of the block's own, in the one table the block has. */
    @Test
    void dropAsReplacesTheOwnDrop(@TempDir Path dir) throws Exception
    {
        // DROP_AS is static, so the override is removed in finally even when the data run fails,
        // keeping it out of later tests.
        LegacyRegistry.dropAs(BathroomContent.TOILET, () -> item("minecraft:ice"));
        DataGenerator generator = new DataGenerator(dir);
        try
        {
            generator.addProvider(true, new LootTableGen(generator.getPackOutput()));
            generator.run();
        }
        finally
        {
            LegacyRegistry.DROP_AS.remove(BathroomContent.TOILET);
        }
        // One file per DROP_SELF block: the override rewrites the toilet's table and adds no
        // second one.
        assertEquals(LegacyRegistry.DROP_SELF.size(), generator.written.size());
        String toilet = Files.readString(dir.resolve("data/furniture_restored/loot_tables/blocks/toilet.json"));
        // The toilet table must name the ice item and no longer its own block id.
        assertTrue(toilet.contains("\"minecraft:ice\"") && !toilet.contains("furniture_restored:toilet"), toilet);
    }

    /** Nothing is drawn for a non-furniture block, a present, no room for the second part, a log aimed at its pit, or at a menu block unless sneaking. */
    @Test
    void previewRefusals()
    {
        g.clientPlayer.m_146922_(0F);
        assertEquals(List.of(), preview(new ItemStack(Blocks.f_50069_)));
        assertEquals(List.of(), preview(new ItemStack(EventContent.PRESENTS.get(DyeColor.RED).get())));
        // Filling the cell the bath's second part needs must leave no outline.
        g.level.m_7731_(POS.m_122019_(), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(List.of(), preview(new ItemStack(BathroomContent.BATH.get())), "bath top has no room");
        g.level.m_7731_(POS.m_7494_(), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(List.of(), preview(new ItemStack(ModBlocks.FREEZER_LIGHT.get())), "no room for the fridge");
        // The fire pit sits at POS with air above it; the hit on the pit's top while holding a
        // chopped log must draw no outline.
        g.level.m_7731_(POS, EventContent.FIRE_PIT.get().m_49966_(), 3);
        g.level.m_7731_(POS.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
        g.clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EventContent.CHOPPED_LOG.get()));
        BlockHitResult atPit = new BlockHitResult(new Vec3(0.5, 64.5, 0.5), Direction.UP, POS, false);
        assertNull(Minecraft.m_91087_().renderHighlight(atPit, CAMERA).buffers.get(RenderType.m_110504_()), "log at its pit");
        // a block with a menu (as the host's crafting table) is used, not built against, unless sneaking
        Block menuBlock = new Block(BlockBehaviour.Properties.m_284310_())
        {
            @Override
            public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return new SimpleMenuProvider((id, inv, p) -> null, Component.m_237119_()); }
        };
        g.level.m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
        g.level.m_7731_(POS.m_122019_(), Blocks.f_50016_.m_49966_(), 3);
        // The menu block is set on the client level only, since the preview is drawn there.
        g.clientLevel.m_7731_(FLOOR, menuBlock.m_49966_(), 3);
        g.clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SharedContent.STONE_CHAIR.get()));
        BlockHitResult atMenu = new BlockHitResult(new Vec3(0.5, 64.0, 0.5), Direction.UP, FLOOR, false);
        assertNull(Minecraft.m_91087_().renderHighlight(atMenu, CAMERA).buffers.get(RenderType.m_110504_()));
        // With sneaking on, the same aim must draw the outline.
        g.clientPlayer.m_20260_(true);
        assertNotNull(Minecraft.m_91087_().renderHighlight(atMenu, CAMERA).buffers.get(RenderType.m_110504_()));
    }
}
