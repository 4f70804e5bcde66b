/*
 * Runs the kitchen furniture through scripted play: each test places a block at P, acts on it as
 * the player standing south of it, ticks the game and checks slots, block states, recorded sounds,
 * screens, network messages and rendered geometry. The fields g, level and player are set again
 * from Boot.game() by start() before every test. Most helpers read or write the block at P, so a
 * test that needs a second block first clears P with air(). The menu helpers need use() to have
 * opened the block's menu first. The screen and render helpers read the client side through mc and
 * g.clientLevel.
 */
package com.mrcrayfish.furniture.legacy.kitchen;

import static com.mrcrayfish.furniture.legacy.LegacyItems.*;
import static com.mrcrayfish.furniture.legacy.kitchen.KitchenContent.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mrcrayfish.furniture.Boot;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.core.ModSounds;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.kitchen.block.CookieJarBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.RangeHoodBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.*;
import com.mrcrayfish.furniture.legacy.kitchen.client.*;
import com.mrcrayfish.furniture.legacy.kitchen.item.CupItem;
import com.mrcrayfish.furniture.legacy.kitchen.menu.*;
import com.mrcrayfish.furniture.legacy.kitchen.network.C2SMessageMachineControl;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.BlenderRecipe;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;
import com.mrcrayfish.furniture.network.PacketHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;

/** The kitchen jobs played on the stand-in: the player stands south of P, facing north. */
class KitchenJobsTest
{
    /**
     * The one spot every block under test goes; the player stands two blocks south of it, at z
     * 2.5.
     */
    static final BlockPos P = new BlockPos(0, 64, 0);
    /**
     * An item the tests expect every kitchen slot, handler and recipe to turn away.
     */
    static final Item JUNK = Items.f_42656_;
    final Minecraft mc = Minecraft.m_91087_();
    /**
     * Reassigned in start() before each test, along with level and player taken from it.
     */
    Game g;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start()
    {
        // Every field below is taken from the game returned here, so each test starts from the
        // positions and blocks set in this method.
        g = Boot.game();
        level = g.level;
        player = g.player;
        // Server and client players stand at the centre of block (0, 64, 2), within reach of P;
        // machineStartStopMessage moves to z 20.5 to leave that reach.
        player.m_6034_(0.5, 64, 2.5);
        player.m_146922_(180F);
        g.clientPlayer.m_6034_(0.5, 64, 2.5);
        // The block under P gives place() a face to click, and the one at (0, 63, 2) is ground
        // under the player.
        level.m_7731_(P.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 63, 2), Blocks.f_50069_.m_49966_(), 3);
    }

    /**
     * Clicks the UP face of the block under P, so the new block lands at P; returns the state
     * found there afterwards.
     */
    BlockState place(Block block) { g.placeBlock(new ItemStack(block), P.m_7495_(), UP); return at(); }

    /**
     * Clears P, taking the block entity with it, which is how contentsDropWhenReplaced and
     * pipesReachMachineSlots make contents drop.
     */
    void air() { level.m_7731_(P, Blocks.f_50016_.m_49966_(), 3); }

    BlockState at() { return level.m_8055_(P); }

    @SuppressWarnings("unchecked")
    <T extends BlockEntity> T be(Level in) { return (T) in.m_7702_(P); }

    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", id)); }

    /**
     * An empty stack maps to "air", so drop and slot lists compare as plain id strings.
     */
    static String id(ItemStack s) { return s.m_41619_() ? "air" : ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_(); }

    /**
     * Returns the same stack object, so later asserts on its count show how many the block took.
     */
    ItemStack hold(ItemStack s) { player.m_21008_(InteractionHand.MAIN_HAND, s); return s; }

    ItemStack hold(Item item, int count) { return hold(new ItemStack(item, count)); }

    static ItemStack damaged(Item item, int damage) { ItemStack s = new ItemStack(item); s.m_41721_(damage); return s; }

    /**
     * Clicks P on its SOUTH face, the face toward the player.
     */
    InteractionResult use() { return g.rightClick(P, SOUTH); }

    void use(int times) { for(int i = 0; i < times; i++) use(); }

    ItemStack useWith(Item item, int count) { ItemStack s = hold(item, count); use(); return s; }

    /**
     * Sneaks only for this one click, so later use() calls are plain clicks again.
     */
    InteractionResult sneakUse() { player.m_20260_(true); InteractionResult r = use(); player.m_20260_(false); return r; }

    boolean fired(String trigger) { return player.triggered.contains(new ResourceLocation("furniture_restored", trigger)); }

    /**
     * Gives -1 for a block with no analog signal, so a test can tell that apart from a signal of
     * 0.
     */
    int comparator() { return at().hasAnalogOutputSignal() ? at().m_60734_().m_6782_(at(), level, P) : -1; }

    long sounds(SoundEvent sound) { return level.recorded(Level.Sound.class).stream().filter(s -> s.sound() == sound).count(); }

    /**
     * Compares pitch as an exact float, so it only matches pitches the code sets as constants such
     * as 0.9F or 1.5F.
     */
    long sounds(SoundEvent sound, float pitch) { return level.recorded(Level.Sound.class).stream().filter(s -> s.sound() == sound && s.pitch() == pitch).count(); }

    /**
     * Only item entities still in the level count; removed ones are skipped.
     */
    List<ItemStack> drops() { return level.entities().stream().filter(e -> e instanceof ItemEntity && !e.m_213877_()).map(e -> ((ItemEntity) e).m_32055_()).toList(); }

    /**
     * Null when the block entity offers no item handler on that side.
     */
    static IItemHandler pipe(BlockEntity be, Direction side) { return be.getCapability(ForgeCapabilities.ITEM_HANDLER, side).orElse(null); }

    AbstractContainerMenu menu() { return player.f_36096_; }

    void click(int slot, ClickType type) { menu().m_150399_(slot, 0, type, player); }

    /** Puts the stack into the menu slot by hand: picked up from the hotbar, dropped on the slot. */
    void put(ItemStack stack, int slot, int hotbar)
    {
        // The held stack sits in the selected hotbar slot, whose menu index is the machine's slot
        // count plus 27: 35 for the oven's eight slots, 28 for the microwave's one.
        hold(stack);
        // The first click lifts the stack onto the cursor and the second drops it on the slot.
        click(hotbar, ClickType.PICKUP);
        click(slot, ClickType.PICKUP);
    }

    /**
     * Leaves the target slot to the menu's own quick-move rules.
     */
    void shiftIn(ItemStack stack, int hotbar) { hold(stack); click(hotbar, ClickType.QUICK_MOVE); }

    /** Places a washing machine or dishwasher, opens it and puts the work and the soap in. */
    void washer(Block block, int hotbar, ItemStack work, Item soap, int soapSlot)
    {
        place(block);
        use();
        // Slot 0 takes the work item; soapSlot is the machine's last slot, 4 for the washing
        // machine and 6 for the dishwasher.
        put(work, 0, hotbar);
        put(new ItemStack(soap), soapSlot, hotbar);
    }

    /** The open screen drawn with the mouse at (dx, dy) from its top left corner (dx < 0: away). */
    GuiGraphics screen(int dx, int dy)
    {
        // The first draw, with the mouse at (0, 0), gives the background blit's corner, which the
        // second draw needs to place the mouse relative to the screen.
        GuiGraphics first = mc.renderScreen(0, 0);
        GuiGraphics.Drawn bg = first.of("blit").get(0);
        // A negative dx keeps the first draw, mouse left at (0, 0).
        return dx < 0 ? first : mc.renderScreen(bg.x() + dx, bg.y() + dy);
    }

    /** x, y (from the screen corner), v, width and height of the blit from u with the given height. */
    static int[] blit(GuiGraphics graphics, int u, int height)
    {
        // The first blit is taken as the background; every result is measured from its corner.
        GuiGraphics.Drawn bg = graphics.of("blit").get(0);
        // Chosen by texture u and height, since several bars share u 176 and differ only in
        // height; null if none matches, which then fails assertArrayEquals.
        return graphics.of("blit").stream().filter(d -> d.u() == u && d.height() == height).map(d -> new int[] {d.x() - bg.x(), d.y() - bg.y(), d.v(), d.width(), d.height()}).findFirst().orElse(null);
    }

    /**
     * Null when no tooltip was drawn; the cast assumes the tooltip is a MutableComponent.
     */
    static MutableComponent tooltip(GuiGraphics graphics) { return graphics.of("tooltip").stream().map(d -> (MutableComponent) d.what()).findFirst().orElse(null); }

    /**
     * Assumes the machine screen's first widget is its start/stop button.
     */
    Button button() { return mc.screen.widgets.get(0); }

    /**
     * Clicks one pixel inside the button's corner so the press lands on it.
     */
    void pressButton() { mc.clickScreen(button().x + 1, button().y + 1); }

    /**
     * Sent as from the client; machineStartStopMessage shows the server ignores it when out of
     * reach or with no machine menu open.
     */
    static void control(boolean start) { PacketHandler.getPlayChannel().sendToServer(new C2SMessageMachineControl(start)); }

    /**
     * Draws the client's copy of the block entity at P at the given partial tick.
     */
    MultiBufferSource render(float partial) { return mc.render(g.clientLevel.m_7702_(P), partial); }

    static List<VertexConsumer.Vertex> vertices(MultiBufferSource source) { return source.buffers.values().stream().flatMap(v -> v.vertices.stream()).toList(); }

    /**
     * Throws NoSuchElementException on an empty list.
     */
    static double top(List<VertexConsumer.Vertex> vertices) { return vertices.stream().mapToDouble(v -> v.pos().y).max().getAsDouble(); }

    /** The turn of a drawn item's x axis about y, or about the z drum axis of a machine facing north. */
    static double turn(MultiBufferSource.Drawn d, boolean drum)
    {
        // Maps the model's x axis through the pose; for a pose turned +90 degrees about y it
        // becomes (0, 0, -1), so atan2(1, 0) gives 90.
        Vector3f x = d.pose().transformDirection(new Vector3f(1, 0, 0));
        // The drum angle lies in the x-y plane measured from -x; otherwise the angle lies in the
        // x-z plane with -z counted positive.
        return Math.toDegrees(drum ? Math.atan2(x.y, -x.x) : Math.atan2(-x.z, x.x));
    }

    // ---------------------------------------------------------------- machines

    @Test
    void ovenCooksInFourLanes()
    {
        place(OVEN.get());
        use();
        // Two flesh go into input lane 1; each lane cooks one at a time and its result goes four
        // slots on, to slot 5.
        put(new ItemStack(FLESH.get(), 2), 1, 35);
        OvenBlockEntity oven = be(level);
        // 199 ticks is one short of the 200-tick cook, so slot 5 is still empty and smoke rises at
        // y 65, the top of the block.
        g.tick(199);
        // The comparator reads 1 while cooking and 0 once idle.
        assertEquals(1, comparator());
        assertTrue(oven.m_8020_(5).m_41619_());
        assertTrue(g.clientLevel.recorded(Level.Particle.class).stream().anyMatch(p -> p.type() == ParticleTypes.f_123762_ && p.y() == 65), "smoke on top");
        g.tick(1);
        assertEquals(COOKED_FLESH.get(), oven.m_8020_(5).m_41720_());
        assertEquals(1, oven.m_8020_(1).m_41613_());
        // The second flesh takes another 200 ticks; one more tick lets the oven see the empty lane
        // and report idle.
        g.tick(200);
        assertEquals(2, oven.m_8020_(5).m_41613_());
        assertTrue(oven.m_8020_(1).m_41619_());
        g.tick(1);
        assertEquals(0, comparator());
        // With 64 already in the output the result has nowhere to go, so the flesh stays in lane 1
        // and the comparator stays at 0.
        oven.m_8020_(5).m_41764_(64);
        oven.m_6836_(1, new ItemStack(FLESH.get()));
        g.tick(300);
        assertEquals(1, oven.m_8020_(1).m_41613_(), "no room for the result");
        assertEquals(0, comparator());
    }

    @Test
    void ovenMenuSlotsAndHoppers()
    {
        place(OVEN.get());
        use();
        // The client menu wraps the client block entity at P, so the open packet carried the
        // position.
        assertTrue(g.clientPlayer.f_36096_ instanceof OvenMenu m && m.getContainer() == g.clientLevel.m_7702_(P), "bound at the sent position");
        // Flesh lands in the first input, slot 0; junk has no oven recipe and moves to menu slot
        // 8, the first inventory slot after the eight oven slots.
        shiftIn(new ItemStack(FLESH.get(), 3), 35);
        assertEquals(3, menu().m_38853_(0).m_7993_().m_41613_());
        shiftIn(new ItemStack(JUNK, 5), 35);
        assertTrue(menu().m_38853_(1).m_7993_().m_41619_(), "only oven recipe items go in by shift-click");
        assertEquals(5, menu().m_38853_(8).m_7993_().m_41613_());
        // Dropping the junk on output slot 4 is refused, so the third click puts it back at slot
        // 8.
        click(8, ClickType.PICKUP);
        click(4, ClickType.PICKUP);
        assertTrue(menu().m_38853_(4).m_7993_().m_41619_(), "outputs take no items");
        click(8, ClickType.PICKUP);
        OvenBlockEntity oven = be(level);
        // Taking cooked food out of an output by shift-click fires the oven_cook trigger.
        oven.m_6836_(6, new ItemStack(COOKED_FLESH.get(), 2));
        click(6, ClickType.QUICK_MOVE);
        assertTrue(fired("oven_cook"));
        // From below the handler reaches the outputs; a side handler gives nothing out and lets
        // only oven recipe items into the inputs.
        IItemHandler bottom = pipe(oven, DOWN), side = pipe(oven, EAST);
        oven.m_6836_(4, new ItemStack(COOKED_FLESH.get()));
        assertEquals(1, bottom.extractItem(0, 1, false).m_41613_());
        assertTrue(side.extractItem(0, 1, false).m_41619_());
        assertEquals(1, side.insertItem(1, new ItemStack(JUNK), false).m_41613_());
        assertTrue(side.insertItem(1, new ItemStack(SAUSAGE.get()), false).m_41619_());
        assertEquals(SAUSAGE.get(), oven.m_8020_(1).m_41720_());
    }

    @Test
    void ovenScreenShowsProgress()
    {
        place(OVEN.get());
        use();
        put(new ItemStack(FLESH.get()), 2, 35);
        assertTrue(mc.screen instanceof OvenScreen);
        g.tick(100);
        menu().m_38946_();
        GuiGraphics drawn = screen(-1, 0);
        // At tick 100 of 200 the arrow is 12 of 24 px, drawn one wider at 13, at (75, 20) from v
        // 14 with height 16.
        assertArrayEquals(new int[] {75, 20, 14, 13, 16}, blit(drawn, 176, 16), "arrow 12 of 24 px plus one");
        // Lane 2's icon sits at x 54 + 18 × 2 = 90, half risen: 7 px high from v 7.
        assertArrayEquals(new int[] {54 + 18 * 2, 62, 7, 14, 7}, blit(drawn, 176, 7), "icon half risen under lane 2");
        assertEquals(0xFF00FF00, drawn.of("fill").get(0).color());
        // Hovering (40, 12) shows the run-status tooltip.
        assertEquals("furniture_restored.gui.run", tooltip(screen(40, 12)).text);
    }

    @Test
    void microwaveCooksOnDemand()
    {
        place(MICROWAVE.get());
        use();
        // Of two flesh only one moves into the single machine slot.
        shiftIn(new ItemStack(FLESH.get(), 2), 28);
        MicrowaveBlockEntity microwave = be(level);
        assertEquals(1, microwave.m_8020_(0).m_41613_(), "one item at a time");
        // The start button begins cooking, and one tick later the comparator reads 1.
        pressButton();
        g.tick(1);
        assertEquals(1, comparator());
        // 1 + 39 = 40 ticks finish the flesh; in that time the running sound plays twice and the
        // finish sound once.
        g.tick(39);
        assertEquals(COOKED_FLESH.get(), microwave.m_8020_(0).m_41720_());
        assertEquals(2, sounds(LegacySounds.MICROWAVE_RUNNING.get()));
        assertEquals(1, sounds(LegacySounds.MICROWAVE_FINISH.get()));
        assertFalse(microwave.isCooking());
        assertEquals(0, comparator());
    }

    @Test
    void microwaveMenuAndScreen()
    {
        place(MICROWAVE.get());
        use();
        assertTrue(mc.screen instanceof MicrowaveScreen);
        put(new ItemStack(FLESH.get()), 0, 28);
        screen(-1, 0);
        assertEquals("furniture_restored.button.start", ((MutableComponent) button().getMessage()).text);
        pressButton();
        g.tick(20);
        menu().m_38946_();
        GuiGraphics drawn = screen(-1, 0);
        assertEquals("furniture_restored.button.stop", ((MutableComponent) button().getMessage()).text);
        // Halfway through the 40-tick cook the bar at (120, 26) is 13 px wide and 5 high.
        assertArrayEquals(new int[] {120, 26, 0, 13, 5}, blit(drawn, 176, 5));
        // The first argument, 50, is the percentage done at 20 of 40 ticks.
        assertEquals(List.of(50, "100%"), List.of(tooltip(screen(121, 27)).args));
        // The slot refuses pickup while cooking, so the cursor stays empty.
        click(0, ClickType.PICKUP);
        assertTrue(menu().m_142621_().m_41619_(), "locked while cooking");
        IItemHandler pipe = pipe(be(level), DOWN);
        // Pipes pull nothing out mid-cook; after the last 20 ticks they pull the cooked result.
        assertTrue(pipe.extractItem(0, 1, false).m_41619_());
        g.tick(20);
        assertEquals(COOKED_FLESH.get(), pipe.extractItem(0, 1, false).m_41720_());
        // Insertion takes only microwave recipe items, and food not yet cooked cannot be pulled
        // out.
        assertEquals(1, pipe.insertItem(0, new ItemStack(JUNK), false).m_41613_());
        assertTrue(pipe.insertItem(0, new ItemStack(FLESH.get()), false).m_41619_());
        assertTrue(pipe.extractItem(0, 1, false).m_41619_(), "uncooked food stays in");
    }

    @Test
    void machineStartStopMessage()
    {
        place(MICROWAVE.get());
        use();
        put(new ItemStack(FLESH.get()), 0, 28);
        MicrowaveBlockEntity microwave = be(level);
        // Ten ticks after the start message the saved Progress is 10.
        control(true);
        g.tick(10);
        assertEquals(10, microwave.m_187482_().m_128451_("Progress"));
        // Stopping cancels the cook and resets Progress to 0.
        control(false);
        assertFalse(microwave.isCooking());
        assertEquals(0, microwave.m_187482_().m_128451_("Progress"));
        // Moved to z 20.5, 18 blocks from where it stood, so the start message is ignored.
        player.m_6034_(0.5, 64, 20.5);
        control(true);
        assertFalse(microwave.isCooking(), "out of reach");
        player.m_6034_(0.5, 64, 2.5);
        g.closeMenu();
        control(true);
        assertFalse(microwave.isCooking(), "no machine menu open");
    }

    @Test
    void toasterToastsBread()
    {
        place(TOASTER.get());
        ToasterBlockEntity toaster = be(level);
        // Each plain use puts in one slice; the third finds both slots full and leaves one in
        // hand.
        ItemStack slices = hold(BREAD_SLICE.get(), 3);
        use(3);
        assertEquals(1, slices.m_41613_(), "two slices fit");
        // Using a non-slice item pops a slice out as a drop.
        useWith(JUNK, 1);
        assertEquals(List.of("bread_slice"), drops().stream().map(KitchenJobsTest::id).toList());
        // The slice still held fills the slot just emptied.
        hold(slices);
        use();
        // A sneaking use with an empty hand starts the toaster.
        hold(ItemStack.f_41583_);
        sneakUse();
        assertTrue(toaster.isToasting());
        assertEquals(1, sounds(LegacySounds.TOASTER_DOWN.get()));
        // A use while toasting takes nothing out; the 200 ticks then turn both slices to toast and
        // play the pop-up sound once.
        use();
        g.tick(200);
        assertFalse(toaster.isToasting());
        assertEquals(List.of("toast", "toast"), List.of(id(toaster.getSlice(0)), id(toaster.getSlice(1))));
        assertEquals(1, sounds(LegacySounds.TOASTER_UP.get()));
        // After toasting a use takes slot 1's toast out, the second drop after the earlier slice.
        use();
        assertEquals("toast", id(drops().get(1)));
        assertTrue(toaster.getSlice(1).m_41619_());
    }

    BlenderBlockEntity blend(Item item, int count)
    {
        // Puts the whole held stack in with one use, starts it sneaking and runs the full 200-tick
        // blend.
        place(BLENDER.get());
        hold(item, count);
        use();
        assertTrue(player.m_21205_().m_41619_(), "the whole stack goes in");
        sneakUse();
        g.tick(200);
        return be(level);
    }

    @Test
    void blenderBlendsDrinks()
    {
        place(BLENDER.get());
        BlenderBlockEntity blender = be(level);
        hold(JUNK, 1);
        // The first use puts the junk in; the second, with the hand now empty, takes it back out
        // as a drop.
        use(2);
        assertEquals(JUNK, drops().get(0).m_41720_(), "an empty hand takes the last one out");
        // One apple and two melon slices match Fruit Punch.
        useWith(item("apple"), 1);
        useWith(item("melon_slice"), 2);
        sneakUse();
        assertTrue(blender.isBlending());
        assertEquals(1, sounds(LegacySounds.BLENDER.get()));
        // No drink until tick 200; then six drinks, the ingredients used up and the recipe colour
        // 220, 30, 60 copied over.
        g.tick(199);
        assertFalse(blender.hasDrink());
        g.tick(1);
        assertEquals(6, blender.getDrinkCount());
        assertTrue(blender.getIngredients().stream().allMatch(ItemStack::m_41619_));
        assertArrayEquals(new int[] {220, 30, 60}, new int[] {blender.getRed(), blender.getGreen(), blender.getBlue()});
    }

    @Test
    void blenderFillsCups()
    {
        BlenderBlockEntity blender = blend(item("apple"), 2);
        // One cup becomes the drink in hand, named and healing from the apple recipe, with a fill
        // sound at pitch 1.5.
        useWith(CUP_ITEM.get(), 1);
        ItemStack drink = player.m_21205_();
        assertEquals(DRINK.get(), drink.m_41720_());
        assertEquals("Apple Juice", drink.m_41783_().m_128461_("Name"));
        assertEquals(4, drink.m_41783_().m_128451_("HealAmount"));
        assertEquals(1, sounds(SoundEvents.f_11770_, 1.5F));
        // With nine cups, five uses make five more drinks and leave four cups, which with the
        // first makes all six drinks.
        ItemStack cups = hold(CUP_ITEM.get(), 9);
        use(5);
        assertEquals(4, cups.m_41613_());
        assertEquals(5, player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(DRINK.get())).count());
        assertFalse(blender.hasDrink());
        // Once the six drinks are gone a use spends no cup.
        use();
        assertEquals(4, cups.m_41613_(), "the blender is empty after the sixth");
    }

    @Test
    void washingMachineRepairsArmour()
    {
        // A helmet at damage 101 and one soapy water in slot 4.
        washer(WASHING_MACHINE.get(), 32, damaged(item("iron_helmet"), 101), SOAPY_WATER.get(), 4);
        WashingMachineBlockEntity machine = be(level);
        // One 50-tick cycle repairs one point, 101 to 100, leaving 4950 of the 5000 soap ticks.
        control(true);
        g.tick(50);
        assertEquals(100, machine.m_8020_(0).m_41773_());
        assertEquals(Items.f_42446_, machine.m_8020_(4).m_41720_(), "the bucket is left");
        assertEquals(4950, ((WashingMenu) menu()).getTimeRemaining());
        assertEquals(3, sounds(LegacySounds.WASHING_MACHINE.get()));
        // 4951 more ticks make 5001 in all; the soap's 5000 ticks give 100 cycles, so damage ends
        // at 1 and washing stops.
        g.tick(4951);
        assertEquals(1, machine.m_8020_(0).m_41773_());
        assertFalse(machine.isWashing(), "one bucket lasts 5000 ticks");
        // A refill and 51 ticks repair the last point; at damage 0 the machine stops by itself.
        machine.m_6836_(4, new ItemStack(SOAPY_WATER.get()));
        control(true);
        g.tick(51);
        assertEquals(0, machine.m_8020_(0).m_41773_());
        assertFalse(machine.isWashing(), "nothing left to repair");
    }

    @Test
    void washingMachineMenuAndScreen()
    {
        place(WASHING_MACHINE.get());
        use();
        assertTrue(mc.screen instanceof WashingMachineScreen);
        // Quick-move places helmets in slot 0 and boots in slot 3; the name tag goes into no
        // machine slot and soapy water goes to slot 4.
        for(String id : List.of("iron_boots", "golden_helmet", "name_tag"))
            shiftIn(damaged(item(id), 5), 32);
        shiftIn(new ItemStack(SOAPY_WATER.get()), 32);
        assertEquals(List.of("golden_helmet", "air", "air", "iron_boots", "soapy_water"), menu().f_38839_.subList(0, 5).stream().map(s -> id(s.m_7993_())).toList());
        pressButton();
        // 60 ticks is 10 into the second 50-tick cycle: that bar is drawn 16 by 14 at (34, 90)
        // from v 59.
        g.tick(60);
        menu().m_38946_();
        GuiGraphics drawn = screen(-1, 0);
        assertEquals(0xFF00FF00, drawn.of("fill").get(0).color());
        assertArrayEquals(new int[] {34, 90, 59, 16, 14}, blit(drawn, 176, 14), "10 of 50 in the cycle");
        // The gauge from u 192 shows 4940 soap ticks left of 5000 in 72 px.
        assertArrayEquals(new int[] {129, 31, 0, 10, 72}, blit(drawn, 192, 72), "soap 4940 of 5000");
        // Hovering the gauge gives the ticks left as the tooltip argument.
        assertEquals(List.of(4940), List.of(tooltip(screen(130, 50)).args));
        assertEquals("furniture_restored.gui.run", tooltip(screen(40, 12)).text);
    }

    @Test
    void dishwasherRepairsTools()
    {
        // A pickaxe at damage 3 with super soapy water in slot 6.
        washer(DISHWASHER.get(), 34, damaged(item("iron_pickaxe"), 3), SUPER_SOAPY_WATER.get(), 6);
        DishwasherBlockEntity dishwasher = be(level);
        // Super soapy water gives a 20-tick cycle, so 40 ticks repair two points, 3 to 1.
        control(true);
        g.tick(40);
        assertEquals(1, dishwasher.m_8020_(0).m_41773_(), "a cycle of 20 with super soapy water");
        assertEquals(3, sounds(LegacySounds.DISHWASHER.get()), "every 19 ticks");
        // Emptying slot 0 stops the machine on the next tick, and a start message then does
        // nothing.
        dishwasher.m_8016_(0);
        g.tick(1);
        assertFalse(dishwasher.isWashing(), "an empty dishwasher stops");
        control(true);
        assertFalse(dishwasher.isWashing(), "and does not start");
    }

    @Test
    void dishwasherMenuAndScreen()
    {
        place(DISHWASHER.get());
        use();
        assertTrue(mc.screen instanceof DishwasherScreen);
        // Quick-move sorts tools: golden pickaxe to 0, sword to 2, hoe to 4, shears to 5, soap to
        // 6; the name tag goes into no machine slot.
        for(String id : List.of("iron_sword", "shears", "stone_hoe", "golden_pickaxe", "name_tag"))
            shiftIn(damaged(item(id), 5), 34);
        shiftIn(new ItemStack(SOAPY_WATER.get()), 34);
        assertEquals(List.of("golden_pickaxe", "air", "iron_sword", "air", "stone_hoe", "shears", "soapy_water"), menu().f_38839_.subList(0, 7).stream().map(s -> id(s.m_7993_())).toList());
        pressButton();
        // After 35 ticks on plain soap, 5000 - 35 = 4965 ticks remain, as the gauge tooltip shows.
        g.tick(35);
        menu().m_38946_();
        GuiGraphics drawn = screen(-1, 0);
        assertArrayEquals(new int[] {39, 56, 17, 9, 38}, blit(drawn, 176, 38));
        assertArrayEquals(new int[] {129, 40, 0, 7, 54}, blit(drawn, 185, 54));
        assertEquals(List.of(4965), List.of(tooltip(screen(130, 60)).args));
    }

    // ---------------------------------------------------------------- small kitchen blocks and items

    @Test
    void choppingBoardChopsFood()
    {
        place(CHOPPING_BOARD.get());
        ChoppingBoardBlockEntity board = be(level);
        // An item with no chopping recipe is not placed.
        useWith(JUNK, 1);
        assertTrue(board.getFood().m_41619_(), "no chopping recipe");
        // Only one of the two bread goes on, and the comparator reads 1 while food is on.
        ItemStack bread = hold(item("bread"), 2);
        use();
        assertEquals(1, bread.m_41613_());
        assertEquals(1, comparator());
        // A use with the other bread in hand pops the first off as a drop; the next use puts the
        // held one on.
        use();
        assertEquals("bread", id(drops().get(0)), "another use pops it off");
        assertEquals(0, comparator());
        use();
        ItemStack knife = hold(KNIFE.get(), 1);
        // The knife chops the bread into six slices dropped at y 64.2, costs one point of
        // durability and plays the chop sound once.
        use();
        ItemEntity slices = (ItemEntity) level.entities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(BREAD_SLICE.get())).findFirst().get();
        assertEquals(6, slices.m_32055_().m_41613_());
        assertEquals(64.2, slices.m_20186_(), 1e-9);
        assertEquals(1, knife.m_41773_());
        assertEquals(1, sounds(LegacySounds.KNIFE_CHOP.get()));
        assertTrue(board.getFood().m_41619_());
        use();
        assertEquals(1, knife.m_41773_(), "no wear without food");
    }

    @Test
    void plateHoldsFood()
    {
        place(PLATE.get());
        PlateBlockEntity plate = be(level);
        // Junk is refused; of three cooked flesh one goes on, and the plate turns to rotation 2
        // for the player facing north.
        useWith(JUNK, 1);
        assertTrue(plate.getFood().m_41619_(), "only food");
        useWith(COOKED_FLESH.get(), 3);
        assertEquals(1, plate.getFood().m_41613_());
        assertEquals(2, plate.getRotation(), "turned to the player facing north");
        // Another use drops the food and keeps the rotation.
        use();
        assertEquals(COOKED_FLESH.get(), drops().get(0).m_41720_());
        assertEquals(2, plate.getRotation());
    }

    @Test
    void placeCup()
    {
        ItemStack cups = hold(CUP_ITEM.get(), 2);
        // Clicking the top of the block under P with a cup places an empty cup at P and uses one.
        g.rightClick(P.m_7495_(), UP);
        assertTrue(at().m_60713_(CUP.get()));
        assertEquals(1, cups.m_41613_());
        assertTrue(((CupBlockEntity) be(level)).getDrink().m_41619_());
        g.rightClick(P.m_7495_(), UP);
        assertEquals(1, cups.m_41613_(), "no room");
        air();
        // In creative the held drink is placed but its count stays 1; the cup keeps the name and
        // packs 220, 30, 60 as 0xDC1E3C.
        player.m_150110_().f_35937_ = true;
        ItemStack drink = hold(CupItem.createDrink("Fruit Punch", 6, new int[] {220, 30, 60}));
        g.rightClick(P.m_7495_(), UP);
        CupBlockEntity cup = be(level);
        assertEquals("Fruit Punch", cup.getDrink().m_41783_().m_128461_("Name"));
        assertEquals(0xDC1E3C, cup.getColor());
        assertEquals(1, drink.m_41613_(), "kept in creative");
    }

    @Test
    void drinkFromPlacedCup()
    {
        hold(CupItem.createDrink("Apple Juice", 4, new int[] {255, 230, 80}));
        g.rightClick(P.m_7495_(), UP);
        CupBlockEntity cup = be(level);
        // The block's m_7397_ stack carries the drink's name, not a plain cup.
        assertEquals("Apple Juice", at().m_60734_().m_7397_(level, P, at()).m_41783_().m_128461_("Name"));
        assertEquals(InteractionResult.PASS, use(), "not sneaking");
        // Set to 10, the value reads 14 after one sneaking drink, the drink's heal of 4; the cup
        // is emptied and two sounds play.
        player.m_36324_().m_38705_(10);
        sneakUse();
        assertEquals(14, player.m_36324_().m_38702_());
        assertTrue(cup.getDrink().m_41619_());
        assertEquals(1, sounds(SoundEvents.f_11911_));
        assertEquals(1, sounds(SoundEvents.f_12321_));
        assertEquals(InteractionResult.PASS, sneakUse(), "empty");
        // Breaking the emptied cup drops a cup item.
        g.breakBlock(P);
        assertEquals(CUP_ITEM.get(), drops().get(0).m_41720_());
    }

    @Test
    void drinkFromHand()
    {
        ItemStack drink = hold(CupItem.createDrink("Carrot Juice", 4, new int[] {255, 140, 0}));
        // The stack's display name is the drink name.
        assertEquals("Carrot Juice", ((MutableComponent) drink.m_41786_()).text);
        g.useItem(player, InteractionHand.MAIN_HAND);
        assertFalse(player.m_6117_(), "not hungry");
        // Once the value is lowered to 10 the drink completes on the 32nd tick, adding 4 and
        // leaving an empty cup in hand.
        player.m_36324_().m_38705_(10);
        g.useItem(player, InteractionHand.MAIN_HAND);
        g.tick(31);
        assertEquals(10, player.m_36324_().m_38702_());
        g.tick(1);
        assertEquals(14, player.m_36324_().m_38702_());
        assertEquals(CUP_ITEM.get(), player.m_21205_().m_41720_());
        g.useItem(player, InteractionHand.MAIN_HAND);
        assertFalse(player.m_6117_(), "an empty cup is not drunk");
    }

    @Test
    void drinkTint()
    {
        ItemStack drink = CupItem.createDrink("Fruit Punch", 6, new int[] {220, 30, 60});
        // Tint layer 1 is the drink colour with full alpha, layer 0 is -1, and a drink with no tag
        // tints white.
        assertEquals(0xFFDC1E3C, mc.itemColor(drink, 1));
        assertEquals(-1, mc.itemColor(drink, 0));
        assertEquals(0xFFFFFFFF, mc.itemColor(new ItemStack(DRINK.get()), 1));
    }

    @Test
    void cookieJar()
    {
        place(COOKIE_JAR.get());
        assertEquals(InteractionResult.PASS, use(), "empty, no cookie");
        // Six uses with ten cookies fill the jar to six and leave four; the comparator equals the
        // count.
        ItemStack cookies = hold(Items.f_42572_, 10);
        use(6);
        assertEquals(6, at().m_61143_(CookieJarBlock.COOKIE_COUNT));
        assertEquals(4, cookies.m_41613_());
        assertEquals(6, comparator());
        // A use on the full jar gives one out as a drop instead.
        use();
        assertEquals(5, at().m_61143_(CookieJarBlock.COOKIE_COUNT), "a full jar gives one out");
        assertEquals(1, drops().size());
        // A non-cookie hand also takes one out, bringing the count to 4.
        useWith(JUNK, 1);
        assertEquals(4, comparator());
        // Breaking adds four cookie stacks to the two dropped earlier, one per cookie left in the
        // jar.
        g.breakBlock(P);
        assertEquals(2 + 4, drops().stream().filter(s -> s.m_150930_(Items.f_42572_)).count());
    }

    @Test
    void kitchenCabinet()
    {
        place(KITCHEN_CABINETS.get(DyeColor.RED).get());
        KitchenCabinetBlockEntity cabinet = be(level);
        // The red cabinet's block entity has the shared KITCHEN_CABINET_ENTITY type.
        assertSame(KITCHEN_CABINET_ENTITY.get(), cabinet.m_58903_());
        use();
        assertTrue(mc.screen instanceof KitchenCabinetScreen);
        // Opening plays the open sound at pitch 0.9.
        assertEquals(1, sounds(ModSounds.BLOCK_CABINET_OPEN.get(), 0.9F));
        // 15 cabinet slots plus 27 inventory slots put the selected hotbar slot at 42.
        shiftIn(new ItemStack(JUNK), 15 + 27);
        assertEquals(JUNK, cabinet.m_8020_(0).m_41720_());
        click(0, ClickType.QUICK_MOVE);
        assertTrue(cabinet.m_8020_(0).m_41619_());
        // The close sound, at pitch 0.8, plays a tick after the menu closes.
        g.closeMenu();
        g.tick(1);
        assertEquals(1, sounds(ModSounds.BLOCK_CABINET_CLOSE.get(), 0.8F));
    }

    @Test
    void barStoolSeats()
    {
        place(BAR_STOOLS.get(DyeColor.WHITE).get());
        // Sneaking does not sit; a plain use seats the player on a SeatEntity at y 64.5625.
        assertEquals(InteractionResult.PASS, sneakUse());
        assertNull(player.m_20202_());
        use();
        assertTrue(player.m_20202_() instanceof SeatEntity);
        assertEquals(64.5625, player.m_20202_().m_20186_(), 1e-9);
    }

    @Test
    void rangeHood()
    {
        place(RANGE_HOOD.get());
        // Each use toggles POWERED, giving light 7 when on and 0 when off.
        use();
        assertTrue(at().m_61143_(RangeHoodBlock.POWERED));
        assertEquals(7, at().m_60791_());
        use();
        assertEquals(0, at().m_60791_());
        // A second hood placed on top while sneaking gets DOWN set.
        player.m_20260_(true);
        g.placeBlock(new ItemStack(RANGE_HOOD.get()), P, UP);
        BlockState upper = level.m_8055_(P.m_7494_());
        assertTrue(upper.m_61143_(RangeHoodBlock.DOWN));
        // The upper hood's outline shrinks to the vent; once the lower hood is gone the upper one
        // shows its full base again.
        assertFalse(footprint(upper, P.m_7494_()), "vent only");
        assertTrue(footprint(at(), P), "vent and base");
        air();
        assertTrue(footprint(level.m_8055_(P.m_7494_()), P.m_7494_()), "the base shows again");
    }

    /** Whether the outline covers the whole block footprint. */
    boolean footprint(BlockState state, BlockPos pos)
    {
        var box = state.m_60808_(level, pos).m_83215_();
        // Only two extents of the bounds are compared with exactly 1, so a shape of any height
        // passes.
        return box.f_82291_ - box.f_82288_ == 1 && box.f_82293_ - box.f_82290_ == 1;
    }

    // ---------------------------------------------------------------- cross-cutting

    @Test
    void pipesReachMachineSlots()
    {
        place(WASHING_MACHINE.get());
        WashingMachineBlockEntity machine = be(level);
        var side = machine.getCapability(ForgeCapabilities.ITEM_HANDLER, EAST);
        assertSame(side, machine.getCapability(ForgeCapabilities.ITEM_HANDLER, NORTH), "all sides share one handler");
        // The handler shows five slots: slot 4 takes only soap, slot 0 takes armour but not soap,
        // and soap comes back out of slot 4.
        IItemHandler pipe = pipe(machine, UP);
        assertEquals(5, pipe.getSlots());
        assertEquals(1, pipe.insertItem(0, new ItemStack(SOAPY_WATER.get()), false).m_41613_());
        assertTrue(pipe.insertItem(4, new ItemStack(SOAPY_WATER.get()), false).m_41619_());
        assertEquals(1, pipe.insertItem(1, new ItemStack(item("iron_helmet")), false).m_41613_(), "armour only in its own slot");
        assertTrue(pipe.insertItem(0, new ItemStack(item("iron_helmet")), false).m_41619_());
        assertEquals(SOAPY_WATER.get(), pipe.extractItem(4, 1, false).m_41720_());
        // Clearing P invalidates the shared handler and drops the helmet.
        air();
        assertTrue(side.resolve().isEmpty(), "dropped with the block entity");
        assertEquals("iron_helmet", id(drops().get(0)));
    }

    @Test
    void kitchenRecipesLoadAndMatch()
    {
        // Three oven recipes are loaded on the server.
        assertEquals(3, level.m_7465_().m_44013_(KitchenRecipes.OVEN.get()).size());
        assertEquals(COOKED_KEBAB.get(), KitchenRecipes.find(KitchenRecipes.MICROWAVE, g.clientLevel, new ItemStack(KEBAB.get())).get().getResult().m_41720_());
        assertEquals(6, KitchenRecipes.find(KitchenRecipes.CHOPPING_BOARD, g.clientLevel, new ItemStack(item("bread"))).get().getResult().m_41613_());
        assertTrue(KitchenRecipes.find(KitchenRecipes.TOASTER, g.clientLevel, ItemStack.f_41583_).isEmpty());
        BlenderRecipe punch = g.clientLevel.m_7465_().m_44013_(KitchenRecipes.BLENDER.get()).stream().filter(r -> r.getName().equals("Fruit Punch")).findFirst().get();
        assertEquals(6, punch.getHeal());
        assertArrayEquals(new int[] {220, 30, 60}, punch.getColor());
        ItemStack apple = new ItemStack(item("apple"));
        // Matching ignores slot order and empty slots but needs every entry with its exact count.
        assertTrue(punch.m_5818_(new SimpleContainer(new ItemStack(item("melon_slice"), 2), ItemStack.f_41583_, apple), level));
        assertFalse(punch.m_5818_(new SimpleContainer(new ItemStack(item("melon_slice"), 3), apple), level), "counts must match");
        assertFalse(punch.m_5818_(new SimpleContainer(apple), level), "every entry is needed");
    }

    @Test
    void noRemainderCrafting()
    {
        String shapeless = "{'ingredients':[{'item':'minecraft:milk_bucket'},{'item':'minecraft:bread'}],'result':{'item':'furniture_restored:toast'}}";
        String shaped = "{'pattern':['M','B'],'key':{'M':{'item':'minecraft:milk_bucket'},'B':{'item':'minecraft:bread'}},'result':{'item':'furniture_restored:toast'}}";
        TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        // The milk bucket in grid slot 1 sits above the bread in slot 4, one column, matching the
        // shaped pattern M over B.
        grid.m_6836_(1, new ItemStack(Items.f_42455_));
        grid.m_6836_(4, new ItemStack(item("bread")));
        assertEquals(Items.f_42446_, recipe("minecraft:crafting_shapeless", shapeless).m_7457_(grid).get(1).m_41720_(), "the host's own recipe leaves the bucket");
        // Both no-remainder types match the grid and give toast, but every remainder slot is
        // empty.
        for(CraftingRecipe recipe : List.of(recipe("furniture_restored:shapeless_no_remainder", shapeless), recipe("furniture_restored:shaped_no_remainder", shaped)))
        {
            assertTrue(recipe.m_5818_(grid, level));
            assertEquals(TOAST.get(), recipe.m_5874_(grid, null).m_41720_());
            assertTrue(recipe.m_7457_(grid).stream().allMatch(ItemStack::m_41619_));
        }
    }

    /** A recipe read from JSON by the serializer of its type, then sent over the network as to a client. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static CraftingRecipe recipe(String type, String json)
    {
        ResourceLocation id = new ResourceLocation("furniture_restored", "test");
        RecipeSerializer serializer = RecipeManager.serializer(new ResourceLocation(type));
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        // Writing the recipe read from JSON to a buffer and reading it back exercises the
        // serializer's network form too.
        serializer.m_6178_(buffer, serializer.m_6729_(id, JsonParser.parseString(json).getAsJsonObject()));
        return (CraftingRecipe) serializer.m_8005_(id, buffer);
    }

    // ---------------------------------------------------------------- client

    @Test
    void applianceRenderers()
    {
        place(OVEN.get());
        // Flesh in slots 0, 1 and 4 draws 0.33 apart between lanes; slot 4, an output, draws 0.165
        // lower and 0.33 further along z.
        for(int slot : new int[] {0, 1, 4})
            ((OvenBlockEntity) be(level)).m_6836_(slot, new ItemStack(FLESH.get()));
        List<MultiBufferSource.Drawn> items = render(0F).drawn;
        assertEquals(3, items.size());
        Vector3f first = items.get(0).at();
        assertEquals(0.33, items.get(1).at().x - first.x, 1e-5);
        assertEquals(-0.165, items.get(2).at().y - first.y, 1e-5, "the lower shelf");
        assertEquals(0.33, items.get(2).at().z - first.z, 1e-5);
        air();
        place(MICROWAVE.get());
        ((MicrowaveBlockEntity) be(level)).m_6836_(0, new ItemStack(FLESH.get()));
        assertEquals(new Vector3f(0.4F, 0.15F, 0.65F).toString(), render(0F).drawn.get(0).at().toString(), "flat, turned to face north");
        air();
        place(TOASTER.get());
        // Two slices draw 0.13 apart in z and sink 0.1 once toasting starts.
        hold(BREAD_SLICE.get(), 2);
        use(2);
        List<MultiBufferSource.Drawn> up = render(0F).drawn;
        assertEquals(0.13, up.get(0).at().z - up.get(1).at().z, 1e-5);
        hold(ItemStack.f_41583_);
        sneakUse();
        assertEquals(up.get(1).at().y - 0.1, render(0F).drawn.get(1).at().y, 1e-5, "lowered while toasting");
        air();
        washer(WASHING_MACHINE.get(), 32, damaged(item("iron_helmet"), 10), SOAPY_WATER.get(), 4);
        ((WashingMachineBlockEntity) be(level)).m_6836_(2, damaged(item("iron_leggings"), 10));
        control(true);
        g.tick(7);
        // Progress is read from the client copy, the one the renderer draws; slot 0 turns 5
        // degrees a step and slot 2 three times that.
        int progress = ((WashingMachineBlockEntity) be(g.clientLevel)).getProgress();
        List<MultiBufferSource.Drawn> spun = render(0F).drawn;
        assertTrue(progress > 0);
        assertEquals(progress * 5, turn(spun.get(0), true), 1e-4);
        assertEquals(progress * 15, turn(spun.get(1), true), 1e-4, "slot 2 turns three steps");
    }

    @Test
    void blenderRenderer()
    {
        place(BLENDER.get());
        useWith(item("apple"), 2);
        sneakUse();
        g.tick(50);
        assertEquals(50, ((BlenderBlockEntity) be(g.clientLevel)).getProgress());
        MultiBufferSource frame = render(0F);
        // The blade turns 18 degrees a tick, so frames half a tick apart differ by 9, taken modulo
        // 360.
        assertEquals(9, Math.floorMod(Math.round(turn(render(0.5F).drawn.get(0), false) - turn(frame.drawn.get(0), false)), 360), "18 degrees a tick");
        List<VertexConsumer.Vertex> liquid = vertices(frame);
        VertexConsumer.Vertex v = liquid.get(0);
        // While blending the liquid is drawn in the apple colour at alpha 0.25, its top at 0.05 +
        // 0.8 = 0.85.
        assertEquals(List.of(1F, 230 / 255F, 80 / 255F, 0.25F), List.of(v.r(), v.g(), v.b(), v.a()));
        assertEquals(0.85, top(liquid), 1e-5, "0.8 high while blending");
        // With the blend done and three of six drinks taken, no item is drawn and the top falls to
        // half the 0.525 range above 0.05 + 0.275, at full alpha.
        g.tick(150);
        hold(CUP_ITEM.get(), 3);
        use(3);
        MultiBufferSource half = render(0F);
        assertTrue(half.drawn.isEmpty());
        assertEquals(0.05 + 0.275 + 0.525 / 2, top(vertices(half)), 1e-5, "three drinks left");
        assertEquals(1F, vertices(half).get(0).a());
    }

    @Test
    void counterTopRenderers()
    {
        hold(CupItem.createDrink("Apple Juice", 4, new int[] {255, 128, 0}));
        g.rightClick(P.m_7495_(), UP);
        // A placed drink draws a column from 0.03125 up to 0.40 in its colour 255, 128, 0.
        List<VertexConsumer.Vertex> column = vertices(render(0F));
        assertEquals(0.40, top(column), 1e-5);
        assertEquals(0.03125, column.stream().mapToDouble(v -> v.pos().y).min().getAsDouble(), 1e-5);
        assertEquals(0.376, column.stream().mapToDouble(v -> v.pos().x).min().getAsDouble(), 1e-5);
        assertEquals(List.of(1F, 128 / 255F, 0F), List.of(column.get(0).r(), column.get(0).g(), column.get(0).b()));
        air();
        place(PLATE.get());
        useWith(COOKED_FLESH.get(), 1);
        assertEquals(new Vector3f(0.5F, 0.125F, 0.6F).toString(), render(0F).drawn.get(0).at().toString(), "turned by rotation 2");
        air();
        place(COOKIE_JAR.get());
        hold(Items.f_42572_, 3);
        use(3);
        // Three cookies draw 0.09 apart in y.
        List<MultiBufferSource.Drawn> cookies = render(0F).drawn;
        assertEquals(3, cookies.size());
        assertEquals(0.09, cookies.get(2).at().y - cookies.get(1).at().y, 1e-5);
        air();
        place(CHOPPING_BOARD.get());
        useWith(item("bread"), 1);
        assertEquals(new Vector3f(0.5F, 0.095F, 0.6F).toString(), render(0F).drawn.get(0).at().toString(), "turned by the board's facing");
    }

    // ---------------------------------------------------------------- rules

    @Test
    void machinesRefuseWithoutWork()
    {
        place(MICROWAVE.get());
        use();
        put(new ItemStack(JUNK), 0, 28);
        control(true);
        assertFalse(((MicrowaveBlockEntity) be(level)).isCooking(), "no microwave recipe");
        air();
        place(TOASTER.get());
        sneakUse();
        assertFalse(((ToasterBlockEntity) be(level)).isToasting(), "an empty toaster");
        air();
        place(BLENDER.get());
        BlenderBlockEntity blender = be(level);
        // Four single apples fill every ingredient slot.
        for(int i = 0; i < 4; i++)
        {
            hold(item("apple"), 1);
            use();
        }
        assertTrue(blender.isFull());
        sneakUse();
        assertFalse(blender.isBlending(), "no recipe for four single apples");
        useWith(item("apple"), 1);
        assertEquals(1, player.m_21205_().m_41613_(), "a full blender takes no more");
        assertEquals(3, blender.getIngredients().stream().filter(s -> !s.m_41619_()).count(), "but gives the last one back");
        air();
        // The helmet is damaged after placing, then slot 4's soap is removed, so the start is
        // refused.
        washer(WASHING_MACHINE.get(), 32, new ItemStack(item("iron_helmet")), SOAPY_WATER.get(), 4);
        WashingMachineBlockEntity machine = be(level);
        machine.m_8020_(0).m_41721_(5);
        machine.m_8016_(4);
        control(true);
        assertFalse(machine.isWashing(), "no soap");
    }

    @Test
    void contentsDropWhenReplaced()
    {
        place(OVEN.get());
        ((OvenBlockEntity) be(level)).m_6836_(6, new ItemStack(COOKED_FLESH.get(), 3));
        g.breakBlock(P);
        place(TOASTER.get());
        useWith(BREAD_SLICE.get(), 1);
        int before = drops().size();
        // Changing only DIRECTION keeps the block entity, so nothing drops.
        level.m_7731_(P, at().m_61124_(FurnitureHorizontalBlock.DIRECTION, EAST), 3);
        assertEquals(before, drops().size(), "turning it keeps the slice");
        g.breakBlock(P);
        place(BLENDER.get());
        useWith(item("carrot"), 2);
        // Clearing the blender drops both carrots; the three machines' contents all appear among
        // the drops.
        air();
        List<String> dropped = drops().stream().map(s -> id(s) + "x" + s.m_41613_()).toList();
        assertTrue(dropped.containsAll(List.of("cooked_fleshx3", "bread_slicex1", "carrotx2")), dropped::toString);
    }

    @Test
    void blockEntitiesSaveAndLoad()
    {
        place(OVEN.get());
        ((OvenBlockEntity) be(level)).m_6836_(0, new ItemStack(FLESH.get(), 2));
        // 50 ticks into cooking the saved CookingTime is 50.
        g.tick(50);
        assertEquals(50, reloads().m_128448_("CookingTime"));
        air();
        washer(WASHING_MACHINE.get(), 32, damaged(item("iron_helmet"), 10), SUPER_SOAPY_WATER.get(), 4);
        control(true);
        // 30 ticks on super soapy water save SuperMode true and 5000 - 30 = 4970 ticks left.
        g.tick(30);
        CompoundTag saved = reloads();
        assertTrue(saved.m_128471_("SuperMode"));
        assertEquals(4970, saved.m_128451_("TimeRemaining"));
        g.closeMenu();
        air();
        blend(item("carrot"), 2);
        assertEquals("Carrot Juice", reloads().m_128461_("DrinkName"));
        air();
        place(TOASTER.get());
        useWith(BREAD_SLICE.get(), 1);
        hold(ItemStack.f_41583_);
        sneakUse();
        // 20 ticks into toasting the saved Timer is 20.
        g.tick(20);
        assertEquals(20, reloads().m_128451_("Timer"));
    }

    /** Saves the block entity at P, loads the save into a new one and checks that it saves the same. */
    CompoundTag reloads()
    {
        // Any field that saves but does not load back, or the reverse, makes the second save
        // differ.
        CompoundTag tag = ((BlockEntity) be(level)).m_187482_();
        // A fresh block entity made by the block at P, separate from the live one.
        BlockEntity loaded = ((EntityBlock) at().m_60734_()).m_142194_(P, at());
        loaded.m_142466_(tag);
        assertEquals(tag, loaded.m_187482_());
        return tag;
    }

    @Test
    void blenderRecipeJsonLimits()
    {
        ResourceLocation id = new ResourceLocation("furniture_restored", "test");
        String apple = "{'item':'minecraft:apple'}";
        // Each JSON is rejected: a colour of two numbers, an empty ingredient list and a list of
        // five.
        for(String json : List.of("'color':[1,2],'ingredients':[" + apple + "]", "'color':[1,2,3],'ingredients':[]", "'color':[1,2,3],'ingredients':[" + String.join(",", apple, apple, apple, apple, apple) + "]"))
            assertThrows(JsonSyntaxException.class, () -> KitchenRecipes.BLENDER_SERIALIZER.get().m_6729_(id, JsonParser.parseString("{'name':'x','heal':1," + json + "}").getAsJsonObject()));
    }
}
