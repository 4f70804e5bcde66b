/*
 * Drives each electronics block through scripted play and checks the block states, block entities,
 * menus, sounds, recorded events and rendered frames that result. Before every test, start() takes
 * a new game from Boot.game() and puts the player on a stone block four blocks south of P. Small
 * helpers then place blocks against a chosen face, read states back, and filter what the level
 * recorded. The first group of tests follows one job each; the last group pins down rules those
 * jobs depend on, such as saving, stalling and redstone reach.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import static com.mrcrayfish.furniture.block.FurnitureHorizontalBlock.DIRECTION;
import static com.mrcrayfish.furniture.legacy.electronics.ElectronicsContent.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mrcrayfish.furniture.Boot;
import com.mrcrayfish.furniture.core.ModSounds;
import com.mrcrayfish.furniture.legacy.LegacyItems;
import com.mrcrayfish.furniture.legacy.LegacySounds;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;

/** The electronics jobs played on the stand-in: the player stands south of P, facing north. */
class ElectronicsJobsTest
{
    /**
     * Anchor block for most tests; with the player at z 4.5, a block placed against P's south face
     * sits between P and the player.
     */
    static final BlockPos P = new BlockPos(0, 64, 0);
    Game g;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start()
    {
        // The level and player are copied out of the new game so tests reach them directly; the
        // client player gets the same coordinates as the server one.
        g = Boot.game();
        level = g.level;
        player = g.player;
        // 0.5 and 4.5 centre the player on block (0, 64, 4), which the stone at y 63 holds up.
        player.m_6034_(0.5, 64, 4.5);
        stone(new BlockPos(0, 63, 4)); // the ground the player stands on
        // Yaw 180 is the north-facing stance the facing checks in later tests depend on.
        player.m_146922_(180F);
        g.clientPlayer.m_6034_(0.5, 64, 4.5);
    }

    /**
     * Returns the position it filled, so one call can both build a support and name it, as in
     * place(..., stone(P), ...).
     */
    BlockPos stone(BlockPos pos) { level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3); return pos; }

    /**
     * Uses the block's item on the given face of against, so the result is read from the neighbour
     * on that face; a refused placement leaves air there, which several tests assert.
     */
    BlockState place(Block block, BlockPos against, Direction face)
    {
        g.placeBlock(new ItemStack(block), against, face);
        return level.m_8055_(against.m_121945_(face));
    }

    BlockState at(BlockPos pos) { return level.m_8055_(pos); }

    ItemStack hold(Item item, int count) { ItemStack s = new ItemStack(item, count); player.m_21008_(InteractionHand.MAIN_HAND, s); return s; }

    /**
     * Looks an item up by registry id; an id without a namespace, such as "red_dye", falls in the
     * vanilla namespace under ResourceLocation's rules.
     */
    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    /**
     * True once the named trigger in the furniture_restored namespace is among those the player
     * has set off.
     */
    boolean fired(String trigger) { return player.triggered.contains(new ResourceLocation("furniture_restored", trigger)); }

    /**
     * Every recorded play of exactly this sound, in recording order, so get(0) is the first.
     */
    List<Level.Sound> sounds(SoundEvent sound) { return level.recorded(Level.Sound.class).stream().filter(s -> s.sound() == sound).toList(); }

    /**
     * Data values of the recorded level events of one type, in order, so tests can compare them by
     * position.
     */
    List<Integer> events(int type) { return level.recorded(Level.Event.class).stream().filter(e -> e.type() == type).map(Level.Event::data).toList(); }

    /**
     * Unchecked cast: the caller's target type decides T, so asking for the wrong block entity
     * type fails only where the result is used.
     */
    @SuppressWarnings("unchecked")
    <T extends BlockEntity> T be(Level in, BlockPos pos) { return (T) in.m_7702_(pos); }

    // ---------------------------------------------------------------- one test per job

    @Test
    void modernTvMountsOnWallOrStands()
    {
        stone(P);
        // Clicking P's south face puts the TV at P.south(), hanging on P, with DIRECTION pointing
        // back at P.
        BlockState mounted = place(MODERN_TV.get(), P, SOUTH);
        assertTrue(mounted.m_61143_(ModernTvBlock.MOUNTED));
        assertEquals(NORTH, mounted.m_61143_(DIRECTION));
        AABB box = mounted.m_60808_(level, P.m_122019_()).m_83215_();
        assertEquals(0.0, box.f_82290_, 1e-6); // flat against the wall it hangs on
        // Its shape spans z 0 to 0.25, the slice touching P.
        assertEquals(0.25, box.f_82293_, 1e-6);
        // Set on top of P instead, the same block stands rather than hangs.
        assertFalse(place(MODERN_TV.get(), P, UP).m_61143_(ModernTvBlock.MOUNTED));
        BlockState computer = place(COMPUTER.get(), stone(P.m_122024_()), SOUTH);
        assertTrue(computer.m_60713_(COMPUTER.get()));
        // A plain use on the computer is passed on, not consumed.
        assertEquals(InteractionResult.PASS, g.rightClick(P.m_122024_().m_122019_(), UP));
    }

    @Test
    void wallAndCeilingElectronicsNeedSupport()
    {
        Block bell = DOOR_BELLS.get(0).get();
        // q starts a row of three ceiling stones at y 67, away from P, one for each ceiling block.
        BlockPos wall = stone(P), q = new BlockPos(5, 67, 0);
        List<BlockPos> ceiling = List.of(stone(q), stone(q.m_122029_()), stone(q.m_122029_().m_122029_()));
        // Against a top face the bell is refused, as are the switch against a bottom face and the
        // alarm against a side face, each leaving air.
        assertTrue(place(bell, wall, UP).m_60795_());
        assertTrue(place(LIGHT_SWITCH.get(), wall, DOWN).m_60795_());
        assertTrue(place(FIRE_ALARM.get(), q, NORTH).m_60795_());
        // On wall faces DIRECTION points at the support: north for a bell south of P, east for a
        // switch west of P.
        assertEquals(NORTH, place(bell, wall, SOUTH).m_61143_(DIRECTION));
        assertEquals(EAST, place(LIGHT_SWITCH.get(), wall, WEST).m_61143_(DIRECTION));
        assertTrue(place(FIRE_ALARM.get(), ceiling.get(0), DOWN).m_60713_(FIRE_ALARM.get()));
        assertTrue(place(CEILING_LIGHT.get(), ceiling.get(1), DOWN).m_60713_(CEILING_LIGHT.get()));
        assertTrue(place(CEILING_FAN.get(), ceiling.get(2), DOWN).m_60713_(CEILING_FAN.get()));
        // All four supports go at once; the checks after show which blocks drop with them.
        for(BlockPos support : List.of(wall, ceiling.get(0), ceiling.get(1), ceiling.get(2)))
            level.m_7731_(support, Blocks.f_50016_.m_49966_(), 3);
        assertTrue(at(P.m_122019_()).m_60795_(), "the bell falls with its wall");
        assertTrue(at(ceiling.get(0).m_7495_()).m_60795_());
        assertTrue(at(ceiling.get(1).m_7495_()).m_60795_());
        assertTrue(at(P.m_122024_()).m_60713_(LIGHT_SWITCH.get()), "the switch's support is checked at placement only");
        // The fan under the third ceiling stone stays, like the switch.
        assertTrue(at(ceiling.get(2).m_7495_()).m_60713_(CEILING_FAN.get()));
    }

    @Test
    void modernLightOnAnyFace()
    {
        BlockPos s = stone(P);
        // One light on each of three faces of the same stone: above, below and east.
        BlockState floor = place(MODERN_LIGHT.get(), s, UP), ceiling = place(MODERN_LIGHT.get(), s, DOWN), wall = place(MODERN_LIGHT.get(), s, EAST);
        assertEquals(UP, floor.m_61143_(ModernLightBlock.FACING));
        // The floor plate's top is at 3/16; the ceiling plate mirrors it from 13/16 = 1 - 3/16.
        assertEquals(3 / 16.0, floor.m_60808_(level, s.m_7494_()).m_83215_().f_82292_, 1e-6);
        assertEquals(13 / 16.0, ceiling.m_60808_(level, s.m_7495_()).m_83215_().f_82289_, 1e-6);
        assertEquals(EAST, wall.m_61143_(ModernLightBlock.FACING));
        assertEquals(3 / 16.0, wall.m_60808_(level, s.m_122029_()).m_83215_().f_82291_, 1e-6); // a plate on the wall to its west
        // A clockwise quarter turn moves an east-facing wall light to south, while a floor light
        // keeps UP.
        assertEquals(SOUTH, wall.m_60717_(Rotation.CLOCKWISE_90).m_61143_(ModernLightBlock.FACING));
        assertEquals(UP, floor.m_60717_(Rotation.CLOCKWISE_90).m_61143_(ModernLightBlock.FACING));
    }

    @Test
    void tvStandsJoinInRows()
    {
        // A stone row from x -1 to 2 under y 64, so stands can go at x -1, 0, 1 and, later, 2.
        for(int x = -1; x <= 2; x++)
            stone(new BlockPos(x, 63, 0));
        Block stand = TV_STAND.get();
        // A lone stand joins nothing.
        assertEquals(TvStandBlock.Type.NONE, place(stand, P.m_7495_(), UP).m_61143_(TvStandBlock.TYPE));
        place(stand, P.m_7495_().m_122029_(), UP); // on its right (clockwise of north)
        // Two stands side by side mark P as LEFT and its east neighbour as RIGHT.
        assertEquals(TvStandBlock.Type.LEFT, at(P).m_61143_(TvStandBlock.TYPE));
        assertEquals(TvStandBlock.Type.RIGHT, at(P.m_122029_()).m_61143_(TvStandBlock.TYPE));
        place(stand, P.m_7495_().m_122024_(), UP);
        // A third stand west of P gives P neighbours on both sides.
        assertEquals(TvStandBlock.Type.BOTH, at(P).m_61143_(TvStandBlock.TYPE));
        player.m_146922_(90F); // a stand facing west does not join
        assertEquals(TvStandBlock.Type.NONE, place(stand, new BlockPos(2, 63, 0), UP).m_61143_(TvStandBlock.TYPE));
        // The east stand keeps RIGHT, so the west-facing stand at x 2 was not counted.
        assertEquals(TvStandBlock.Type.RIGHT, at(P.m_122029_()).m_61143_(TvStandBlock.TYPE));
    }

    @Test
    void tvStandStoresNineItems()
    {
        place(TV_STAND.get(), stone(P.m_7495_()), UP);
        assertTrue(g.rightClick(P, SOUTH).m_19077_());
        ChestMenu menu = (ChestMenu) player.f_36096_;
        // The stand's 9 slots come first, then the player's 27 main slots and 9 hotbar slots, so
        // menu slot 36 is hotbar slot 0, inventory index 0.
        assertEquals(9 + 36, menu.f_38839_.size());
        assertNotNull(Minecraft.m_91087_().screen);
        // Opening plays the cabinet open sound at pitch 0.9; closing plays the close sound at 0.8.
        assertEquals(0.9F, sounds(ModSounds.BLOCK_CABINET_OPEN.get()).get(0).pitch());
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42572_, 5));
        // Quick-moves the 5 items from inventory index 0, and they land in stand slot 0.
        menu.m_150399_(36, 0, ClickType.QUICK_MOVE, player);
        TvStandBlockEntity stand = be(level, P);
        assertEquals(5, stand.m_8020_(0).m_41613_());
        g.closeMenu();
        assertEquals(0.8F, sounds(ModSounds.BLOCK_CABINET_CLOSE.get()).get(0).pitch());
        // Closing adds no second open sound.
        assertEquals(1, sounds(ModSounds.BLOCK_CABINET_OPEN.get()).size());
    }

    /**
     * Builds a printer on stone under P and returns its block entity.
     */
    PrinterBlockEntity printer()
    {
        place(PRINTER.get(), stone(P.m_7495_()), UP);
        return be(level, P);
    }

    @Test
    void printerCopiesAnItem()
    {
        PrinterBlockEntity printer = printer();
        ItemStack book = new ItemStack(item("written_book"));
        // The title tag lets the test check later that the copy carries the original's tag.
        book.m_41784_().m_128359_("title", "Notes");
        player.m_150109_().m_6836_(0, book);
        player.m_150109_().m_6836_(1, new ItemStack(Items.f_42498_, 2));
        g.rightClick(P, UP);
        // After the printer's 3 slots and the 27 main slots, menu slots 30 and 31 are inventory
        // indices 0 and 1, so these moves send the book and the stack of 2 into the printer.
        player.f_36096_.m_150399_(30, 0, ClickType.QUICK_MOVE, player);
        player.f_36096_.m_150399_(31, 0, ClickType.QUICK_MOVE, player);
        g.tick(1);
        assertTrue(printer.isPrinting());
        // After one tick, one of the 2 items in slot 1 has been taken, leaving 1.
        assertEquals(1, printer.m_8020_(1).m_41613_());
        assertTrue(at(P).hasAnalogOutputSignal());
        // While printing, the comparator reads 1 and an output-signal change is recorded for P.
        assertEquals(1, PRINTER.get().m_6782_(at(P), level, P));
        assertTrue(level.recorded(Level.OutputSignal.class).contains(new Level.OutputSignal(P, PRINTER.get())));
        // After 1 + 998 ticks the output is still empty; the next tick, the 1000th, delivers the
        // copy.
        g.tick(998);
        assertTrue(printer.m_8020_(2).m_41619_());
        g.tick(1);
        assertEquals("Notes", printer.m_8020_(2).m_41783_().m_128461_("title"));
        assertEquals(1, printer.m_8020_(0).m_41613_(), "the original stays in");
    }

    @Test
    void printerMenuSlotsAndHoppers()
    {
        PrinterBlockEntity printer = printer();
        g.rightClick(P, UP);
        AbstractContainerMenu menu = player.f_36096_;
        ItemStack map = new ItemStack(item("filled_map")), cookie = new ItemStack(Items.f_42572_);
        // Slot 0 refuses the cookie, slot 1 refuses one item but takes an ink cartridge, and slot
        // 2 takes nothing by hand, not even a map.
        assertFalse(menu.m_38853_(0).m_5857_(cookie));
        assertFalse(menu.m_38853_(1).m_5857_(new ItemStack(Items.f_42446_)));
        assertTrue(menu.m_38853_(1).m_5857_(new ItemStack(LegacyItems.INK_CARTRIDGE.get())));
        assertFalse(menu.m_38853_(2).m_5857_(map));
        // Three maps go in inventory index 0 (menu slot 30), and the cookie in index 9 (menu slot
        // 3, the first main-inventory slot).
        player.m_150109_().m_6836_(0, map.m_255036_(3));
        player.m_150109_().m_6836_(9, cookie);
        menu.m_150399_(30, 0, ClickType.QUICK_MOVE, player);
        // The cookie, quick-moved from the main inventory, goes to the hotbar and lands in index 1
        // because index 0 still holds the maps.
        menu.m_150399_(3, 0, ClickType.QUICK_MOVE, player);
        assertEquals(1, printer.m_8020_(0).m_41613_(), "one copyable item at most");
        // Only one map moves, leaving 2 of the 3 behind.
        assertEquals(2, player.m_150109_().m_8020_(0).m_41613_());
        assertTrue(player.m_150109_().m_8020_(1).m_150930_(Items.f_42572_), "other items go to the hotbar");
        printer.m_6836_(2, map.m_255036_(1));
        // Picking a map from the output slot puts it on the cursor and sets off printer_copy.
        menu.m_150399_(2, 0, ClickType.PICKUP, player);
        assertTrue(menu.m_142621_().m_150930_(map.m_41720_()));
        assertTrue(fired("printer_copy"));
        // a hopper's view: top reaches the input, bottom the output and ink, sides the ink
        assertArrayEquals(new int[] {0}, printer.m_7071_(UP));
        assertArrayEquals(new int[] {2, 1}, printer.m_7071_(DOWN));
        assertArrayEquals(new int[] {1}, printer.m_7071_(NORTH));
        assertFalse(printer.m_7155_(0, map, UP), "input already holds one");
        assertTrue(printer.m_7155_(1, new ItemStack(Items.f_42446_), NORTH));
        // Pulling from below: the input gives nothing, slot 1 lets one item out but keeps another,
        // and the output map comes out.
        assertFalse(printer.m_7157_(0, map, DOWN));
        assertFalse(printer.m_7157_(1, new ItemStack(Items.f_42498_), DOWN));
        assertTrue(printer.m_7157_(1, new ItemStack(Items.f_42446_), DOWN));
        assertTrue(printer.m_7157_(2, map, DOWN));
    }

    @Test
    void printerScreenGauges()
    {
        PrinterBlockEntity printer = printer();
        // With a map and a cartridge in place, the 300 ticks below run a print.
        printer.m_6836_(0, new ItemStack(item("filled_map")));
        printer.m_6836_(1, new ItemStack(LegacyItems.INK_CARTRIDGE.get()));
        g.rightClick(P, UP);
        g.tick(300);
        // Reads the client-side menu, whose synced values drive the gauges.
        PrinterMenu menu = (PrinterMenu) g.clientPlayer.f_36096_;
        assertTrue(Minecraft.m_91087_().screen instanceof PrinterScreen);
        // A cartridge counts for 5000 ink.
        assertEquals(5000, menu.getInkTotal());
        GuiGraphics frame = Minecraft.m_91087_().renderScreen(0, 0);
        List<GuiGraphics.Drawn> blits = frame.of("blit");
        // p and i scale the print and ink times to 16 pixels with integer division; a print time
        // of 300 out of 1000 gives 300 * 16 / 1000 = 4.
        int left = blits.get(0).x(), top = blits.get(0).y(), p = menu.getPrintTime() * 16 / 1000, i = menu.getInkTime() * 16 / 5000;
        assertEquals(new ResourceLocation("furniture_restored", "textures/gui/legacy/printer.png"), blits.get(0).what());
        assertEquals(List.of(176, 185), List.of(blits.get(0).width(), blits.get(0).height()), "the panel alone");
        // The progress bar starts p pixels above top + 45 and uses texture column 176, so it grows
        // upward as printing goes on.
        assertEquals(List.of(left + 80, top + 45 - p, 176), List.of(blits.get(1).x(), blits.get(1).y(), blits.get(1).u()));
        // The ink bar grows upward from top + 46 with height i, from texture column 179.
        assertEquals(List.of(left + 74, top + 46 - i, 179, i), List.of(blits.get(2).x(), blits.get(2).y(), blits.get(2).u(), blits.get(2).height()));
        assertEquals(List.of("container.inventory"), frame.of("text").stream().map(d -> ((Component) d.what()).getString()).toList());
        // The only text drawn is the inventory label, at top + 92.
        assertEquals(top + 92, frame.of("text").get(0).y());
        // Hovering at left + 74, top + 35 shows the ink tooltip with the current ink time and
        // 5000; at left + 81 the progress tooltip shows print time against 1000.
        MutableComponent ink = (MutableComponent) Minecraft.m_91087_().renderScreen(left + 74, top + 35).of("tooltip").get(0).what();
        assertEquals("furniture_restored.gui.ink_level", ink.getString());
        assertEquals(List.of(menu.getInkTime(), 5000), List.of(ink.args));
        MutableComponent progress = (MutableComponent) Minecraft.m_91087_().renderScreen(left + 81, top + 35).of("tooltip").get(0).what();
        assertEquals(List.of(menu.getPrintTime(), 1000), List.of(progress.args));
    }

    @Test
    void stereoPlaysAndStops()
    {
        place(STEREO.get(), stone(P.m_7495_()), UP);
        for(int n = 0; n < 3; n++)
            g.rightClick(P, UP);
        // Three plain uses give three plays with only two distinct discs among them.
        List<Integer> played = events(1010);
        assertEquals(Set.of(Item.m_41393_(item("music_disc_13")), Item.m_41393_(item("music_disc_cat"))), Set.copyOf(played));
        assertEquals(played.get(0), played.get(2), "the list wraps round");
        assertTrue(fired("stereo_activated"));
        // While playing, the comparator reads 1; after the sneaking use stops it, 0.
        assertTrue(at(P).hasAnalogOutputSignal());
        assertEquals(1, STEREO.get().m_6782_(at(P), level, P));
        // Each of the two sneaking uses sends one message, but only the first records a stop
        // event.
        player.m_20260_(true);
        g.rightClick(P, UP);
        assertEquals(1, events(1011).size());
        assertEquals(0, STEREO.get().m_6782_(at(P), level, P));
        g.rightClick(P, UP);
        assertEquals(List.of("furniture_restored.message.stereo1", "furniture_restored.message.stereo2"), player.messages.stream().map(Component::getString).toList());
        player.m_20260_(false);
        g.rightClick(P, UP);
        // Breaking the stereo while it plays records a second stop event.
        g.breakBlock(P);
        assertEquals(2, events(1011).size());
    }

    @Test
    void digitalClockTextDyed()
    {
        place(DIGITAL_CLOCKS.get(DyeColor.WHITE).get(), stone(P.m_7495_()), UP);
        ItemStack red = hold(item("red_dye"), 2);
        // The dye is accepted, and the colour reaches the client level's block entity too.
        assertTrue(g.rightClick(P, UP).m_19077_());
        assertEquals(DyeColor.RED, ((DigitalClockBlockEntity) be(level, P)).getTextColor());
        assertEquals(DyeColor.RED, ((DigitalClockBlockEntity) be(g.clientLevel, P)).getTextColor());
        // A second use with the same colour still reports success.
        assertTrue(g.rightClick(P, UP).m_19077_());
        assertEquals(1, red.m_41613_(), "the same colour uses no dye");
        // With f_35937_ set, the blue dye changes the colour while its count stays at 1.
        player.m_150110_().f_35937_ = true;
        ItemStack blue = hold(item("blue_dye"), 1);
        g.rightClick(P, UP);
        assertEquals(1, blue.m_41613_());
        assertEquals(DyeColor.BLUE, ((DigitalClockBlockEntity) be(g.clientLevel, P)).getTextColor());
        hold(Items.f_42656_, 1);
        // The item held here gets PASS.
        assertEquals(InteractionResult.PASS, g.rightClick(P, UP));
    }

    @Test
    void digitalClockShowsTheTime()
    {
        place(DIGITAL_CLOCKS.get(DyeColor.WHITE).get(), stone(P.m_7495_()), UP);
        ((DigitalClockBlockEntity) be(level, P)).setTextColor(DyeColor.ORANGE);
        // The readings at 18500 and 6000 are 12500 ticks and 12.5 hours apart, so 1000 ticks make
        // an hour and 6000 reads as noon.
        g.clientLevel.setDayTime(18500);
        MultiBufferSource.Drawn text = Minecraft.m_91087_().render(be(g.clientLevel, P), 0F).drawn.get(0);
        assertEquals("00:30", text.what());
        // Orange text is drawn in the gold chat colour with the top alpha byte set.
        assertEquals(0xFF000000 | ChatFormatting.GOLD.m_126665_(), text.color());
        assertEquals(15728880, text.light());
        g.clientLevel.setDayTime(6000);
        assertEquals("12:00", Minecraft.m_91087_().render(be(g.clientLevel, P), 0F).drawn.get(0).what());
    }

    @Test
    void electricFenceConnects()
    {
        // Three fence blocks in a north-south run at z -1, 0 and 1, at y 64.
        for(int z = -1; z <= 1; z++)
        {
            stone(new BlockPos(0, 63, z));
            place(ELECTRIC_FENCE.get(), new BlockPos(0, 63, z), UP);
        }
        assertFalse(at(P).m_61143_(ElectricFenceBlock.POST), "no post on a straight run");
        // The north end of the run keeps its post.
        assertTrue(at(P.m_122012_()).m_61143_(ElectricFenceBlock.POST));
        // Collision reaches 1.5 blocks, above the 1.0 outline shape.
        assertEquals(1.5, at(P).getCollisionShape(level, P).m_83215_().f_82292_, 1e-6);
        assertEquals(1.0, at(P).m_60808_(level, P).m_83215_().f_82292_, 1e-6);
        // A block east of P turns the straight run into a corner.
        level.m_7731_(P.m_122029_(), Blocks.f_50132_.m_49966_(), 3);
        assertTrue(at(P).m_61143_(ElectricFenceBlock.POST), "a corner gets its post back");
        assertTrue(at(P).m_61143_(FenceBlock.f_52310_));
    }

    @Test
    void electricFenceZaps()
    {
        place(ELECTRIC_FENCE.get(), stone(P.m_7495_()), UP);
        // Puts the player inside the fence block at P.
        player.m_6034_(0.5, 64, 0.5);
        g.tick(1);
        // One tick inside leaves health at 18, fires player_zapped, plays the zap at volume 0.2
        // and spawns dust.
        assertEquals(18F, player.m_21223_());
        assertTrue(fired("player_zapped"));
        assertEquals(0.2F, sounds(LegacySounds.ZAP.get()).get(0).volume());
        assertEquals(DustParticleOptions.f_123656_, level.recorded(Level.Particle.class).get(0).type());
        // With f_35937_ set and health back at 20, 30 ticks cost nothing.
        player.m_150110_().f_35937_ = true;
        player.m_21153_(20F);
        g.tick(30);
        assertEquals(20F, player.m_21223_(), "creative players are spared");
        Creeper creeper = EntityType.f_20558_.m_20615_(level);
        creeper.m_6034_(0.5, 64, 0.5);
        level.m_7967_(creeper);
        g.tick(1);
        // A creeper in the fence keeps its health at 20, while both checked flags turn true.
        assertTrue(creeper.m_7090_());
        assertTrue(creeper.m_6060_());
        assertEquals(20F, creeper.m_21223_());
    }

    /**
     * Hangs door bell 2 on P's south face and returns where it went, P.south().
     */
    BlockPos bell()
    {
        place(DOOR_BELLS.get(2).get(), stone(P), SOUTH);
        return P.m_122019_();
    }

    @Test
    void doorBellRings()
    {
        BlockPos b = bell(), light = underCeiling(CEILING_LIGHT.get(), P); // under the bell's wall
        // REDSTONE mode makes the light follow power instead of uses.
        level.m_7731_(light, at(light).m_61124_(CeilingLightBlock.MODE, CeilingLightBlock.Mode.REDSTONE), 3);
        g.rightClick(b, SOUTH);
        assertTrue(at(b).m_61143_(DoorBellBlock.POWERED));
        assertTrue(fired("clicked_doorbell"));
        assertTrue(level.m_276867_(b.m_122029_()), "weak signal all round");
        assertTrue(at(light).m_61143_(CeilingLightBlock.LIT), "strong signal through the wall");
        g.rightClick(b, SOUTH);
        assertEquals(1, sounds(LegacySounds.DOOR_BELL.get()).size(), "a powered bell ignores presses");
        // The press lasts 30 ticks: powered through tick 29, released on tick 30.
        g.tick(29);
        assertTrue(at(b).m_61143_(DoorBellBlock.POWERED));
        g.tick(1);
        assertFalse(at(b).m_61143_(DoorBellBlock.POWERED));
        assertFalse(level.m_276867_(b.m_122029_()));
        assertFalse(at(light).m_61143_(CeilingLightBlock.LIT));
        // The first recorded play of this sound has pitch 0.5 here; with an arrow holding the bell
        // it is 0.6.
        assertEquals(0.5F, sounds(SoundEvents.f_12088_).get(0).pitch());
    }

    @Test
    void arrowHoldsDoorBell()
    {
        BlockPos b = bell();
        // A bare arrow with a 0.5 by 0.5 box, built directly instead of through the registry.
        AbstractArrow arrow = new AbstractArrow(new EntityType<>(null, MobCategory.MISC, 0.5F, 0.5F, "minecraft:arrow"), level) {};
        // Puts the arrow inside the bell's block, close to its north side against the wall.
        arrow.m_6034_(b.m_123341_() + 0.5, b.m_123342_() + 0.3, b.m_123343_() + 0.1);
        level.m_7967_(arrow);
        g.tick(1);
        assertTrue(at(b).m_61143_(DoorBellBlock.POWERED));
        assertEquals(0.6F, sounds(SoundEvents.f_12088_).get(0).pitch());
        // Still powered 90 ticks later, well past the 30 a press lasts.
        g.tick(90);
        assertTrue(at(b).m_61143_(DoorBellBlock.POWERED));
        arrow.m_146870_();
        // Within 30 ticks of that call on the arrow, the bell releases.
        g.tick(30);
        assertFalse(at(b).m_61143_(DoorBellBlock.POWERED));
    }

    /**
     * Hangs the block from the bottom of a new stone at ceiling and returns its position, one
     * below.
     */
    BlockPos underCeiling(Block block, BlockPos ceiling)
    {
        place(block, stone(ceiling), DOWN);
        return ceiling.m_7495_();
    }

    @Test
    void fireAlarmDetectsFire()
    {
        BlockPos a = underCeiling(FIRE_ALARM.get(), P.m_6630_(3));
        // An idle alarm gives light 3; a sounding one gives 15.
        assertEquals(3, at(a).m_60791_());
        g.tick(2);
        // Fire 4 blocks below and 4 out on both horizontal axes is still detected.
        level.m_7731_(a.m_7918_(4, -4, 4), Blocks.FIRE.m_49966_(), 3);
        // With fire present after tick 2, ticks 3 to 10 pass unnoticed and tick 11 switches the
        // alarm on.
        g.tick(8);
        assertFalse(at(a).m_61143_(FireAlarmBlock.ON), "the idle alarm scans every 10 ticks");
        g.tick(1);
        assertTrue(at(a).m_61143_(FireAlarmBlock.ON));
        assertEquals(15, at(a).m_60791_());
        // While sounding, the alarm sends a direct signal of 15 to its ceiling block above.
        assertEquals(15, level.getDirectSignalTo(a.m_7494_()));
        assertEquals(1, sounds(LegacySounds.FIRE_ALARM.get()).size());
        // The alarm sound repeats: a second play comes within 34 more ticks.
        g.tick(34);
        assertEquals(2, sounds(LegacySounds.FIRE_ALARM.get()).size());
    }

    @Test
    void silenceTheFireAlarm()
    {
        BlockPos a = underCeiling(FIRE_ALARM.get(), P.m_6630_(3));
        // An idle alarm passes uses on.
        assertEquals(InteractionResult.PASS, g.rightClick(a, DOWN));
        level.m_7731_(a.m_122029_(), Blocks.FIRE.m_49966_(), 3);
        g.tick(1);
        // A use while sounding silences it.
        assertTrue(g.rightClick(a, DOWN).m_19077_());
        assertFalse(at(a).m_61143_(FireAlarmBlock.ON));
        g.tick(34);
        assertTrue(at(a).m_61143_(FireAlarmBlock.ON), "the rescan finds the fire again");
        // With the fire gone, a silenced alarm stays off for 60 ticks.
        level.m_7731_(a.m_122029_(), Blocks.f_50016_.m_49966_(), 3);
        g.rightClick(a, DOWN);
        g.tick(60);
        assertFalse(at(a).m_61143_(FireAlarmBlock.ON));
    }

    @Test
    void ceilingLightByHandOrRedstone()
    {
        BlockPos l = underCeiling(CEILING_LIGHT.get(), P.m_6630_(3));
        // In RIGHT_CLICK mode each use toggles the light, and lit it gives 15.
        g.rightClick(l, DOWN);
        assertEquals(15, at(l).m_60791_());
        g.rightClick(l, DOWN);
        assertFalse(at(l).m_61143_(CeilingLightBlock.LIT));
        // A sneaking use changes the mode, sending one message each time.
        player.m_20260_(true);
        g.rightClick(l, DOWN);
        player.m_20260_(false);
        assertEquals(CeilingLightBlock.Mode.REDSTONE, at(l).m_61143_(CeilingLightBlock.MODE));
        g.rightClick(l, DOWN);
        assertFalse(at(l).m_61143_(CeilingLightBlock.LIT), "a plain use does nothing in redstone mode");
        // In redstone mode an adjacent redstone block lights it, and removing the block turns it
        // off.
        level.m_7731_(l.m_122029_(), Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        assertTrue(at(l).m_61143_(CeilingLightBlock.LIT));
        level.m_7731_(l.m_122029_(), Blocks.f_50016_.m_49966_(), 3);
        assertFalse(at(l).m_61143_(CeilingLightBlock.LIT));
        player.m_20260_(true);
        g.rightClick(l, DOWN);
        assertEquals(CeilingLightBlock.Mode.RIGHT_CLICK, at(l).m_61143_(CeilingLightBlock.MODE));
        assertEquals(List.of("furniture_restored.message.ceiling_light.mode1", "furniture_restored.message.ceiling_light.mode2"), player.messages.stream().map(Component::getString).toList());
    }

    @Test
    void lampsStackAndToggle()
    {
        Block white = LAMPS.get(DyeColor.WHITE).get();
        BlockPos mid = P.m_7494_(), top = P.m_6630_(2);
        player.m_20260_(true); // sneaking, so the lamps below take no use
        // Three white lamps stacked at P, mid and top, on stone below P.
        place(white, stone(P.m_7495_()), UP);
        place(white, P, UP);
        place(white, mid, UP);
        player.m_20260_(false);
        // UP and DOWN tell whether a lamp sits above or below: the bottom lamp only UP, the middle
        // both, the top only DOWN.
        assertEquals(List.of(true, false), List.of(at(P).m_61143_(LampBlock.UP), at(P).m_61143_(LampBlock.DOWN)));
        assertEquals(List.of(true, true), List.of(at(mid).m_61143_(LampBlock.UP), at(mid).m_61143_(LampBlock.DOWN)));
        assertEquals(List.of(false, true), List.of(at(top).m_61143_(LampBlock.UP), at(top).m_61143_(LampBlock.DOWN)));
        g.rightClick(P, SOUTH);
        assertTrue(at(top).m_61143_(LampBlock.LIT), "an unlit lamp switches the top of its column");
        assertFalse(at(P).m_61143_(LampBlock.LIT));
        assertEquals(15, at(top).m_60791_());
        // Using the top lamp switches it off again.
        g.rightClick(top, SOUTH);
        assertFalse(at(top).m_61143_(LampBlock.LIT));
    }

    @Test
    void ceilingFanSwitched()
    {
        BlockPos f = underCeiling(CEILING_FAN.get(), P.m_6630_(3));
        // Each use toggles power, and the client level mirrors it.
        g.rightClick(f, DOWN);
        CeilingFanBlockEntity fan = be(level, f);
        assertTrue(fan.isPowered());
        assertTrue(((CeilingFanBlockEntity) be(g.clientLevel, f)).isPowered());
        g.rightClick(f, DOWN);
        assertFalse(((CeilingFanBlockEntity) be(g.clientLevel, f)).isPowered());
    }

    /**
     * Maps the unit x vector through the first draw's pose and subtracts the draw origin, giving
     * the blade direction scaled by 1.35; atan2(z, x) turns that into the spin angle in degrees.
     */
    static float angle(MultiBufferSource frame)
    {
        MultiBufferSource.Drawn d = frame.drawn.get(0);
        Vector3f x = d.pose().transformPosition(new Vector3f(1, 0, 0)).sub(d.at());
        assertEquals(1.35, x.length(), 1e-4);
        return (float) Math.toDegrees(Math.atan2(x.z, x.x));
    }

    @Test
    void ceilingFanSpins()
    {
        BlockPos f = underCeiling(CEILING_FAN.get(), P.m_6630_(3));
        g.rightClick(f, DOWN);
        CeilingFanBlockEntity fan = be(g.clientLevel, f);
        g.tick(4);
        MultiBufferSource frame = Minecraft.m_91087_().render(fan, 1F);
        assertEquals(LegacyItems.CEILING_FAN_FANS.get(), ((ItemStack) frame.drawn.get(0).what()).m_41720_());
        assertEquals(new Vector3f(0.5F, 0.5F, 0.5F), frame.drawn.get(0).at());
        // Four ticks at partial tick 1 give 0.25 + 0.5 + 0.75 + 1.0 = 2.5 degrees: speed rises by
        // 0.25 each tick and the angle sums it.
        assertEquals(0.25 + 0.5 + 0.75 + 1.0, angle(frame), 1e-3);
        // At 0.25 more per tick, 30 is reached after 120 ticks, so 200 ticks is enough for top
        // speed.
        g.tick(200);
        assertEquals(30F, fan.getRotation(1F) - fan.getRotation(0F), 1e-3, "top speed 30 degrees a tick");
        // Switched off, speed keeps 0.95 of itself each tick: after 10 ticks, 30 × 0.95^10 ≈
        // 17.96.
        g.rightClick(f, DOWN);
        g.tick(10);
        assertEquals(30F * Math.pow(0.95, 10), fan.getRotation(1F) - fan.getRotation(0F), 1e-3);
    }

    /**
     * Reads the long list "lights" from the item's BlockEntityTag; a never-linked item has no such
     * tag and gives an empty list.
     */
    List<Long> links(ItemStack stack)
    {
        CompoundTag tag = stack.m_41737_("BlockEntityTag");
        return tag == null ? List.of() : tag.m_128437_("lights", 4).stream().map(t -> ((LongTag) t).m_7046_()).toList();
    }

    @Test
    void linkLightsToTheSwitch()
    {
        // The light hangs at P, under a stone at P.above().
        BlockPos l = underCeiling(CEILING_LIGHT.get(), P.m_7494_());
        ItemStack item = hold(LIGHT_SWITCH.get().m_5456_(), 1);
        // Using the switch item on a light links it; a second use on the same light adds no
        // duplicate.
        assertTrue(g.rightClick(l, DOWN).m_19077_());
        g.rightClick(l, DOWN);
        assertEquals(List.of(l.m_121878_()), links(item), "linked once");
        assertFalse(at(l).m_61143_(CeilingLightBlock.LIT), "linking does not use the light");
        // A sneaking use of the item in the air clears its links.
        player.m_20260_(true);
        g.useItem(player, InteractionHand.MAIN_HAND);
        player.m_20260_(false);
        assertEquals(List.of(), links(item));
        // Links the light again before the range checks.
        g.rightClick(l, DOWN);
        // Clicking the north face of stone at z 18 would put the switch at z 17, 17 blocks from
        // the light at z 0; the item is kept.
        g.rightClick(stone(new BlockPos(0, 64, 18)), NORTH);
        assertTrue(at(new BlockPos(0, 64, 17)).m_60795_(), "17 blocks is out of range");
        assertEquals(1, item.m_41613_());
        // At z 16 the placement goes through.
        g.rightClick(stone(new BlockPos(0, 64, 17)), NORTH);
        assertTrue(at(new BlockPos(0, 64, 16)).m_60713_(LIGHT_SWITCH.get()));
    }

    /**
     * Links every given light to one held switch item, then places it on the west face of stone at
     * (4, 64, 0), so it stands at (3, 64, 0); the item must be used up.
     */
    BlockPos linkedSwitch(BlockPos... lights)
    {
        ItemStack item = hold(LIGHT_SWITCH.get().m_5456_(), 1);
        for(BlockPos l : lights)
            g.rightClick(l, DOWN);
        g.rightClick(stone(new BlockPos(4, 64, 0)), WEST);
        assertTrue(item.m_41619_());
        return new BlockPos(3, 64, 0);
    }

    @Test
    void placedSwitchKeepsItsLinks()
    {
        BlockPos l = underCeiling(CEILING_LIGHT.get(), P.m_6630_(3));
        BlockPos s = linkedSwitch(l);
        LightSwitchBlockEntity placed = be(level, s);
        assertTrue(placed.hasLights());
        // Breaking the switch drops an item carrying the same link list.
        g.breakBlock(s);
        ItemStack drop = level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).findFirst().orElseThrow();
        assertTrue(drop.m_150930_(LIGHT_SWITCH.get().m_5456_()));
        assertEquals(List.of(l.m_121878_()), links(drop));
    }

    @Test
    void flipTheSwitch()
    {
        // Four linked devices hang under ceiling stones around P + 3; gone is removed before the
        // first flip.
        BlockPos c = P.m_6630_(3), l = underCeiling(CEILING_LIGHT.get(), c), m = underCeiling(MODERN_LIGHT.get(), c.m_122029_()),
            f = underCeiling(CEILING_FAN.get(), c.m_122012_()), gone = underCeiling(CEILING_LIGHT.get(), c.m_122019_());
        BlockPos s = linkedSwitch(l, m, f, gone);
        level.m_7731_(gone, Blocks.f_50016_.m_49966_(), 3);
        // One flip turns on every remaining linked device and plays one switch sound.
        g.rightClick(s, WEST);
        assertTrue(at(s).m_61143_(LightSwitchBlock.ON));
        assertTrue(at(l).m_61143_(CeilingLightBlock.LIT));
        assertTrue(at(m).m_61143_(ModernLightBlock.LIT));
        assertTrue(((CeilingFanBlockEntity) be(level, f)).isPowered());
        assertEquals(1, sounds(LegacySounds.LIGHT_SWITCH.get()).size());
        assertEquals(3, ((LightSwitchBlockEntity) be(level, s)).m_187482_().m_128437_("lights", 4).size(), "the dead link is dropped");
        // A second flip turns them off again.
        g.rightClick(s, WEST);
        assertFalse(at(l).m_61143_(CeilingLightBlock.LIT));
        assertFalse(((CeilingFanBlockEntity) be(level, f)).isPowered());
    }

    @Test
    void electronicsTooltips()
    {
        Minecraft mc = Minecraft.m_91087_();
        // Without shift the tooltip is the name, then description lines, then a yellow info hint.
        List<Component> plain = new ItemStack(LIGHT_SWITCH.get()).m_41651_(g.clientPlayer, TooltipFlag.NORMAL);
        MutableComponent hint = (MutableComponent) plain.get(plain.size() - 1);
        assertEquals("furniture_restored.info", hint.getString());
        assertEquals(List.of(ChatFormatting.YELLOW), hint.m_7383_().formats());
        // The description lines between name and hint join back into a single key, so wrapping
        // loses no text.
        assertEquals("furniture_restored.light_switch.desc", joined(plain.subList(1, plain.size() - 1)));
        // A clock shows only 2 lines without shift.
        assertEquals(2, new ItemStack(DIGITAL_CLOCKS.get(DyeColor.RED).get()).m_41651_(g.clientPlayer, TooltipFlag.NORMAL).size());
        // shiftDown is reset in finally, so later tests get plain tooltips even when an assertion
        // here fails.
        mc.shiftDown = true;
        try
        {
            List<Component> info = new ItemStack(DIGITAL_CLOCKS.get(DyeColor.RED).get()).m_41651_(g.clientPlayer, TooltipFlag.NORMAL);
            assertTrue(info.size() > 2, "wrapped");
            assertEquals("furniture_restored.digital_clock.info", joined(info.subList(1, info.size())));
            // Each wrapped line after the name measures at most 150 in the client font.
            assertTrue(info.stream().skip(1).allMatch(c -> mc.f_91062_.m_92852_(c) <= 150));
        }
        finally
        {
            mc.shiftDown = false;
        }
    }

    /**
     * Concatenates the lines' text with no separator, undoing the wrapping.
     */
    static String joined(List<Component> lines) { return String.join("", lines.stream().map(Component::getString).toList()); }

    // ---------------------------------------------------------------- rules these jobs rest on

    @Test
    void printer_noInkStallsThenProgressFallsBackAndSaves()
    {
        PrinterBlockEntity printer = printer();
        // The input item here is what the later comment compares with one dye: a print of 10000
        // ticks.
        printer.m_6836_(0, new ItemStack(Items.f_42690_));
        printer.m_6836_(1, new ItemStack(Items.f_42446_));
        g.tick(5);
        assertFalse(printer.isPrinting(), "a bucket is no ink");
        assertEquals(1, printer.m_8020_(1).m_41613_());
        printer.m_6836_(1, new ItemStack(Items.f_42498_));
        g.tick(1000); // one dye lasts 1000 ticks, a tenth of an enchanted book
        // After the dye's 1000 ticks, data slots 0 to 3 read 1, 1000, 1000 and 10000.
        assertEquals(List.of(1, 1000, 1000, 10000), List.of(0, 1, 2, 3).stream().map(printer.getData()::m_6413_).toList());
        // Out of ink, the print stops: the comparator reads 0 and 10 idle ticks take progress from
        // 1000 to 980.
        g.tick(10);
        assertFalse(printer.isPrinting());
        assertEquals(0, PRINTER.get().m_6782_(at(P), level, P));
        assertEquals(980, printer.getData().m_6413_(2), "idle progress falls two a tick");
        assertTrue(printer.m_8020_(2).m_41619_());
        // An entity loaded from the saved tag keeps ink, progress and total, reads 0 in slot 0,
        // and still holds the input.
        PrinterBlockEntity loaded = new PrinterBlockEntity(P, at(P));
        loaded.m_142466_(printer.m_187482_());
        assertEquals(List.of(0, 1000, 980, 10000), List.of(0, 1, 2, 3).stream().map(loaded.getData()::m_6413_).toList());
        assertTrue(loaded.m_8020_(0).m_150930_(Items.f_42690_));
    }

    @Test
    void savedStereoTrackComesBackAndAMissingTrackStops()
    {
        place(STEREO.get(), stone(P.m_7495_()), UP);
        // Two uses leave track 1, and a new entity loaded from the saved tag comes back with it.
        g.rightClick(P, UP);
        g.rightClick(P, UP);
        StereoBlockEntity stereo = new StereoBlockEntity(P, at(P));
        stereo.m_142466_(((StereoBlockEntity) be(level, P)).m_187482_());
        assertEquals(1, stereo.getTrack());
        // Loading an empty tag leaves no track, so the stereo is stopped.
        stereo.m_142466_(new CompoundTag());
        assertFalse(stereo.isPlaying(), "no saved track: stopped");
    }

    @Test
    void bellAndAlarmPowerRedstoneLights()
    {
        // l1 hangs at beside, east of the bell and level with it; l2 hangs east of c, next to the
        // alarm's ceiling stone.
        BlockPos b = bell(), beside = b.m_122029_(), c = P.m_6630_(5), a = underCeiling(FIRE_ALARM.get(), c);
        BlockPos l1 = underCeiling(CEILING_LIGHT.get(), beside.m_7494_()), l2 = underCeiling(CEILING_LIGHT.get(), c.m_122029_().m_7494_());
        // The sneaking uses put both lights in redstone mode.
        player.m_20260_(true);
        g.rightClick(l1, DOWN);
        g.rightClick(l2, DOWN);
        player.m_20260_(false);
        g.rightClick(b, SOUTH);
        assertTrue(at(l1).m_61143_(CeilingLightBlock.LIT), "the bell's weak signal reaches the light beside it");
        // When the bell releases after 30 ticks, l1 goes dark.
        g.tick(30);
        assertFalse(at(l1).m_61143_(CeilingLightBlock.LIT));
        // Fire three blocks below the alarm.
        level.m_7731_(a.m_7918_(0, -3, 0), Blocks.FIRE.m_49966_(), 3);
        g.tick(2);
        assertTrue(at(a).m_61143_(FireAlarmBlock.ON));
        assertTrue(at(l2).m_61143_(CeilingLightBlock.LIT), "the alarm powers the block above it, which powers the light");
        // Silencing the alarm cuts l2's power.
        g.rightClick(a, DOWN);
        assertFalse(at(l2).m_61143_(CeilingLightBlock.LIT));
    }
}
