/*
 * Plays the decor blocks through a fresh Game for each test: place on a stone floor, click with a
 * chosen stack, break, tick, render. It then checks block properties, shapes, seating, how
 * neighbours join, sounds, drops and what the levels recorded. boot() lays the floor and places
 * both the server and the client player south of it facing north, and put() always places on the
 * floor's top so blocks land at y 1. The tests in the first half cover normal use; those after the
 * rules divider cover refusals and limits.
 */
package com.mrcrayfish.furniture.legacy.decor;

import static org.junit.jupiter.api.Assertions.*;

import com.mrcrayfish.furniture.Boot;
import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.electronics.ElectronicsContent;
import com.mrcrayfish.furniture.legacy.event.EventContent;
import com.mrcrayfish.furniture.legacy.shared.CoffeeTableBlockEntity;
import com.mrcrayfish.furniture.legacy.shared.SharedContent;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CrossCollisionBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The decor jobs played on the stand-in host, then the rules they rest on. */
class DecorJobsTest
{
    private Game g;

    @BeforeEach
    void boot()
    {
        // Each test rebuilds the game and floor, so no placement or state carries over between
        // tests.
        this.g = Boot.game();
        // The floor spans x and z from -4 to 4 at y 0, so every put within that range has a block
        // beneath it.
        for(int x = -4; x <= 4; x++)
            for(int z = -4; z <= 4; z++)
                this.g.level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 18);
        // The player stands four blocks south of the floor's edge; the tests' own comments treat
        // yaw 180 as facing north.
        this.g.player.m_6034_(0.5, 1, 8.5);
        this.g.player.m_146922_(180F);
        // The client player is placed too, because some tests move and read it separately.
        this.g.clientPlayer.m_6034_(0.5, 1, 8.5);
    }

    // ---------------------------------------------------------------- helpers

    private static BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }

    private static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    private static Block dyed(Map<DyeColor, RegistryObject<Block>> map, DyeColor c) { return map.get(c).get(); }

    /** The player places the block on the floor's top at (x, z): it lands at y 1. */
    private BlockState put(Block block, int x, int z)
    {
        // Clicks the floor's upward face at (x, 0, z), so the block lands at y 1 unless the
        // placement is refused.
        this.g.placeBlock(new ItemStack(block), at(x, 0, z), Direction.UP);
        return this.state(x, 1, z);
    }

    /** Ticks until the entity, let go, moves up again (at most 60 ticks). */
    private void fall(Entity entity)
    {
        // Ends early when the vertical motion turns positive, as after a bounce; a landing with no
        // bounce runs all 60 ticks.
        for(int i = 0; i < 60 && entity.m_20184_().f_82480_ <= 0; i++)
            this.g.tick(1);
    }

    private void set(BlockPos pos, Block block) { this.g.level.m_7731_(pos, block.m_49966_(), 3); }

    private BlockState state(int x, int y, int z) { return this.g.level.m_8055_(at(x, y, z)); }

    private InteractionResult use(ItemStack held, BlockPos pos)
    {
        this.g.player.m_21008_(InteractionHand.MAIN_HAND, held);
        return this.g.rightClick(pos, Direction.UP);
    }

    /**
     * Every item entity in a 20-block cube centred on the origin, which covers the whole floor.
     */
    private List<ItemEntity> drops() { return this.g.level.m_45976_(ItemEntity.class, new AABB(-10, -10, -10, 10, 10, 10)); }

    private boolean triggered(String name) { return this.g.player.triggered.contains(new ResourceLocation("furniture_restored", name)); }

    // ---------------------------------------------------------------- jobs

    @Test
    void curtainsOpenAndClose()
    {
        Block curtains = dyed(DecorContent.CURTAINS, DyeColor.RED);
        // Curtains start open; a click closes them, and closed they block light fully (15) and
        // stop skylight.
        BlockState state = this.put(curtains, 0, 0);
        assertTrue(state.m_61143_(CurtainsBlock.OPEN));
        assertTrue(this.use(ItemStack.f_41583_, at(0, 1, 0)).m_19077_());
        state = this.state(0, 1, 0);
        assertFalse(state.m_61143_(CurtainsBlock.OPEN));
        assertEquals(15, curtains.m_7753_(state, this.g.level, at(0, 1, 0)));
        assertFalse(state.propagatesSkylightDown(this.g.level, at(0, 1, 0)));
        // The client level holds the same state object, so the change reached the client.
        assertSame(state, this.g.clientLevel.m_8055_(at(0, 1, 0)));
        this.use(ItemStack.f_41583_, at(0, 1, 0));
        state = this.state(0, 1, 0);
        assertEquals(0, curtains.m_7753_(state, this.g.level, at(0, 1, 0)));
        assertTrue(state.propagatesSkylightDown(this.g.level, at(0, 1, 0)));
    }

    @Test
    void curtainsJoinInARow()
    {
        Block red = dyed(DecorContent.CURTAINS, DyeColor.RED), blue = dyed(DecorContent.CURTAINS, DyeColor.BLUE);
        // A lone curtain is DEFAULT; with one beside it, each shows the open end facing the other.
        assertEquals(CurtainsBlock.Type.DEFAULT, this.put(red, 0, 0).m_61143_(CurtainsBlock.TYPE));
        // Facing north: left is west, right is east.
        assertEquals(CurtainsBlock.Type.LEFT_OPEN, this.put(blue, 1, 0).m_61143_(CurtainsBlock.TYPE));
        assertEquals(CurtainsBlock.Type.RIGHT_OPEN, this.state(0, 1, 0).m_61143_(CurtainsBlock.TYPE));
        // A third curtain makes the middle one NONE; closing an outer one makes the middle
        // LEFT_CLOSED, then BOTH once the other outer one is also closed.
        this.put(red, 2, 0);
        assertEquals(CurtainsBlock.Type.NONE, this.state(1, 1, 0).m_61143_(CurtainsBlock.TYPE));
        this.use(ItemStack.f_41583_, at(0, 1, 0));
        assertEquals(CurtainsBlock.Type.LEFT_CLOSED, this.state(1, 1, 0).m_61143_(CurtainsBlock.TYPE));
        this.use(ItemStack.f_41583_, at(2, 1, 0));
        assertEquals(CurtainsBlock.Type.BOTH, this.state(1, 1, 0).m_61143_(CurtainsBlock.TYPE));
        // Closing the middle leaves the outer ones as RIGHT and LEFT, the closed pair's ends.
        this.use(ItemStack.f_41583_, at(1, 1, 0));
        assertEquals(CurtainsBlock.Type.RIGHT, this.state(0, 1, 0).m_61143_(CurtainsBlock.TYPE));
        assertEquals(CurtainsBlock.Type.LEFT, this.state(2, 1, 0).m_61143_(CurtainsBlock.TYPE));
    }

    @Test
    void sitOnBenchChairAndCouch()
    {
        // Each row pairs a seat with its seat height: the seat entity must sit that far above y 1,
        // at the block's x centre.
        Object[][] seats = {{DecorContent.BENCH.get(), 0.4}, {DecorContent.MODERN_CHAIR.get(), 0.375}, {dyed(DecorContent.MODERN_COUCHES, DyeColor.GRAY), 0.3125}};
        int x = -2;
        for(Object[] seat : seats)
        {
            this.put((Block) seat[0], x, 0);
            // Clicking with an ordinary item still seats the player.
            assertTrue(this.use(new ItemStack(Items.f_42572_), at(x, 1, 0)).m_19077_());
            SeatEntity ridden = (SeatEntity) this.g.player.m_20202_();
            assertEquals(1 + (double) seat[1], ridden.m_20186_(), 1e-9);
            assertEquals(x + 0.5, ridden.m_20185_(), 1e-9);
            // Dismounting and ticking once lets the seat go before the next seat is tried two
            // blocks east.
            this.g.player.m_8127_();
            this.g.tick(1);
            x += 2;
        }
    }

    @Test
    void chairsReportWhoSits()
    {
        Block chair = DecorContent.MODERN_CHAIR.get(), grand = EventContent.GRAND_CHAIR.get();
        this.put(chair, 0, 0);
        this.put(grand, 2, 0);
        for(int x : new int[]{0, 2})
        {
            BlockState state = this.state(x, 1, 0);
            assertTrue(state.hasAnalogOutputSignal());
            // The state was read before sitting, yet the output changes from 0 to 1 and back, so
            // the output comes from who is seated, not from a property of the state.
            assertEquals(0, state.m_60734_().m_6782_(state, this.g.level, at(x, 1, 0)));
            this.g.level.recorded.clear();
            this.use(ItemStack.f_41583_, at(x, 1, 0));
            assertEquals(1, state.m_60734_().m_6782_(state, this.g.level, at(x, 1, 0)));
            assertTrue(this.g.level.recorded(Level.OutputSignal.class).stream().anyMatch(s -> s.pos().equals(at(x, 1, 0))));
            this.g.player.m_8127_();
            this.g.level.recorded.clear();
            // After the dismount the next tick drops the output to 0 and records an output signal
            // update.
            this.g.tick(1);
            assertEquals(0, state.m_60734_().m_6782_(state, this.g.level, at(x, 1, 0)));
            assertFalse(this.g.level.recorded(Level.OutputSignal.class).isEmpty());
        }
    }

    @Test
    void benchesJoin()
    {
        Block bench = DecorContent.BENCH.get();
        this.put(bench, 0, 0);
        // The bench put at x 1 joins the one at x 0: it gets LEFT and the other gets RIGHT.
        BlockState right = this.put(bench, 1, 0);
        assertTrue(right.m_61143_(BenchBlock.LEFT));
        assertFalse(right.m_61143_(BenchBlock.RIGHT));
        assertTrue(this.state(0, 1, 0).m_61143_(BenchBlock.RIGHT));
        // A bench facing the other way still joins on its RIGHT side, while one turned a quarter
        // turn joins neither way.
        this.g.player.m_146922_(0F);
        assertTrue(this.put(bench, -1, 0).m_61143_(BenchBlock.RIGHT));
        this.g.player.m_146922_(90F);
        assertFalse(this.put(bench, 2, 0).m_61143_(BenchBlock.LEFT));
        assertFalse(this.state(1, 1, 0).m_61143_(BenchBlock.RIGHT));
    }

    @Test
    void tablesJoin()
    {
        Block table = DecorContent.MODERN_TABLE.get(), glass = DecorContent.MODERN_TABLE_OUTDOOR.get();
        this.put(table, 0, 0);
        BlockState east = this.put(table, 1, 0);
        // Two tables join: the new one gets LEFT and the old one RIGHT, and the joined table's
        // shape keeps three boxes.
        assertTrue(east.m_61143_(ModernTableBlock.LEFT));
        assertTrue(this.state(0, 1, 0).m_61143_(ModernTableBlock.RIGHT));
        // Two legs left on each: the joined side's legs are gone.
        assertEquals(3, east.m_60808_(this.g.level, at(1, 1, 0)).m_83299_().size());
        // An outdoor table beside a modern table does not join it.
        assertFalse(this.put(DecorContent.TABLE_OUTDOOR.get(), 2, 0).m_61143_(ModernTableBlock.LEFT));
        // Three glass tables in an L: the corner one joins on RIGHT and BACK and shows the corner
        // flag while the diagonal cell is empty.
        this.put(glass, -2, -2);
        this.put(glass, -1, -2);
        this.put(glass, -2, -1);
        BlockState corner = this.state(-2, 1, -2);
        assertTrue(corner.m_61143_(ModernTableBlock.RIGHT) && corner.m_61143_(ModernTableBlock.BACK));
        assertTrue(corner.m_61143_(GlassTableBlock.CORNER_SOUTH_EAST));
        // Filling the diagonal clears the corner flag, leaving the corner table with two boxes.
        this.put(glass, -1, -1);
        assertFalse(this.state(-2, 1, -2).m_61143_(GlassTableBlock.CORNER_SOUTH_EAST));
        assertEquals(2, this.state(-2, 1, -2).m_60808_(this.g.level, at(-2, 1, -2)).m_83299_().size());
    }

    @Test
    void coffeeTableHoldsAnItem()
    {
        Block table = DecorContent.MODERN_COFFEE_TABLE.get();
        this.put(table, 0, 0);
        // An empty hand on an empty coffee table passes.
        assertEquals(InteractionResult.PASS, this.use(ItemStack.f_41583_, at(0, 1, 0)));
        ItemStack apples = new ItemStack(item("apple"), 3);
        // One apple out of three goes on the table, and the stored rotation is the north
        // direction's data value.
        this.use(apples, at(0, 1, 0));
        CoffeeTableBlockEntity be = (CoffeeTableBlockEntity) this.g.level.m_7702_(at(0, 1, 0));
        assertEquals(1, be.getItem().m_41613_());
        assertEquals(2, apples.m_41613_());
        assertEquals(Direction.NORTH.m_122416_(), be.getRotation());
        // Clicking an occupied table pops its item at y 1.6 and leaves the held count at 2; the
        // next click puts another apple down.
        this.use(apples, at(0, 1, 0));
        assertTrue(be.getItem().m_41619_());
        ItemEntity popped = this.drops().get(0);
        assertEquals(1.6, popped.m_20186_(), 1e-9);
        this.use(apples, at(0, 1, 0));
        // A second table to the east joins, and breaking the first gives two apple drops: the
        // popped one and the table's.
        this.put(table, 1, 0);
        assertTrue(this.state(0, 1, 0).m_61143_(ModernCoffeeTableBlock.EAST));
        this.g.breakBlock(at(0, 1, 0));
        assertEquals(2, this.drops().stream().filter(e -> e.m_32055_().m_150930_(item("apple"))).count());
    }

    @Test
    void couchesJoin()
    {
        BlockState a = this.put(dyed(DecorContent.MODERN_COUCHES, DyeColor.RED), 0, 0);
        // A lone couch is BOTH; a neighbour makes the pair RIGHT and LEFT whatever their colours,
        // and a third makes the middle NONE.
        assertEquals(ModernCouchBlock.Type.BOTH, a.m_61143_(ModernCouchBlock.TYPE));
        assertEquals(ModernCouchBlock.Type.RIGHT, this.put(dyed(DecorContent.MODERN_COUCHES, DyeColor.BLUE), 1, 0).m_61143_(ModernCouchBlock.TYPE));
        assertEquals(ModernCouchBlock.Type.LEFT, this.state(0, 1, 0).m_61143_(ModernCouchBlock.TYPE));
        this.put(dyed(DecorContent.MODERN_COUCHES, DyeColor.RED), 2, 0);
        assertEquals(ModernCouchBlock.Type.NONE, this.state(1, 1, 0).m_61143_(ModernCouchBlock.TYPE));
        // No armrest: seat and backrest only.
        assertEquals(2, this.state(1, 1, 0).m_60808_(this.g.level, at(1, 1, 0)).m_83299_().size());
    }

    @Test
    void jebCouchTurnsRainbow()
    {
        this.put(dyed(DecorContent.MODERN_COUCHES, DyeColor.RED), 0, 0);
        // A stack of 2 name tags named exactly "jeb_": the click turns the couch into the rainbow
        // sofa, keeps its direction, uses one tag, seats no one and fires create_couch_jeb.
        ItemStack tag = new ItemStack(Items.f_42656_, 2).m_41714_(Component.m_237113_("jeb_"));
        this.use(tag, at(0, 1, 0));
        BlockState sofa = this.state(0, 1, 0);
        assertSame(ModBlocks.SOFA_RAINBOW.get(), sofa.m_60734_());
        assertEquals(Direction.NORTH, sofa.m_61143_(ModernCouchBlock.DIRECTION));
        assertEquals(1, tag.m_41613_());
        assertNull(this.g.player.m_20202_());
        assertTrue(this.triggered("create_couch_jeb"));
    }

    @Test
    void slidingDoorPlacedAndBrokenAsAPair()
    {
        Block door = DecorContent.MODERN_SLIDING_DOOR.get();
        // The lower half lands at y 1 and the upper half at y 2, equal except for HALF.
        BlockState lower = this.put(door, 0, 0);
        assertEquals(DoubleBlockHalf.LOWER, lower.m_61143_(ModernSlidingDoorBlock.HALF));
        assertEquals(Direction.NORTH, lower.m_61143_(ModernSlidingDoorBlock.DIRECTION));
        assertSame(lower.m_61124_(ModernSlidingDoorBlock.HALF, DoubleBlockHalf.UPPER), this.state(0, 2, 0));
        // Clicked on the east half of the top face: the door turns round.
        this.g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(door));
        // A click at x 2.8 hits the east half of block x 2's top face, and that door faces SOUTH
        // instead.
        this.g.useItemOn(this.g.player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(2.8, 1, 0.5), Direction.UP, at(2, 0, 0), false));
        assertEquals(Direction.SOUTH, this.state(2, 1, 0).m_61143_(ModernSlidingDoorBlock.DIRECTION));
        // Breaking the upper half removes the lower half and drops one door item in all.
        this.g.breakBlock(at(0, 2, 0));
        assertTrue(this.state(0, 1, 0).m_60795_());
        assertEquals(1, this.drops().stream().mapToInt(e -> e.m_32055_().m_41613_()).sum());
        assertEquals(door.m_5456_(), this.drops().get(0).m_32055_().m_41720_());
    }

    @Test
    void slidingDoorOpens()
    {
        Block door = DecorContent.MODERN_SLIDING_DOOR.get();
        this.put(door, 0, 0);
        // The second door faces the other way; opening the first opens all four halves of both
        // doors, with the opening sound first.
        this.g.player.m_146922_(0F);
        this.put(door, 1, 0);
        this.g.level.recorded.clear();
        this.use(ItemStack.f_41583_, at(0, 1, 0));
        for(BlockPos pos : new BlockPos[]{at(0, 1, 0), at(0, 2, 0), at(1, 1, 0), at(1, 2, 0)})
            assertTrue(this.g.level.m_8055_(pos).m_61143_(ModernSlidingDoorBlock.OPEN), pos.toString());
        assertSame(LegacySounds.SLIDING_DOOR_OPEN.get(), this.g.level.recorded(Level.Sound.class).get(0).sound());
        this.g.level.recorded.clear();
        // Clicking the second door's upper half closes both doors and plays the closing sound.
        this.use(ItemStack.f_41583_, at(1, 2, 0));
        assertFalse(this.state(0, 1, 0).m_61143_(ModernSlidingDoorBlock.OPEN));
        assertSame(LegacySounds.SLIDING_DOOR_CLOSE.get(), this.g.level.recorded(Level.Sound.class).get(0).sound());
        // Redstone beside the lower half of the first door.
        this.set(at(-1, 1, 0), Blocks.REDSTONE_BLOCK);
        // Power beside the first door's lower half reaches its upper half and opens the neighbour;
        // removing the power closes them again.
        assertTrue(this.state(0, 2, 0).m_61143_(ModernSlidingDoorBlock.POWERED));
        assertTrue(this.state(1, 1, 0).m_61143_(ModernSlidingDoorBlock.OPEN));
        this.set(at(-1, 1, 0), Blocks.f_50016_);
        assertFalse(this.state(0, 1, 0).m_61143_(ModernSlidingDoorBlock.OPEN));
        // A light switch linked to the door, on the wall of a stone block.
        ItemStack light = new ItemStack(ElectronicsContent.LIGHT_SWITCH.get());
        // Clicking the door with a light switch links them; the switch is then placed on the north
        // face of a stone block and clicked, opening both doors.
        this.use(light, at(0, 1, 0));
        this.set(at(3, 1, 3), Blocks.f_50069_);
        this.g.placeBlock(light, at(3, 1, 3), Direction.NORTH);
        this.use(ItemStack.f_41583_, at(3, 1, 2));
        assertTrue(this.state(0, 1, 0).m_61143_(ModernSlidingDoorBlock.OPEN));
        assertTrue(this.state(1, 2, 0).m_61143_(ModernSlidingDoorBlock.OPEN));
    }

    @Test
    void slidingDoorSlidesOnScreen()
    {
        this.put(DecorContent.MODERN_SLIDING_DOOR.get(), 0, 0);
        ModernSlidingDoorBlockEntity be = (ModernSlidingDoorBlockEntity) this.g.clientLevel.m_7702_(at(0, 1, 0));
        // One tick lets the client render the closed panel before its lowest x is taken.
        this.g.tick(1);
        float closed = this.minX(be);
        this.use(ItemStack.f_41583_, at(0, 1, 0));
        this.g.tick(5);
        // Facing north, the panel slides west, eased.
        assertEquals(0.815F * 0.5F, closed - this.minX(be), 1e-4);
        // The eased curve at 0.45 gives 0.815 × (1 − (sin 171°/2 + 0.5)), about 0.344.
        assertEquals(0.815F * (1 - ((float) Math.sin(Math.toRadians(90 + 180 * 0.45)) / 2 + 0.5F)), be.getSlideProgress(0.5F), 1e-6);
        // Ten more ticks complete the 0.815 travel, and after closing and 10 ticks the panel is
        // back at its closed x.
        this.g.tick(10);
        assertEquals(0.815F, closed - this.minX(be), 1e-4);
        this.use(ItemStack.f_41583_, at(0, 1, 0));
        this.g.tick(10);
        assertEquals(closed, this.minX(be), 1e-4);
    }

    private float minX(ModernSlidingDoorBlockEntity be)
    {
        // Renders the block entity at partial tick 1 and takes the smallest x over every vertex in
        // every buffer.
        var buffers = Minecraft.m_91087_().render(be, 1F).buffers.values();
        return (float) buffers.stream().flatMap(b -> b.vertices.stream()).mapToDouble(v -> v.pos().x).min().orElseThrow();
    }

    @Test
    void modernBed()
    {
        Block bed = dyed(DecorContent.MODERN_BEDS, DyeColor.RED);
        this.put(bed, 0, 0);
        // The foot lands at the clicked cell and the head one cell north.
        assertEquals(BedPart.FOOT, this.state(0, 1, 0).m_61143_(ModernBedBlock.f_49440_));
        assertEquals(BedPart.HEAD, this.state(0, 1, -1).m_61143_(ModernBedBlock.f_49440_));
        // A bed placed east of it joins: the first bed shows LEFT, the new one RIGHT.
        this.put(dyed(DecorContent.MODERN_BEDS, DyeColor.BLUE), 1, 0);
        assertEquals(ModernBedBlock.Type.LEFT, this.state(0, 1, -1).m_61143_(ModernBedBlock.TYPE));
        assertEquals(ModernBedBlock.Type.RIGHT, this.state(1, 1, 0).m_61143_(ModernBedBlock.TYPE));
        this.g.level.setDayTime(13000);
        // At day time 13000, clicking the bed puts the player to sleep.
        this.use(ItemStack.f_41583_, at(0, 1, 0));
        assertTrue(this.g.player.m_5803_());
        // Breaking the second bed's foot removes its head, drops one item and makes the first bed
        // NONE again.
        this.g.breakBlock(at(1, 1, 0));
        assertTrue(this.state(1, 1, -1).m_60795_());
        assertEquals(1, this.drops().size());
        assertEquals(ModernBedBlock.Type.NONE, this.state(0, 1, -1).m_61143_(ModernBedBlock.TYPE));
    }

    @Test
    void modernBedSoftensFalls()
    {
        this.put(dyed(DecorContent.MODERN_BEDS, DyeColor.RED), 0, 0);
        // A fall from y 21.5 onto the bed costs some health but less than 7.
        this.g.player.m_6034_(0.5, 21.5, 0.5);
        this.fall(this.g.player);
        assertTrue(this.g.player.m_21223_() > 20 - 7);
        assertTrue(this.g.player.m_21223_() < 20);
        this.g.player.m_6034_(0.5, 1.6, 0.5);
        this.g.player.m_20334_(0, -0.2, 0);
        this.g.tick(1);
        // A vertical motion of -0.2 on the bed becomes (0.2 + 0.08) × 0.98 × 0.8 = 0.21952 upward
        // after one tick.
        assertEquals((0.2 + 0.08) * 0.98 * 0.8, this.g.player.m_20184_().f_82480_, 1e-9);
        // Sneaking, the same landing leaves no vertical motion.
        this.g.player.m_20260_(true);
        this.g.player.m_6034_(0.5, 1.6, 0.5);
        this.g.player.m_20334_(0, -0.2, 0);
        this.g.tick(1);
        assertEquals(0, this.g.player.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void inflatableCastleBounces()
    {
        this.put(dyed(DecorContent.INFLATABLE_CASTLES, DyeColor.RED), 0, 0);
        this.g.player.m_6034_(0.5, 12, 0.5);
        this.g.level.recorded.clear();
        this.fall(this.g.player);
        // Falling from y 12, the player leaves the castle at sqrt(0.22 × 5) ≈ 1.049 upward, with
        // no damage, no fall distance, a bounce sound and no particles on the server.
        assertEquals(Math.sqrt(0.22 * 5), this.g.player.m_20184_().f_82480_, 1e-9);
        assertEquals(20, this.g.player.m_21223_());
        assertEquals(0, this.g.player.f_19789_);
        assertSame(LegacySounds.BOUNCE.get(), this.g.level.recorded(Level.Sound.class).get(0).sound());
        assertTrue(this.g.level.recorded(Level.Particle.class).isEmpty());
        // The client moves its own player too: the bounce raises particles there.
        this.g.clientPlayer.m_6034_(0.5, 4, 0.5);
        this.fall(this.g.clientPlayer);
        assertFalse(this.g.clientLevel.recorded(Level.Particle.class).isEmpty());
    }

    @Test
    void castlePiecesJoin()
    {
        Block castle = dyed(DecorContent.INFLATABLE_CASTLES, DyeColor.RED);
        // A 3×3 square whose north row is blue: the pieces join across colours, giving the centre
        // CENTER, the north middle THREE_NORTH and the north-west CORNER_EAST_SOUTH.
        for(int x = -1; x <= 1; x++)
            for(int z = -1; z <= 1; z++)
                this.put(z == -1 ? dyed(DecorContent.INFLATABLE_CASTLES, DyeColor.BLUE) : castle, x, z);
        assertEquals(InflatableCastleBlock.Type.CENTER, this.state(0, 1, 0).m_61143_(InflatableCastleBlock.TYPE));
        assertEquals(InflatableCastleBlock.Type.THREE_NORTH, this.state(0, 1, -1).m_61143_(InflatableCastleBlock.TYPE));
        assertEquals(InflatableCastleBlock.Type.CORNER_EAST_SOUTH, this.state(-1, 1, -1).m_61143_(InflatableCastleBlock.TYPE));
        // With the centre broken, the west-middle piece becomes HORIZONTAL_NORTH_SOUTH.
        this.g.breakBlock(at(0, 1, 0));
        assertEquals(InflatableCastleBlock.Type.HORIZONTAL_NORTH_SOUTH, this.state(-1, 1, 0).m_61143_(InflatableCastleBlock.TYPE));
        Block netting = DecorContent.CASTLE_NETTING.get();
        // Two nettings placed one behind the other in z connect on their facing sides.
        this.put(netting, 3, 2);
        this.put(netting, 3, 3);
        assertTrue(this.state(3, 1, 2).m_61143_(CrossCollisionBlock.f_52311_));
        assertTrue(this.state(3, 1, 3).m_61143_(CrossCollisionBlock.f_52309_));
    }

    @Test
    void stairsFormAFlight()
    {
        Block stairs = DecorContent.MODERN_STAIRS.get();
        this.put(stairs, 0, 0);
        // The second stair goes one up and one north of the first: the upper becomes UP and the
        // lower DOWN.
        this.set(at(0, 1, -1), Blocks.f_50069_);
        this.g.placeBlock(new ItemStack(stairs), at(0, 1, -1), Direction.UP);
        assertEquals(ModernStairsBlock.Type.UP, this.state(0, 2, -1).m_61143_(ModernStairsBlock.TYPE));
        assertEquals(ModernStairsBlock.Type.DOWN, this.state(0, 1, 0).m_61143_(ModernStairsBlock.TYPE));
        // A third stair one higher makes the middle BOTH, and breaking the middle leaves both ends
        // NONE.
        this.set(at(0, 2, -2), Blocks.f_50069_);
        this.g.placeBlock(new ItemStack(stairs), at(0, 2, -2), Direction.UP);
        assertEquals(ModernStairsBlock.Type.BOTH, this.state(0, 2, -1).m_61143_(ModernStairsBlock.TYPE));
        this.g.breakBlock(at(0, 2, -1));
        assertEquals(ModernStairsBlock.Type.NONE, this.state(0, 1, 0).m_61143_(ModernStairsBlock.TYPE));
        assertEquals(ModernStairsBlock.Type.NONE, this.state(0, 3, -2).m_61143_(ModernStairsBlock.TYPE));
    }

    @Test
    void photoFrameHangsOnAWall()
    {
        Block frame = dyed(DecorContent.PHOTO_FRAMES, DyeColor.RED);
        this.set(at(0, 1, 0), Blocks.f_50069_);
        // Placed on the north face of stone at (0, 1, 0), the frame lands at (0, 1, -1) facing
        // SOUTH, its shape a sixteenth-thick slab against the stone.
        this.g.placeBlock(new ItemStack(frame), at(0, 1, 0), Direction.NORTH);
        BlockState state = this.state(0, 1, -1);
        assertEquals(Direction.SOUTH, state.m_61143_(PhotoFrameBlock.DIRECTION));
        AABB box = state.m_60808_(this.g.level, at(0, 1, -1)).m_83215_();
        assertEquals(15 / 16.0, box.f_82290_, 1e-9);
        assertEquals(1.0, box.f_82293_, 1e-9);
        ItemStack stack = new ItemStack(frame);
        // On a top face the frame fails, nothing lands and the stack keeps its one item.
        assertEquals(InteractionResult.FAIL, this.g.placeBlock(stack, at(0, 1, 0), Direction.UP));
        assertTrue(this.state(0, 2, 0).m_60795_());
        assertEquals(1, stack.m_41613_());
    }

    @Test
    void tapDrawsWater()
    {
        this.set(at(0, 1, 0), Blocks.f_50069_);
        this.set(at(0, 0, 0), Blocks.f_49990_);
        // The tap sits on stone at (0, 1, 0), with a water source two below it at (0, 0, 0).
        this.g.placeBlock(new ItemStack(DecorContent.TAP.get()), at(0, 1, 0), Direction.UP);
        // A click puts water in the cell south of the tap and removes the source; with no source
        // the next click only sends the no-water message.
        this.use(ItemStack.f_41583_, at(0, 2, 0));
        assertTrue(this.state(0, 2, 1).m_60713_(Blocks.f_49990_));
        assertTrue(this.state(0, 0, 0).m_60795_());
        this.use(ItemStack.f_41583_, at(0, 2, 0));
        assertEquals("furniture_restored.message.tap_nowater", this.g.player.messages.get(0).getString());
        // With a new source but water still in the outlet cell, the click sends the blocked
        // message and the source stays.
        this.set(at(0, 0, 0), Blocks.f_49990_);
        this.use(ItemStack.f_41583_, at(0, 2, 0));
        assertEquals("furniture_restored.message.tap_blocked", this.g.player.messages.get(1).getString());
        assertTrue(this.state(0, 0, 0).m_60713_(Blocks.f_49990_));
    }

    @Test
    void birdBathWaterTint()
    {
        Block bath = DecorContent.BIRD_BATH.get();
        this.put(bath, 0, 0);
        Minecraft mc = Minecraft.m_91087_();
        this.g.clientLevel.waterColor = 0x123456;
        // Tint layer 0 follows the level's water colour, or a fixed default without a level; layer
        // 1 and the item's layer 1 give 0xFFFFFFFF.
        assertEquals(0x123456, mc.blockColor(this.g.clientLevel.m_8055_(at(0, 1, 0)), this.g.clientLevel, at(0, 1, 0), 0));
        assertEquals(0x3F76E4, mc.blockColor(bath.m_49966_(), null, null, 0));
        assertEquals(0xFFFFFFFF, mc.blockColor(bath.m_49966_(), this.g.clientLevel, at(0, 1, 0), 1));
        assertEquals(0x3F76E4, mc.itemColor(new ItemStack(bath), 0));
        assertEquals(0xFFFFFFFF, mc.itemColor(new ItemStack(bath), 1));
    }

    @Test
    void modernWindow()
    {
        Block window = DecorContent.MODERN_WINDOW.get();
        BlockState state = this.put(window, 0, 0);
        assertSame(window, state.m_60734_());
        // The window does not occlude, and its destroy time is 0.
        assertFalse(state.canOcclude());
        assertEquals(0F, window.properties().destroyTime());
    }

    // ---------------------------------------------------------------- rules

    @Test
    void dyeRecoloursOnlyToAnotherColour()
    {
        Block red = dyed(DecorContent.CURTAINS, DyeColor.RED);
        this.put(red, 0, 0);
        // The curtain is closed first; blue dye turns it into the blue curtain, still closed, and
        // uses one dye.
        this.use(ItemStack.f_41583_, at(0, 1, 0));
        ItemStack dye = new ItemStack(item("blue_dye"), 2);
        this.use(dye, at(0, 1, 0));
        BlockState blue = this.state(0, 1, 0);
        assertSame(dyed(DecorContent.CURTAINS, DyeColor.BLUE), blue.m_60734_());
        assertFalse(blue.m_61143_(CurtainsBlock.OPEN));
        assertEquals(1, dye.m_41613_());
        // Same colour: the curtain toggles instead, the dye stays.
        this.use(dye, at(0, 1, 0));
        assertTrue(this.state(0, 1, 0).m_61143_(CurtainsBlock.OPEN));
        assertEquals(1, dye.m_41613_());
        // A frame of the dye's own colour passes; the couch takes the click without seating.
        this.set(at(2, 1, 0), Blocks.f_50069_);
        // Placed on the west face of stone at (2, 1, 0), the blue frame lands at (1, 1, 0); blue
        // dye passes, while green swaps in the green frame and keeps its EAST direction.
        this.g.placeBlock(new ItemStack(dyed(DecorContent.PHOTO_FRAMES, DyeColor.BLUE)), at(2, 1, 0), Direction.WEST);
        assertEquals(InteractionResult.PASS, this.use(new ItemStack(item("blue_dye")), at(1, 1, 0)));
        ItemStack green = new ItemStack(item("green_dye"));
        this.use(green, at(1, 1, 0));
        assertSame(dyed(DecorContent.PHOTO_FRAMES, DyeColor.GREEN), this.state(1, 1, 0).m_60734_());
        assertEquals(Direction.EAST, this.state(1, 1, 0).m_61143_(PhotoFrameBlock.DIRECTION));
        this.put(dyed(DecorContent.MODERN_COUCHES, DyeColor.RED), -2, 0);
        // Red dye on a red couch is taken as handled yet seats no one.
        assertTrue(this.use(new ItemStack(item("red_dye")), at(-2, 1, 0)).m_19077_());
        assertNull(this.g.player.m_20202_());
    }

    @Test
    void seatsRefuseAndGoAway()
    {
        Block chair = DecorContent.MODERN_CHAIR.get();
        this.put(chair, 0, 0);
        // Sneaking, a chair click passes and does not seat.
        this.g.player.m_20260_(true);
        assertEquals(InteractionResult.PASS, this.use(ItemStack.f_41583_, at(0, 1, 0)));
        assertNull(this.g.player.m_20202_());
        this.g.player.m_20260_(false);
        // A name tag not named exactly "jeb_" seats like any other item.
        this.put(dyed(DecorContent.MODERN_COUCHES, DyeColor.RED), 2, 0);
        // A tag named "jeb" seats the player and leaves the couch as it was.
        this.use(new ItemStack(Items.f_42656_).m_41714_(Component.m_237113_("jeb")), at(2, 1, 0));
        assertInstanceOf(SeatEntity.class, this.g.player.m_20202_());
        assertInstanceOf(ModernCouchBlock.class, this.state(2, 1, 0).m_60734_());
    }

    @Test
    void slidingDoorRefusalsAndCreativeBreak()
    {
        ItemStack door = new ItemStack(DecorContent.MODERN_SLIDING_DOOR.get());
        this.set(at(0, 1, 0), Blocks.f_50069_);
        // On a side face the door fails; with stone where the upper half would go, placing on the
        // floor fails too, and the stack keeps its one item.
        assertEquals(InteractionResult.FAIL, this.g.placeBlock(door, at(0, 1, 0), Direction.NORTH));
        this.set(at(1, 2, 0), Blocks.f_50069_);
        assertEquals(InteractionResult.FAIL, this.g.placeBlock(door, at(1, 0, 0), Direction.UP));
        assertEquals(1, door.m_41613_());
        // A hand toggle lasts through neighbour updates that leave the power as it was.
        this.put(DecorContent.MODERN_SLIDING_DOOR.get(), -2, 0);
        // A hand-opened door stays open after stone is placed beside it, since that update leaves
        // the power as it was.
        this.use(ItemStack.f_41583_, at(-2, 1, 0));
        this.set(at(-3, 1, 0), Blocks.f_50069_);
        assertTrue(this.state(-2, 2, 0).m_61143_(ModernSlidingDoorBlock.OPEN));
        this.g.player.m_150110_().f_35937_ = true;
        this.g.level.recorded.clear();
        // A creative break of the upper half removes the lower half too, records event 2001 at the
        // lower position and drops nothing.
        this.g.breakBlock(at(-2, 2, 0));
        assertTrue(this.state(-2, 1, 0).m_60795_());
        assertTrue(this.g.level.recorded(Level.Event.class).stream().anyMatch(e -> e.type() == 2001 && e.pos().equals(at(-2, 1, 0))));
        assertTrue(this.drops().isEmpty());
    }

    @Test
    void bedNeedsGroundAndRoom()
    {
        ItemStack bed = new ItemStack(dyed(DecorContent.MODERN_BEDS, DyeColor.RED));
        // With no floor under the head's cell, the bed fails; a block in the head's cell also
        // makes it fail, and the stack stays at 1.
        this.set(at(0, 0, -1), Blocks.f_50016_);
        assertEquals(InteractionResult.FAIL, this.g.placeBlock(bed, at(0, 0, 0), Direction.UP));
        this.set(at(2, 1, -1), Blocks.f_50069_);
        assertEquals(InteractionResult.FAIL, this.g.placeBlock(bed, at(2, 0, 0), Direction.UP));
        assertEquals(1, bed.m_41613_());
        // Beds facing another way stay apart.
        this.put(dyed(DecorContent.MODERN_BEDS, DyeColor.RED), -2, 0);
        // A bed facing the other way at the diagonal neighbour does not join: the first stays
        // NONE.
        this.g.player.m_146922_(0F);
        this.put(dyed(DecorContent.MODERN_BEDS, DyeColor.RED), -3, -1);
        assertEquals(ModernBedBlock.Type.NONE, this.state(-2, 1, 0).m_61143_(ModernBedBlock.TYPE));
    }

    @Test
    void coffeeTableKeepsACreativeStackAndJoinsOnlyModernTables()
    {
        this.put(DecorContent.MODERN_COFFEE_TABLE.get(), 0, 0);
        // A creative player keeps the stack; a stone coffee table beside it does not join.
        this.g.player.m_150110_().f_35937_ = true;
        ItemStack apple = new ItemStack(item("apple"));
        this.put(DecorContent.MODERN_COFFEE_TABLE.get(), 2, 0);
        this.use(apple, at(2, 1, 0));
        assertEquals(1, apple.m_41613_());
        // A stone coffee table between two modern ones does not join the first.
        this.put(SharedContent.STONE_COFFEE_TABLE.get(), 1, 0);
        assertFalse(this.state(0, 1, 0).m_61143_(ModernCoffeeTableBlock.EAST));
    }

    @Test
    void castleLetsASneakingPlayerDownSoftly()
    {
        this.put(dyed(DecorContent.INFLATABLE_CASTLES, DyeColor.RED), 0, 0);
        this.g.player.m_20260_(true);
        this.g.player.m_6034_(0.5, 12, 0.5);
        // A sneaking player falling from y 12 settles on top of the castle at y 2 with no motion,
        // no damage and no bounce sound.
        for(int i = 0; i < 30; i++)
            this.g.tick(1);
        assertEquals(2, this.g.player.m_20186_(), 1e-9);
        assertEquals(0, this.g.player.m_20184_().f_82480_, 1e-9);
        assertEquals(20, this.g.player.m_21223_());
        assertTrue(this.g.level.recorded(Level.Sound.class).stream().noneMatch(s -> s.sound() == LegacySounds.BOUNCE.get()));
    }

    @Test
    void tapTakesOnlyASourceTwoBelow()
    {
        this.set(at(0, 1, 0), Blocks.f_50069_);
        // The water two below the tap has level 3, not a source, and a source three below is out
        // of reach, so the click only sends the no-water message and the outlet cell stays empty.
        this.g.level.m_7731_(at(0, 0, 0), Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 3), 3);
        this.set(at(0, -1, 0), Blocks.f_49990_);
        this.g.placeBlock(new ItemStack(DecorContent.TAP.get()), at(0, 1, 0), Direction.UP);
        this.use(ItemStack.f_41583_, at(0, 2, 0));
        assertEquals("furniture_restored.message.tap_nowater", this.g.player.messages.get(0).getString());
        assertTrue(this.state(0, 2, 1).m_60795_());
    }
}
