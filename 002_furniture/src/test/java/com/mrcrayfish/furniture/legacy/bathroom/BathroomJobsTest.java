/*
 * Plays the bathroom blocks through a Game from Boot.game() the way a player would: place against
 * a block, right-click with a chosen stack, break, tick. It then checks block properties, the held
 * stack, seating, chat messages, comparator output, triggered ids and what the server or client
 * level recorded. The helpers share the one game and player: place() fixes the facing and fills an
 * empty target with stone, use() puts a stack in the main hand before clicking, and sounds() and
 * lastMessage() read records in the order they were made. The tests in the first half walk through
 * normal use; those after the rules divider cover refusals, caps and breaking.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import static com.mrcrayfish.furniture.legacy.bathroom.BathroomContent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mrcrayfish.furniture.Boot;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.network.PacketHandler;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The bathroom jobs played on the stand-in host, then the rules they rest on. */
class BathroomJobsTest
{
    /**
     * FLOOR is the block every test places against by default, and POS is where a block placed on
     * FLOOR's upward face lands, so it is the cell the tests then click and read.
     */
    static final BlockPos FLOOR = new BlockPos(0, 63, 0), POS = FLOOR.m_7494_();
    /**
     * JUnit makes a new instance for each test method by default, so every test gets a fresh game,
     * and the instance initializer below moves the player back within reach of FLOOR.
     */
    final Game g = Boot.game();

    {
        // Within reach of the blocks the tests use.
        g.player.m_6034_(0.5, 64, 3.5);
    }

    // ---------------------------------------------------------------- helpers

    void stone(BlockPos pos) { g.level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3); }

    /** The player, facing south, places the block against a face of a stone block; returns the placed state. */
    BlockState place(Block block, BlockPos against, Direction face)
    {
        // Placement needs a face to click, so a target that passes this check is first turned into
        // stone; a block already standing there is kept and used as it is.
        if(g.level.m_8055_(against).m_60795_())
            stone(against);
        // The facing is reset before every placement so blocks that take their direction from the
        // player come out the same way; bathTakesTwoBlocks expects SOUTH.
        g.player.m_146922_(0F);
        g.placeBlock(new ItemStack(block), against, face);
        // The main hand is reset after placing, so the block stack is not left in hand for the
        // next interaction.
        g.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // The cell beside the target on the clicked face, where the block should land; a refused
        // placement leaves it as it was, which the refusal tests check.
        return g.level.m_8055_(against.m_121945_(face));
    }

    /**
     * The stack passed in is the one put in hand, so tests read what the block did to it through
     * held(), or through the same reference when the count changes.
     */
    InteractionResult use(BlockPos pos, ItemStack held)
    {
        g.player.m_21008_(InteractionHand.MAIN_HAND, held);
        return g.rightClick(pos, Direction.UP);
    }

    ItemStack held() { return g.player.m_21205_(); }

    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    /**
     * Only Sound records are kept, in recording order, so the last entry is the latest sound and a
     * clear() beforehand narrows the list to one action.
     */
    static List<SoundEvent> sounds(Level level) { return level.recorded(Level.Sound.class).stream().map(Level.Sound::sound).toList(); }

    /**
     * Reads the newest message and expects a MutableComponent; with no messages the index is -1
     * and get throws.
     */
    static String lastMessage(ServerPlayer e) { return ((MutableComponent) e.messages.get(e.messages.size() - 1)).text; }

    /**
     * Ids are looked up in the furniture_restored namespace, so "player_fart" is checked as
     * furniture_restored:player_fart.
     */
    boolean triggered(String id) { return g.player.triggered.contains(new ResourceLocation("furniture_restored", id)); }

    /**
     * Reads the analog output of whatever block stands at pos, taking its current state from the
     * level at call time.
     */
    int comparator(BlockPos pos) { BlockState s = g.level.m_8055_(pos); return s.m_60734_().m_6782_(s, g.level, pos); }

    // ---------------------------------------------------------------- jobs

    @Test
    void toiletSeatsPlayer()
    {
        place(TOILET.get(), FLOOR, Direction.UP);
        assertTrue(use(POS, ItemStack.f_41583_).m_19077_());
        assertInstanceOf(SeatEntity.class, g.player.m_20202_());
        // The seat entity rides 0.4 above POS's coordinate, so a rider sits partly inside the
        // toilet block.
        assertEquals(POS.m_123342_() + 0.4, g.player.m_20202_().m_20186_(), 1e-9);
        // The first message is the seating hint; its first argument names the key binding, and the
        // whole hint is styled yellow.
        MutableComponent hint = (MutableComponent) g.player.messages.get(0);
        assertEquals("furniture_restored.message.toilet", hint.text);
        assertEquals("key.furniture_restored.fart", ((MutableComponent) hint.args[0]).text);
        assertTrue(hint.m_7383_().formats().contains(net.minecraft.ChatFormatting.YELLOW));
    }

    @Test
    void toiletFlushesItems()
    {
        place(TOILET.get(), FLOOR, Direction.UP);
        // near lies one block from the toilet's column in x and z, far lies three blocks off in x;
        // only near is expected to vanish, which bounds the flush reach between the two.
        ItemEntity near = new ItemEntity(g.level, 1.5, 65.2, -0.5, new ItemStack(Items.f_42572_));
        ItemEntity far = new ItemEntity(g.level, 3.5, 64.2, 0.5, new ItemStack(Items.f_42572_));
        g.level.m_7967_(near);
        g.level.m_7967_(far);
        // With this flag on, the click flushes instead of seating, so the player ends the test
        // with no vehicle.
        g.player.m_20260_(true);
        use(POS, ItemStack.f_41583_);
        assertTrue(near.m_213877_());
        assertFalse(far.m_213877_());
        assertNull(g.player.m_20202_());
        assertEquals(LegacySounds.FLUSH.get(), sounds(g.level).get(sounds(g.level).size() - 1));
    }

    @Test
    void toiletComparatorReadsRider()
    {
        place(TOILET.get(), FLOOR, Direction.UP);
        assertTrue(TOILET.get().m_7278_(g.level.m_8055_(POS)));
        assertEquals(0, comparator(POS));
        // Clearing first means the OutputSignal check below can only match the update caused by
        // seating.
        g.level.recorded.clear();
        use(POS, ItemStack.f_41583_);
        assertEquals(1, comparator(POS));
        assertTrue(g.level.recorded(Level.OutputSignal.class).stream().anyMatch(o -> o.pos().equals(POS)));
        // The output drops back to 0 only after a tick, so the block notices the rider leaving on
        // the next tick rather than at the moment of the dismount.
        g.player.m_8127_();
        g.tick(1);
        assertEquals(0, comparator(POS));
    }

    @Test
    void fartKeyWhileSeated()
    {
        place(TOILET.get(), FLOOR, Direction.UP);
        use(POS, ItemStack.f_41583_);
        g.level.recorded.clear();
        // Two presses before a single tick must yield two fart sounds, so each press is handled
        // rather than one per tick.
        Minecraft.m_91087_().pressKey(71);
        Minecraft.m_91087_().pressKey(71);
        g.tick(1);
        List<Level.Sound> farts = g.level.recorded(Level.Sound.class).stream().filter(s -> List.of(LegacySounds.FART_1.get(), LegacySounds.FART_2.get(), LegacySounds.FART_3.get()).contains(s.sound())).toList();
        assertEquals(2, farts.size());
        // The sound is played half a block above the player's block position, at volume 0.75.
        assertEquals(g.player.m_20183_().m_123342_() + 0.5, farts.get(0).y(), 1e-9);
        assertEquals(0.75F, farts.get(0).volume());
        assertTrue(triggered("player_fart"));
    }

    @Test
    void basinHoldsWater()
    {
        BlockState basin = place(BASIN.get(), FLOOR, Direction.UP);
        assertFalse(basin.m_61143_(BasinBlock.FILLED));
        // A water bucket fills the basin and comes back empty; the filled basin then gives
        // comparator output 1.
        use(POS, new ItemStack(Items.f_42447_));
        assertTrue(g.level.m_8055_(POS).m_61143_(BasinBlock.FILLED));
        assertEquals(Items.f_42446_, held().m_41720_());
        assertEquals(1, comparator(POS));
        // Drawing with a bottle empties the basin, hands back a water potion and sets the output
        // to 0; the two vanilla sound events must appear once each, the fill before the draw.
        use(POS, new ItemStack(Items.f_42590_));
        assertFalse(g.level.m_8055_(POS).m_61143_(BasinBlock.FILLED));
        assertTrue(BathroomUtil.isWaterPotion(held()));
        assertEquals(0, comparator(POS));
        assertEquals(List.of(SoundEvents.f_11778_, SoundEvents.f_11770_), sounds(g.level).stream().filter(s -> s == SoundEvents.f_11778_ || s == SoundEvents.f_11770_).toList());
    }

    @Test
    void bathTakesTwoBlocks()
    {
        // The bath fills POS and the cell named top; only the second is marked TOP.
        BlockState bottom = place(BATH.get(), FLOOR, Direction.UP);
        BlockPos top = POS.m_122019_();
        assertEquals(TwoPartBlock.Part.BOTTOM, bottom.m_61143_(TwoPartBlock.PART));
        assertEquals(Direction.SOUTH, bottom.m_61143_(BathBlock.DIRECTION));
        assertEquals(TwoPartBlock.Part.TOP, g.level.m_8055_(top).m_61143_(TwoPartBlock.PART));
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("minecraft:stone_pickaxe")));
        // Breaking the top half also clears POS and gives exactly one bath item within two blocks.
        assertTrue(g.breakBlock(top));
        assertTrue(g.level.m_8055_(POS).m_60795_());
        List<ItemEntity> drops = g.level.m_45976_(ItemEntity.class, new AABB(POS).m_82400_(2));
        assertEquals(1, drops.size());
        assertEquals(BATH.get().m_5456_(), drops.get(0).m_32055_().m_41720_());
    }

    @Test
    void bathSeatsPlayer()
    {
        place(BATH.get(), FLOOR, Direction.UP);
        // Clicking either half seats the player; here the top half is clicked and the seat rides
        // 0.01 above POS's coordinate.
        assertTrue(use(POS.m_122019_(), ItemStack.f_41583_).m_19077_());
        assertInstanceOf(SeatEntity.class, g.player.m_20202_());
        assertEquals(POS.m_123342_() + 0.01, g.player.m_20202_().m_20186_(), 1e-9);
    }

    @Test
    void bathWaterLevel()
    {
        place(BATH.get(), FLOOR, Direction.UP);
        BlockPos top = POS.m_122019_();
        // The bucket, then a plain potion copy, then a water bottle leave the level at 2 on both
        // halves, so the halves keep one shared level and the bottle comes back as the item
        // checked below.
        use(POS, new ItemStack(Items.f_42447_));
        use(top, new ItemStack(Items.f_42589_).m_41777_());
        use(top, BathroomUtil.waterBottle());
        assertEquals(Items.f_42590_, held().m_41720_());
        assertEquals(2, g.level.m_8055_(POS).m_61143_(BathBlock.LEVEL));
        assertEquals(2, g.level.m_8055_(top).m_61143_(BathBlock.LEVEL));
        assertEquals(2, comparator(top));
        // An empty bucket on the bottom half takes water back, returns a filled bucket and lowers
        // both halves to 1.
        use(POS, new ItemStack(Items.f_42446_));
        assertEquals(Items.f_42447_, held().m_41720_());
        assertEquals(1, g.level.m_8055_(top).m_61143_(BathBlock.LEVEL));
        // A source is set two cells below top, where the bath draws from; clicking with an
        // ordinary item pulls it in, raises the level to 2, removes the source and plays the tap
        // sound.
        g.level.m_7731_(top.m_6625_(2), Blocks.f_49990_.m_49966_(), 3);
        use(top, new ItemStack(Items.f_42572_));
        assertEquals(2, g.level.m_8055_(POS).m_61143_(BathBlock.LEVEL));
        assertTrue(g.level.m_8055_(top.m_6625_(2)).m_60795_());
        assertEquals(LegacySounds.TAP.get(), sounds(g.level).get(sounds(g.level).size() - 1));
        // With no source left, a second click only sends the bath message.
        use(top, new ItemStack(Items.f_42572_));
        assertEquals("furniture_restored.message.bath", lastMessage(g.player));
    }

    BlockPos showerWithHead()
    {
        // Placing the shower also fills the cell above POS, so the head's cell, two above POS, is
        // reached by placing against the cell north of it on its south face.
        place(SHOWER.get(), FLOOR, Direction.UP);
        assertEquals(SHOWER.get(), g.level.m_8055_(POS.m_7494_()).m_60734_());
        BlockPos head = POS.m_6630_(2);
        place(SHOWER_HEAD.get(), head.m_122012_(), Direction.SOUTH);
        assertEquals(SHOWER_HEAD.get(), g.level.m_8055_(head).m_60734_());
        return head;
    }

    @Test
    void showerCubicle()
    {
        BlockPos head = showerWithHead();
        BlockState bottom = g.level.m_8055_(POS);
        // Facing south: the north side, opposite the facing, is open; the south wall stands.
        List<AABB> boxes = bottom.getCollisionShape(g.level, POS, CollisionContext.m_82749_()).m_83299_();
        // The bottom half's collision boxes must leave the open side free of a thin wall and keep
        // one box at the far side, as the comment above states.
        assertTrue(boxes.stream().noneMatch(b -> b.f_82290_ == 0 && b.f_82293_ <= 1.0 / 16 && b.f_82292_ > 1.0 / 16));
        assertTrue(boxes.stream().anyMatch(b -> b.f_82290_ >= 15.0 / 16));
        // The player stands inside the cubicle; the trigger fires only after the head is switched
        // on and a tick runs, not for standing there alone.
        g.player.m_6034_(0.5, 64.0, 0.5);
        g.tick(1);
        assertFalse(triggered("player_shower"));
        use(head, ItemStack.f_41583_);
        g.tick(1);
        assertTrue(triggered("player_shower"));
    }

    @Test
    void showerHeadWashes()
    {
        BlockPos head = showerWithHead();
        g.level.recorded.clear();
        // Clicking the head switches ON and first records a click sound at pitch 0.6.
        use(head, ItemStack.f_41583_);
        assertTrue(g.level.m_8055_(head).m_61143_(ShowerHeadBlock.ON));
        Level.Sound click = g.level.recorded(Level.Sound.class).get(0);
        assertEquals(SoundEvents.f_12088_, click.sound());
        assertEquals(0.6F, click.pitch());
        // The player stands one below the head with an effect, burning, and wearing a dyed helmet
        // in armour slot 3; one tick removes all three.
        g.player.m_6034_(0.5, head.m_123342_() - 1.0, 0.5);
        g.player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 600, 0));
        g.player.m_20254_(5);
        ItemStack helmet = new ItemStack(item("minecraft:leather_helmet"));
        ((DyeableLeatherItem) helmet.m_41720_()).m_41115_(helmet, 0xFF0000);
        g.player.m_150109_().f_35975_.set(3, helmet);
        g.tick(1);
        assertFalse(g.player.m_21023_(MobEffects.f_19612_));
        assertFalse(g.player.m_6060_());
        assertFalse(((DyeableLeatherItem) helmet.m_41720_()).m_41113_(helmet));
        // The fire set again still burns four ticks later, so washing does not happen on every
        // tick.
        g.player.m_20254_(5);
        g.tick(4);
        assertTrue(g.player.m_6060_());
        g.tick(16);
        // Over the 21 ticks the head ran (1 + 4 + 16), two shower sounds were played and the
        // client recorded 21 particles, one per tick.
        assertEquals(2, sounds(g.level).stream().filter(s -> s == LegacySounds.SHOWER.get()).count());
        assertEquals(21, g.clientLevel.recorded(Level.Particle.class).size());
        // Once switched off, another 20 ticks add no shower sound.
        use(head, ItemStack.f_41583_);
        g.tick(20);
        assertEquals(2, sounds(g.level).stream().filter(s -> s == LegacySounds.SHOWER.get()).count());
    }

    AbstractContainerMenu open(BlockPos pos)
    {
        // Opening is a plain click with an empty hand; the menu is whatever the player has open
        // afterwards.
        use(pos, ItemStack.f_41583_);
        return g.player.f_36096_;
    }

    @Test
    void binStoresItems()
    {
        place(BIN.get(), FLOOR, Direction.UP);
        g.level.recorded.clear();
        AbstractContainerMenu menu = open(POS);
        assertInstanceOf(BinMenu.class, menu);
        assertInstanceOf(BinScreen.class, Minecraft.m_91087_().screen);
        // The bin menu has 48 slots; index 39 turns out to be inventory slot 0, so the shift-click
        // moves the 5 items into bin slot 0.
        assertEquals(48, menu.f_38839_.size());
        assertEquals(List.of(LegacySounds.BIN_OPEN.get()), sounds(g.level));
        g.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42572_, 5));
        menu.m_150399_(39, 0, ClickType.QUICK_MOVE, g.player);
        BinBlockEntity bin = (BinBlockEntity) g.level.m_7702_(POS);
        assertEquals(5, bin.m_8020_(0).m_41613_());
        g.tick(1);
        // Rendering at mouse (0, 0) places the 176x197 background at (125, 21) and the bin's first
        // slot 62 right and 18 down from it.
        GuiGraphics screen = Minecraft.m_91087_().renderScreen(0, 0);
        GuiGraphics.Drawn back = screen.drawn.stream().filter(d -> d.kind().equals("blit")).findFirst().orElseThrow();
        assertEquals(List.of("furniture_restored:textures/gui/legacy/bin.png", 125, 21, 176, 197), List.of(back.what().toString(), back.x(), back.y(), back.width(), back.height()));
        assertTrue(screen.drawn.stream().anyMatch(d -> d.kind().equals("item") && d.x() == 125 + 62 && d.y() == 21 + 18 && ((ItemStack) d.what()).m_41613_() == 5));
        // Shift-clicking bin slot 0 empties the bin and the 5 items land in inventory slot 8.
        menu.m_150399_(0, 0, ClickType.QUICK_MOVE, g.player);
        assertTrue(bin.m_7983_());
        assertEquals(5, g.player.m_150109_().m_8020_(8).m_41613_());
        g.closeMenu();
        assertEquals(LegacySounds.BIN_CLOSE.get(), sounds(g.level).get(sounds(g.level).size() - 1));
    }

    @Test
    void emptyBinButton()
    {
        place(BIN.get(), FLOOR, Direction.UP);
        open(POS);
        BinBlockEntity bin = (BinBlockEntity) g.level.m_7702_(POS);
        bin.m_6836_(3, new ItemStack(Items.f_42572_, 7));
        // Twenty blocks away the empty-bin packet changes nothing; back within reach, the screen
        // button 45 right and 45 up from the centre empties the bin.
        g.player.m_6034_(0.5, 64, 20);
        PacketHandler.getPlayChannel().sendToServer(new C2SMessageEmptyBin());
        assertFalse(bin.m_7983_(), "out of reach");
        g.player.m_6034_(0.5, 64, 3.5);
        Minecraft mc = Minecraft.m_91087_();
        assertTrue(mc.clickScreen(mc.guiWidth / 2 + 45, mc.guiHeight / 2 - 45));
        assertTrue(bin.m_7983_());
        // Emptying deletes the items: no item entity appears near the bin.
        assertTrue(g.level.m_45976_(ItemEntity.class, new AABB(POS).m_82400_(3)).isEmpty());
    }

    @Test
    void wallCabinetHoldsPotions()
    {
        place(WALL_CABINET.get(), POS.m_122012_(), Direction.SOUTH);
        g.level.recorded.clear();
        AbstractContainerMenu menu = open(POS);
        assertInstanceOf(WallCabinetMenu.class, menu);
        assertInstanceOf(WallCabinetScreen.class, Minecraft.m_91087_().screen);
        // The cabinet menu has 45 slots, and index 36 reaches inventory slot 0, so only the water
        // bottle moves in while the other item stays in inventory slot 1.
        assertEquals(45, menu.f_38839_.size());
        g.player.m_150109_().m_6836_(0, BathroomUtil.waterBottle());
        g.player.m_150109_().m_6836_(1, new ItemStack(Items.f_42572_));
        menu.m_150399_(36, 0, ClickType.QUICK_MOVE, g.player);
        menu.m_150399_(37, 0, ClickType.QUICK_MOVE, g.player);
        WallCabinetBlockEntity cabinet = (WallCabinetBlockEntity) g.level.m_7702_(POS);
        assertTrue(BathroomUtil.isWaterPotion(cabinet.m_8020_(0)));
        assertEquals(Items.f_42572_, g.player.m_150109_().m_8020_(1).m_41720_());
        // Cabinet slots refuse anything but water potions, both through the menu slot and through
        // the block entity's per-face check.
        assertFalse(menu.m_38853_(1).m_5857_(new ItemStack(Items.f_42572_)));
        assertTrue(cabinet.m_7155_(1, BathroomUtil.waterBottle(), Direction.UP));
        assertFalse(cabinet.m_7155_(1, new ItemStack(Items.f_42572_), Direction.UP));
        g.closeMenu();
        // Only two sounds are recorded, opening and closing, and the closing one plays at pitch
        // 0.8.
        Level.Sound close = g.level.recorded(Level.Sound.class).get(1);
        assertEquals(0.8F, close.pitch());
        assertEquals(2, g.level.recorded(Level.Sound.class).size());
    }

    @Test
    void wallMountingAndMirror()
    {
        BlockPos wall = POS.m_122012_();
        // A shower head placed on a wall's south face faces NORTH.
        assertEquals(Direction.NORTH, place(SHOWER_HEAD.get(), wall, Direction.SOUTH).m_61143_(ShowerHeadBlock.DIRECTION));
        // The wall cabinet cannot go on a floor's top face, so nothing lands.
        assertTrue(place(WALL_CABINET.get(), FLOOR.m_122029_(), Direction.UP).m_60795_());
        // Removing the wall takes the shower head with it.
        g.level.m_7731_(wall, Blocks.f_50016_.m_49966_(), 3);
        assertTrue(g.level.m_8055_(POS).m_60795_());
        BlockState mirror = place(MIRROR.get(), new BlockPos(5, 63, 5), Direction.UP);
        AABB slab = mirror.m_60808_(g.level, new BlockPos(5, 64, 5)).m_83299_().get(0);
        // The mirror's shape is a single slab covering the full width and the last sixteenth of
        // the block in depth.
        assertEquals(List.of(0.0, 1.0, 15 / 16.0, 1.0), List.of(slab.f_82288_, slab.f_82291_, slab.f_82290_, slab.f_82293_));
        // Removing the block under the mirror leaves it unchanged, so it needs no support below.
        g.level.m_7731_(new BlockPos(5, 63, 5), Blocks.f_50016_.m_49966_(), 3);
        assertEquals(mirror, g.level.m_8055_(new BlockPos(5, 64, 5)));
    }

    @Test
    void waterTint()
    {
        place(BASIN.get(), FLOOR, Direction.UP);
        Minecraft mc = Minecraft.m_91087_();
        g.clientLevel.waterColor = 0x123456;
        BlockState basin = g.clientLevel.m_8055_(POS);
        // Tint layer 0 takes the level's water colour, or a fixed default when no level or
        // position is given; layer 1 returns -1.
        assertEquals(0x123456, mc.blockColor(basin, g.clientLevel, POS, 0));
        assertEquals(0x3f76e4, mc.blockColor(basin, null, null, 0));
        assertEquals(-1, mc.blockColor(basin, g.clientLevel, POS, 1));
        for(Block block : new Block[]{TOILET.get(), BASIN.get(), BATH.get()})
        {
            // The toilet, basin and bath items all give the same default for layer 0 and -1 for
            // layer 1.
            assertEquals(0x3f76e4, mc.itemColor(new ItemStack(block), 0));
            assertEquals(-1, mc.itemColor(new ItemStack(block), 1));
        }
    }

    // ---------------------------------------------------------------- rules

    @Test
    void fartRefusedUnlessSeatedOnToilet()
    {
        place(TOILET.get(), FLOOR, Direction.UP);
        // The key press here comes before sitting, so it must do nothing.
        Minecraft.m_91087_().pressKey(71);
        g.tick(1);
        use(POS, ItemStack.f_41583_);
        g.tick(1);
        g.player.m_8127_();
        // Sitting in a bath is not sitting on a toilet, so the press made while seated there must
        // not fart either.
        place(BATH.get(), new BlockPos(3, 63, 0), Direction.UP);
        use(new BlockPos(3, 64, 0), ItemStack.f_41583_);
        assertInstanceOf(SeatEntity.class, g.player.m_20202_());
        Minecraft.m_91087_().pressKey(71);
        g.tick(1);
        g.player.m_8127_();
        // Sending the message directly while riding nothing is refused on the server as well; no
        // trigger and no fart sound came out of any of the three attempts.
        PacketHandler.getPlayChannel().sendToServer(new C2SMessageFart());
        assertFalse(triggered("player_fart"));
        assertTrue(sounds(g.level).stream().noneMatch(s -> List.of(LegacySounds.FART_1.get(), LegacySounds.FART_2.get(), LegacySounds.FART_3.get()).contains(s)));
    }

    @Test
    void basinExchangeBranches()
    {
        place(BASIN.get(), FLOOR, Direction.UP);
        // An empty hand on an empty basin only sends the basin message, and an empty bucket on it
        // changes nothing.
        use(POS, ItemStack.f_41583_);
        assertEquals("furniture_restored.message.basin", lastMessage(g.player));
        use(POS, new ItemStack(Items.f_42446_));
        assertFalse(g.level.m_8055_(POS).m_61143_(BasinBlock.FILLED));
        assertEquals(Items.f_42446_, held().m_41720_());
        // A source under FLOOR lies two below the basin; clicking with an ordinary item draws it
        // in, fills the basin and removes the source, with the tap sound at y 65.
        g.level.m_7731_(FLOOR.m_7495_(), Blocks.f_49990_.m_49966_(), 3);
        use(POS, new ItemStack(Items.f_42572_));
        assertTrue(g.level.m_8055_(POS).m_61143_(BasinBlock.FILLED));
        assertTrue(g.level.m_8055_(FLOOR.m_7495_()).m_60795_());
        Level.Sound tap = g.level.recorded(Level.Sound.class).get(g.level.recorded(Level.Sound.class).size() - 1);
        assertEquals(LegacySounds.TAP.get(), tap.sound());
        assertEquals(65.0, tap.y());
        // A water bucket on a full basin is refused and kept.
        use(POS, new ItemStack(Items.f_42447_));
        assertEquals(Items.f_42447_, held().m_41720_());
        // Drawing with a stack of 3 bottles takes one, leaves 2 in hand and puts the water potion
        // elsewhere in the inventory.
        use(POS, new ItemStack(Items.f_42590_, 3));
        assertEquals(2, held().m_41613_());
        assertTrue(g.player.m_150109_().f_35974_.stream().anyMatch(BathroomUtil::isWaterPotion));
        // In creative mode the buckets fill and empty the basin but stay as they were.
        g.player.m_150110_().f_35937_ = true;
        use(POS, new ItemStack(Items.f_42447_));
        assertTrue(g.level.m_8055_(POS).m_61143_(BasinBlock.FILLED));
        assertEquals(Items.f_42447_, held().m_41720_());
        use(POS, new ItemStack(Items.f_42446_));
        assertFalse(g.level.m_8055_(POS).m_61143_(BasinBlock.FILLED));
        assertEquals(Items.f_42446_, held().m_41720_());
    }

    @Test
    void bathLevelLimitsAndMissingHalf()
    {
        place(BATH.get(), FLOOR, Direction.UP);
        // An empty bucket on an empty bath leaves the level at 0 and is returned unchanged.
        use(POS, new ItemStack(Items.f_42446_));
        assertEquals(0, g.level.m_8055_(POS).m_61143_(BathBlock.LEVEL));
        assertEquals(Items.f_42446_, held().m_41720_());
        g.player.m_150110_().f_35937_ = true;
        // Seventeen creative buckets stop at level 16, while the comparator output caps at 15.
        for(int i = 0; i < 17; i++)
            use(POS, new ItemStack(Items.f_42447_));
        assertEquals(16, g.level.m_8055_(POS.m_122019_()).m_61143_(BathBlock.LEVEL));
        assertEquals(15, comparator(POS));
        // Sneaking, the click does not seat.
        g.player.m_20260_(true);
        use(POS, ItemStack.f_41583_);
        assertNull(g.player.m_20202_());
        g.player.m_20260_(false);
        // With the top half removed, the bottom half passes the click and seats no one.
        g.level.m_7731_(POS.m_122019_(), Blocks.f_50016_.m_49966_(), 18);
        assertEquals(InteractionResult.PASS, use(POS, ItemStack.f_41583_));
        assertNull(g.player.m_20202_());
    }

    @Test
    void twoPartRefusalsAndBreaking()
    {
        // A block where the top half would go makes the bath placement fail.
        stone(POS.m_122019_());
        assertTrue(place(BATH.get(), FLOOR, Direction.UP).m_60795_());
        // Likewise a block two above the shower's floor target blocks the upper half and stops the
        // placement.
        stone(new BlockPos(3, 65, 0));
        assertTrue(place(SHOWER.get(), new BlockPos(3, 63, 0), Direction.UP).m_60795_());
        place(SHOWER.get(), new BlockPos(6, 63, 0), Direction.UP);
        g.player.m_150110_().f_35937_ = true;
        g.level.recorded.clear();
        // A creative break of the upper half clears both halves, records event 2001 first and
        // drops no item.
        g.breakBlock(new BlockPos(6, 65, 0));
        assertTrue(g.level.m_8055_(new BlockPos(6, 64, 0)).m_60795_() && g.level.m_8055_(new BlockPos(6, 65, 0)).m_60795_());
        assertEquals(2001, g.level.recorded(Level.Event.class).get(0).type());
        assertTrue(g.level.m_45976_(ItemEntity.class, new AABB(new BlockPos(6, 64, 0)).m_82400_(2)).isEmpty());
    }
}
