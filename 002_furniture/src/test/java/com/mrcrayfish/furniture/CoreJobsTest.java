/*
 * Drives the mod's gameplay through a booted Game, with each test instance booting its own through
 * Boot.game() before the constructor stands the server player on stone south of POS. Helpers turn
 * bare ids into furniture_restored ids, place items as that player, and read back outcomes: the
 * advancement trigger paths recorded on the player, the mod-namespace sounds the level recorded,
 * and the item entities near a cell. Tests then chain right-clicks, ticks, menu closes and direct
 * block changes, and assert on the server world and on its client mirror through g.clientLevel and
 * g.clientPlayer.
 */
package com.mrcrayfish.furniture;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;
import com.mrcrayfish.furniture.legacy.bathroom.BinBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.MicrowaveBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.PlateBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.network.C2SMessageMachineControl;
import com.mrcrayfish.furniture.legacy.shared.ColorVariants;
import com.mrcrayfish.furniture.network.PacketHandler;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.wrapper.SidedInvWrapper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The start and core jobs: the mod booted through FurnitureMod, the player standing on stone south of POS. */
class CoreJobsTest
{
    /**
     * POS2 is three blocks along x from POS, so a test can hold two placed blocks without their
     * cells touching.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0), POS2 = new BlockPos(3, 64, 0);
    /**
     * The field initialiser runs before the constructor body, so g is ready there; JUnit's default
     * lifecycle builds a new instance, and so a new Game, for each test method.
     */
    final Game g = Boot.game();

    CoreJobsTest()
    {
        // Fills the cell under (0, 64, 3) so the player moved there on the next line has ground; z
        // = 3 is three cells south of POS, the spot the class doc describes.
        g.level.m_7731_(new BlockPos(0, 63, 3), Blocks.f_50069_.m_49966_(), 3);
        g.player.m_6034_(0.5, 64, 3.5);
    }

    /**
     * An id with a colon is used whole, e.g. "minecraft:red_dye"; a bare id such as "bin" becomes
     * furniture_restored:bin.
     */
    static ResourceLocation rl(String id)
    {
        return id.contains(":") ? new ResourceLocation(id) : new ResourceLocation("furniture_restored", id);
    }

    static Block block(String id) { return ForgeRegistries.BLOCKS.getValue(rl(id)); }

    static ItemStack stack(String id, int count) { return new ItemStack(ForgeRegistries.ITEMS.getValue(rl(id)), count); }

    /** The server player, facing the given way, places the item against a face of a block (stone where there is none). */
    BlockState place(String id, BlockPos against, Direction face, Direction facing)
    {
        // A block already at against is kept and clicked as it is; only an empty cell is filled
        // first, so the placement always has a face to click.
        if(g.level.m_8055_(against).m_60795_())
            g.level.m_7731_(against, Blocks.f_50069_.m_49966_(), 3);
        // The player is turned before the click because horizontal blocks take their facing from
        // the placer; facingPlacementAndRotatedShapes checks that a bin placed facing EAST reports
        // EAST.
        g.player.m_146922_(facing.m_122435_());
        g.placeBlock(stack(id, 1), against, face);
        // Returns the cell on the clicked face, where the item lands: against (4, 63, 0) with face
        // UP gives (4, 64, 0).
        return g.level.m_8055_(against.m_121945_(face));
    }

    /**
     * Clicks the top of the cell below pos, so the block ends up at pos itself.
     */
    BlockState place(String id, BlockPos pos, Direction facing) { return place(id, pos.m_7495_(), UP, facing); }

    /**
     * Keeps only the path of each trigger id, in the order recorded, so placementAdvancements can
     * compare a space-joined string such as "place_table place_chair_or_table".
     */
    List<String> triggered() { return g.player.triggered.stream().map(ResourceLocation::m_135815_).toList(); }

    List<String> sounds()
    {
        // Sounds from other namespaces are dropped and each remaining one becomes its path, e.g.
        // "legacy.bin_open", in the order the level recorded them.
        return g.level.recorded(Level.Sound.class).stream().map(s -> s.sound().getLocation()).filter(id -> id.m_135827_().equals("furniture_restored")).map(ResourceLocation::m_135815_).toList();
    }

    /** Ids of the item entities around pos. */
    List<String> dropped(BlockPos pos)
    {
        // The box is the cell grown by one on every side (3×3×3); each entity gives one entry
        // whatever its count, so a stack of three soap appears once.
        return g.level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1)).stream().map(e -> ForgeRegistries.ITEMS.getKey(e.m_32055_().m_41720_()).m_135815_()).toList();
    }

    /**
     * Every DROP_SELF block's item must point back to that same block, and each listed coloured
     * type must give 16 blocks, one per dye colour; distinct() makes the count fall short if two
     * colours returned the same block.
     */
    @Test
    void loadRegistersContentAndSharedEventsOnce()
    {
        for(RegistryObject<Block> block : LegacyRegistry.DROP_SELF)
            assertSame(block.get(), ((BlockItem) ForgeRegistries.ITEMS.getValue(block.getId())).m_40614_(), block.getId().toString());
        for(String type : List.of("bar_stool", "kitchen_cabinet", "lamp", "curtains", "photo_frame", "modern_couch", "modern_bed", "inflatable_castle", "digital_clock", "present", "door_mat"))
            assertEquals(16, Arrays.stream(DyeColor.values()).map(c -> block(c.m_41065_() + "_" + type)).filter(Objects::nonNull).distinct().count(), type);
        assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(rl("bin")) && ForgeRegistries.MENU_TYPES.containsKey(rl("oven"))
            && ForgeRegistries.SOUND_EVENTS.containsKey(rl("legacy.flush")) && ForgeRegistries.RECIPE_TYPES.containsKey(rl("blender"))
            && ForgeRegistries.ENTITY_TYPES.containsKey(rl("seat")));
    }

    @Test
    void clientWiring()
    {
        // Every furniture_restored menu type needs a screen, the listed block entities need
        // renderers, and the toilet is tinted 0x3f76e4 both as a block and as an item at tint
        // index 0.
        Minecraft mc = Minecraft.m_91087_();
        for(MenuType<?> type : ForgeRegistries.MENU_TYPES.getValues())
            if(ForgeRegistries.MENU_TYPES.getKey(type).m_135827_().equals("furniture_restored"))
                assertTrue(mc.screens.containsKey(type), ForgeRegistries.MENU_TYPES.getKey(type).toString());
        for(String id : List.of("oven", "digital_clock", "modern_sliding_door", "tree", "coffee_table"))
            assertTrue(mc.blockEntityRenderers.containsKey(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(rl(id))), id);
        assertEquals(0x3f76e4, mc.blockColor(block("toilet").m_49966_(), null, null, 0));
        assertEquals(0x3f76e4, mc.itemColor(stack("toilet", 1), 0));
        // The seat renderer is bound and draws nothing.
        place("modern_chair", POS2, NORTH);
        // The server player's right-click on the chair seats it; the client player must then ride
        // the seat entity that was mirrored to the client.
        g.rightClick(POS2, UP);
        Entity seat = g.clientPlayer.m_20202_();
        assertInstanceOf(SeatEntity.class, seat);
        assertTrue(mc.entityRenderers.containsKey(seat.m_6095_()));
        MultiBufferSource frame = mc.render(seat, 0F);
        // Rendering the seat must produce neither a recorded draw nor an opened buffer.
        assertTrue(frame.drawn.isEmpty() && frame.buffers.isEmpty());
    }

    @Test
    void triggersGrantedToServerPlayersOnly()
    {
        // Nineteen triggers are expected to be registered in the mod namespace.
        assertEquals(19, CriteriaTriggers.CRITERIA.keySet().stream().filter(id -> id.m_135827_().equals("furniture_restored")).count());
        // The client's own placement runs the trigger call for its client-side player: ignored.
        g.level.m_7731_(POS2.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        g.clientPlayer.m_21008_(MAIN_HAND, stack("oven", 1));
        g.useItemOn(g.clientPlayer, MAIN_HAND, POS2.m_7495_(), UP);
        // The oven shows up on the client level, proving the client-side placement really ran; the
        // server player's empty trigger list below shows that this run granted nothing.
        assertSame(block("oven"), g.clientLevel.m_8055_(POS2).m_60734_());
        assertTrue(g.player.triggered.isEmpty());
    }

    @Test
    void messageReachesServerHandlerWithSender()
    {
        // The right-click puts the player into an interaction with the microwave before the
        // control message is sent, and slot 0 gets a sausage so there is something to cook; the
        // message with true must reach the server handler and start cooking.
        place("microwave", POS, NORTH);
        g.rightClick(POS, UP);
        MicrowaveBlockEntity microwave = (MicrowaveBlockEntity) g.level.m_7702_(POS);
        microwave.m_6836_(0, stack("sausage", 1));
        PacketHandler.getPlayChannel().sendToServer(new C2SMessageMachineControl(true));
        assertTrue(microwave.isCooking());
    }

    @Test
    void placementAdvancements()
    {
        // LinkedHashMap keeps insertion order, so every block gets the same x on every run; each
        // value is the expected trigger paths joined by spaces, and "" for the mirror means
        // nothing fires.
        Map<String, String> expected = new LinkedHashMap<>();
        for(String id : List.of("oven", "computer", "printer", "fire_alarm"))
            expected.put(id, "place_appliance");
        expected.put("electric_fence", "place_outdoor_furniture");
        expected.put("bird_bath", "place_outdoor_furniture");
        expected.put("white_curtains", "place_blinds_or_curtains");
        expected.put("modern_table", "place_table place_chair_or_table");
        expected.put("modern_chair", "place_chair place_chair_or_table");
        expected.put("grand_chair", "place_chair place_chair_or_table");
        for(String id : List.of("toilet", "basin", "bin", "bath", "shower", "shower_head", "wall_cabinet"))
            expected.put(id, "place_bathroom_furniture");
        expected.put("mirror", "");
        // x += 4 gives 4, 8, … 72 for the 18 entries, so two-part blocks never reach into one
        // another's cells.
        int x = 0;
        for(Map.Entry<String, String> e : expected.entrySet())
        {
            g.player.triggered.clear();
            BlockPos pos = new BlockPos(x += 4, 64, 0);
            String id = e.getKey();
            BlockState placed = switch(id)
            {
                // The fire alarm is clicked on the underside of the cell above pos, and the wall
                // pieces on the south face of the cell north of pos, so each still lands at pos as
                // the assertion below expects.
                case "fire_alarm" -> place(id, pos.m_7494_(), DOWN, NORTH);
                case "shower_head", "wall_cabinet" -> place(id, pos.m_122012_(), SOUTH, NORTH);
                default -> place(id, pos, NORTH);
            };
            assertSame(block(id), placed.m_60734_(), id);
            // Triggers are compared in firing order, e.g. modern_chair must give "place_chair
            // place_chair_or_table" and not the reverse.
            assertEquals(e.getValue(), String.join(" ", triggered()), id);
        }
        // A block set by something other than a player grants nothing.
        g.player.triggered.clear();
        BlockState oven = block("oven").m_49966_();
        g.level.m_7731_(POS, oven, 3);
        // Calls the block's placement hook directly with a null placer, the path a non-player
        // placement takes; no trigger may result.
        oven.m_60734_().m_6402_(g.level, POS, oven, null, stack("oven", 1));
        assertTrue(g.player.triggered.isEmpty());
    }

    @Test
    void seatsAndStandingUp()
    {
        place("modern_chair", POS, NORTH);
        // The client-side use reports SUCCESS yet creates no seat on the client; the seat must
        // come from the server.
        assertEquals(InteractionResult.SUCCESS, g.useItemOn(g.clientPlayer, MAIN_HAND, POS, UP));
        assertTrue(g.clientLevel.entities().stream().noneMatch(SeatEntity.class::isInstance));
        g.rightClick(POS, UP);
        SeatEntity seat = (SeatEntity) g.player.m_20202_();
        // The seat sits at the block's x and z centre, 0.375 above the block's bottom.
        assertEquals(List.of(0.5, 64.375, 0.5), List.of(seat.m_20185_(), seat.m_20186_(), seat.m_20189_()));
        // The chair was placed with the player facing NORTH, yet the seat and its rider both end
        // up turned to SOUTH's rotation.
        assertEquals(SOUTH.m_122435_(), seat.m_146908_());
        assertEquals(SOUTH.m_122435_(), g.player.m_146908_());
        assertInstanceOf(SeatEntity.class, g.clientPlayer.m_20202_());
        // After the rider gets off, one tick must remove the seat on the server and clear the
        // client player's vehicle.
        g.player.m_8127_();
        g.tick(1);
        assertTrue(seat.m_213877_());
        assertNull(g.clientPlayer.m_20202_());
    }

    @Test
    void seatRefusedWhenTakenOrRiding_andGoneWithItsBlock()
    {
        place("modern_chair", POS, NORTH);
        place("modern_chair", POS2, NORTH);
        g.rightClick(POS, UP);
        Entity seat = g.player.m_20202_();
        // A right-click on a second chair while already seated neither moves the rider nor spawns
        // a seat there.
        g.rightClick(POS2, UP);
        assertSame(seat, g.player.m_20202_());
        assertTrue(g.level.m_45976_(SeatEntity.class, new AABB(POS2)).isEmpty());
        ServerPlayer other = new ServerPlayer(g.level, "Other");
        g.level.m_7967_(other);
        // A second player using the occupied chair gets no seat, and POS keeps exactly one seat
        // entity.
        g.useItemOn(other, MAIN_HAND, POS, UP);
        assertNull(other.m_20202_());
        assertEquals(1, g.level.m_45976_(SeatEntity.class, new AABB(POS)).size());
        // The block changes under a rider: the seat goes and the rider stands.
        g.level.m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
        g.tick(1);
        assertTrue(seat.m_213877_());
        assertNull(g.player.m_20202_());
    }

    @Test
    void recolourWithDye()
    {
        // The cabinet faces EAST and holds a bucket in slot 3, so the recolour can be checked to
        // keep both.
        place("white_kitchen_cabinet", POS, EAST);
        ((Container) g.level.m_7702_(POS)).m_6836_(3, new ItemStack(Items.f_42446_));
        g.player.m_21008_(MAIN_HAND, stack("minecraft:red_dye", 2));
        // With two red dyes in hand the click swaps in the red variant; one dye is used, leaving
        // 1.
        g.rightClick(POS, UP);
        BlockState state = g.level.m_8055_(POS);
        assertSame(block("red_kitchen_cabinet"), state.m_60734_());
        assertEquals(EAST, state.m_61143_(FurnitureHorizontalBlock.DIRECTION));
        assertSame(Items.f_42446_, ((Container) g.level.m_7702_(POS)).m_8020_(3).m_41720_());
        assertEquals(1, g.player.m_21205_().m_41613_());
        // By registry id, for a creative player: the dye stays.
        place("white_bar_stool", POS2, NORTH);
        g.player.m_150110_().f_35937_ = true;
        g.player.m_21008_(MAIN_HAND, stack("minecraft:blue_dye", 1));
        // tryRecolor is called by type id directly; in creative the single blue dye is not used
        // up, so the count stays 1.
        assertTrue(ColorVariants.tryRecolor("bar_stool", g.level.m_8055_(POS2), g.level, POS2, g.player, MAIN_HAND));
        assertSame(block("blue_bar_stool"), g.level.m_8055_(POS2).m_60734_());
        assertEquals(1, g.player.m_21205_().m_41613_());
    }

    @Test
    void recolourRefusesSameColourAndOtherTypes()
    {
        place("red_kitchen_cabinet", POS, NORTH);
        g.player.m_21008_(MAIN_HAND, stack("minecraft:red_dye", 1));
        // Same colour: the block stays, the dye is not used, and no screen is open on the client
        // afterwards.
        g.rightClick(POS, UP);
        assertSame(block("red_kitchen_cabinet"), g.level.m_8055_(POS).m_60734_());
        assertEquals(1, g.player.m_21205_().m_41613_());
        assertNull(Minecraft.m_91087_().screen);
        place("stone_chair", POS2, NORTH);
        g.player.m_21008_(MAIN_HAND, stack("minecraft:blue_dye", 1));
        // A stone chair is not of type bar_stool, so tryRecolor returns false and leaves it alone.
        assertFalse(ColorVariants.tryRecolor("bar_stool", g.level.m_8055_(POS2), g.level, POS2, g.player, MAIN_HAND));
        assertSame(block("stone_chair"), g.level.m_8055_(POS2).m_60734_());
    }

    @Test
    void facingPlacementAndRotatedShapes()
    {
        assertEquals(EAST, place("bin", POS, EAST).m_61143_(FurnitureHorizontalBlock.DIRECTION));
        // The cabinet's box is stated for EAST; each clockwise step maps (x, z) to (16 - z, x).
        BlockState cabinet = block("white_kitchen_cabinet").m_49966_();
        assertEquals(Block.m_49796_(2, 0, 0, 16, 16, 16), cabinet.m_61124_(FurnitureHorizontalBlock.DIRECTION, EAST).m_60808_(g.level, POS));
        // Worked step from EAST: x 2..16, z 0..16 becomes x = 16 − z over 0..16 and z = x over
        // 2..16, i.e. (0, 0, 2, 16, 16, 16).
        assertEquals(Block.m_49796_(0, 0, 2, 16, 16, 16), cabinet.m_61124_(FurnitureHorizontalBlock.DIRECTION, SOUTH).m_60808_(g.level, POS));
        assertEquals(Block.m_49796_(0, 0, 0, 14, 16, 16), cabinet.m_61124_(FurnitureHorizontalBlock.DIRECTION, WEST).m_60808_(g.level, POS));
        assertEquals(Block.m_49796_(0, 0, 0, 16, 16, 14), cabinet.m_61124_(FurnitureHorizontalBlock.DIRECTION, NORTH).m_60808_(g.level, POS));
    }

    @Test
    void storageOpenersHoppersAndSave()
    {
        place("bin", POS, NORTH);
        BinBlockEntity bin = (BinBlockEntity) g.level.m_7702_(POS);
        ServerPlayer other = new ServerPlayer(g.level, "Other");
        g.level.m_7967_(other);
        // Two players open the bin; closing only the first plays no close sound, so the open and
        // close sounds mark the first opener and the last.
        g.rightClick(POS, UP);
        g.useItemOn(other, MAIN_HAND, POS, UP);
        g.closeMenu();
        assertEquals(List.of("legacy.bin_open"), sounds());
        other.m_6915_();
        assertEquals(List.of("legacy.bin_open", "legacy.bin_close"), sounds());
        // A hopper on any face reaches every slot.
        for(Direction side : Direction.values())
        {
            // Each of the six faces must expose all 12 slots; inserting at ordinal × 2 fills slots
            // 0, 2, 4, 6, 8 and 10.
            SidedInvWrapper hopper = new SidedInvWrapper(bin, side);
            assertEquals(12, hopper.getSlots());
            assertTrue(hopper.insertItem(side.ordinal() * 2, new ItemStack(Items.f_42446_), false).m_41619_());
        }
        // Slot 10 was filled through EAST (ordinal 5) and is emptied through DOWN, showing any
        // face reaches any slot; 0, 2, 4, 6 and 8 remain.
        assertSame(Items.f_42446_, new SidedInvWrapper(bin, DOWN).extractItem(10, 1, false).m_41720_());
        // The saved tag is loaded into a fresh block entity, which must hold items in exactly the
        // five slots left.
        CompoundTag saved = bin.m_187482_();
        BinBlockEntity loaded = new BinBlockEntity(POS, g.level.m_8055_(POS));
        loaded.m_142466_(saved);
        assertEquals(List.of(0, 2, 4, 6, 8), java.util.stream.IntStream.range(0, 12).filter(i -> !loaded.m_8020_(i).m_41619_()).boxed().toList());
    }

    @Test
    void openerRecountClosesForMenusGoneWithoutClosing()
    {
        place("bin", POS, NORTH);
        g.rightClick(POS, UP);
        // Six ticks with the menu still open must play only the open sound.
        g.tick(6);
        assertEquals(List.of("legacy.bin_open"), sounds());
        // Replaces the player's current menu field by another without any close call; the next six
        // ticks must notice the missing opener and play the close sound.
        g.player.f_36096_ = g.player.f_36095_;
        g.tick(6);
        assertEquals(List.of("legacy.bin_open", "legacy.bin_close"), sounds());
    }

    @Test
    void contentsSpillWhenReplaced()
    {
        place("bin", POS, NORTH);
        Container bin = (Container) g.level.m_7702_(POS);
        bin.m_6836_(0, new ItemStack(Items.f_42446_));
        bin.m_6836_(5, stack("soap", 3));
        // Turning the bin keeps its contents; another block spills them.
        g.level.m_7731_(POS, g.level.m_8055_(POS).m_61124_(FurnitureHorizontalBlock.DIRECTION, EAST), 3);
        // Only the direction changed, so nothing must fall.
        assertEquals(List.of(), dropped(POS));
        g.level.m_7731_(POS, Blocks.f_50069_.m_49966_(), 3);
        // Replacing the bin with another block spills its two stacks in slot order.
        assertEquals(List.of("bucket", "soap"), dropped(POS));
        place("plate", POS2, NORTH);
        g.player.m_21008_(MAIN_HAND, stack("toast", 1));
        // The toast is put on the plate, then the plate is broken; the toast must be among the
        // drops.
        g.rightClick(POS2, UP);
        g.breakBlock(POS2);
        assertTrue(dropped(POS2).contains("toast"));
    }

    @Test
    void blockEntityDataReachesClient()
    {
        place("plate", POS, NORTH);
        g.player.m_21008_(MAIN_HAND, stack("cooked_sausage", 1));
        g.rightClick(POS, UP);
        // After the first click the client's copy of the plate shows the cooked sausage; after the
        // second it is empty, so each change is sent to the client.
        assertSame(ForgeRegistries.ITEMS.getValue(rl("cooked_sausage")), ((PlateBlockEntity) g.clientLevel.m_7702_(POS)).getFood().m_41720_());
        g.rightClick(POS, UP);
        assertTrue(((PlateBlockEntity) g.clientLevel.m_7702_(POS)).getFood().m_41619_());
    }

    @Test
    void legacyFoodsAndTools()
    {
        // The three arrays are read by the same index i: foods[i] must restore nutrition[i] and
        // carry saturation[i].
        String[] foods = {"flesh", "cooked_flesh", "bread_slice", "toast", "sausage", "cooked_sausage", "kebab", "cooked_kebab"};
        int[] nutrition = {1, 4, 2, 4, 1, 4, 1, 4};
        float[] saturation = {2F, 4F, 0.6F, 0.6F, 0.6F, 0.6F, 0.6F, 0.6F};
        for(int i = 0; i < foods.length; i++)
        {
            // Starting from a food level of 0 means the level read after eating equals the food's
            // nutrition.
            g.player.m_36324_().m_38705_(0);
            g.player.m_21008_(MAIN_HAND, stack(foods[i], 1));
            g.useItem(g.player, MAIN_HAND);
            // Thirty-two ticks let the eating finish, after which the single held item must be
            // used up.
            g.tick(32);
            assertEquals(nutrition[i], g.player.m_36324_().m_38702_(), foods[i]);
            assertTrue(g.player.m_21205_().m_41619_(), foods[i]);
            assertEquals(saturation[i], stack(foods[i], 1).m_41720_().m_41473_().saturationModifier, 1e-6, foods[i]);
        }
        // Raw kebab: hunger about three times in ten.
        ItemStack kebabs = stack("kebab", 1000);
        int hungry = 0;
        for(int i = 0; i < 200; i++)
        {
            // Effects are cleared before each bite so the check counts only that bite's outcome.
            g.player.curePotionEffects(new ItemStack(Items.f_42455_));
            kebabs.m_41671_(g.level, g.player);
            hungry += g.player.m_21023_(MobEffects.f_19612_) ? 1 : 0;
        }
        // 200 bites at about 0.3 give about 60; the 35 to 85 window allows for random spread.
        assertTrue(hungry > 35 && hungry < 85, "hungry " + hungry);
        // A knife chops 100 times: at 99 damage the next chop breaks it.
        place("chopping_board", POS, NORTH);
        g.player.m_21008_(MAIN_HAND, stack("minecraft:bread", 1));
        g.rightClick(POS, UP);
        ItemStack knife = stack("knife", 1);
        // With damage set to 99, the one chop on the bread breaks the knife and drops a single
        // bread_slice.
        knife.m_41721_(99);
        g.player.m_21008_(MAIN_HAND, knife);
        g.rightClick(POS, UP);
        assertTrue(g.player.m_21205_().m_41619_());
        assertEquals(List.of("bread_slice"), dropped(POS));
        // Soapy waters stack to one and leave a bucket.
        Inventory inventory = g.player.m_150109_();
        assertTrue(inventory.m_36054_(stack("soapy_water", 2)));
        // Soapy water does not stack, so two land as two stacks of 1 in slots 0 and 1.
        assertEquals(List.of(1, 1), List.of(inventory.m_8020_(0).m_41613_(), inventory.m_8020_(1).m_41613_()));
        assertSame(Items.f_42446_, stack("super_soapy_water", 1).getCraftingRemainingItem().m_41720_());
    }
}
