/*
 * Drives a game session from Boot.game() through furniture scenarios and checks the results: block
 * states, open menus and screens, client render draws, triggered advancement ids, recorded sounds
 * and chat messages. Every scenario follows the same order. start builds the level, place lays a
 * floor and places a block with the player turned to a yaw, then the test right-clicks, ticks or
 * breaks, and finally asserts. reload checks what survives a save and a load by feeding saved data
 * into a fresh block entity. The player's triggered list and the static SolidifyListener.TAKEN
 * list keep growing, so tests clear them before asserting on a group of actions.
 */
package com.mrcrayfish.furniture.legacy.shared;

import static org.junit.jupiter.api.Assertions.*;

import com.mrcrayfish.furniture.Boot;
import com.mrcrayfish.furniture.block.CoffeeTableBlock;
import com.mrcrayfish.furniture.block.DivingBoardBlock;
import com.mrcrayfish.furniture.block.DivingBoardBlock.DivingBoardPart;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.block.UpgradedGateBlock;
import com.mrcrayfish.furniture.client.gui.screen.FreezerScreen;
import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.core.ModRecipeTypes;
import com.mrcrayfish.furniture.core.ModSounds;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.event.ItemSolidifyEvent;
import com.mrcrayfish.furniture.inventory.container.FreezerMenu;
import com.mrcrayfish.furniture.item.DoorMatItem;
import com.mrcrayfish.furniture.item.TrampolineItem;
import com.mrcrayfish.furniture.item.crafting.FreezerSolidifyRecipe;
import com.mrcrayfish.furniture.item.crafting.GrillCookingRecipe;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.event.EventContent;
import com.mrcrayfish.furniture.legacy.event.MailLayout;
import com.mrcrayfish.furniture.legacy.event.MailStorage;
import com.mrcrayfish.furniture.tileentity.CabinetBlockEntity;
import com.mrcrayfish.furniture.tileentity.FreezerBlockEntity;
import com.mrcrayfish.furniture.tileentity.MailBoxBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CrossCollisionBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Shared stone furniture and main-mod parts, played on the stand-in host. */
class SharedJobsTest
{
    /**
     * Yaw values passed to place and set on the player. Placing with NORTH yields a block facing
     * Direction.NORTH, and WEST a chair facing WEST, so each name matches the facing the block
     * ends up with.
     */
    private static final float SOUTH = 0, WEST = 90, NORTH = 180, EAST = 270;

    /** A session with the player standing on stone at the origin. */
    private static Game start()
    {
        Game game = Boot.game();
        // The block goes one layer lower than floor's blocks, which sit at y 0, so positions at y
        // 1 stay free for placing.
        game.level.m_7731_(new BlockPos(0, -1, 0), Blocks.f_50069_.m_49966_(), 3);
        return game;
    }

    /**
     * Used for items the test reaches only by namespaced id, such as "minecraft:ice" or
     * "furniture_restored:drink", rather than through the Items or mod holders.
     */
    private static Item item(String id)
    {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /** Stone under (x, 1, z), which is returned. */
    private static BlockPos floor(Game game, int x, int z)
    {
        // The floor block sits one below the returned position, so placing against its top face
        // puts the new block exactly at y 1.
        game.level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
        return new BlockPos(x, 1, z);
    }

    /** The player, looking toward yRot, places the block (or item) on the floor at pos. */
    private static BlockState place(Game game, ItemStack stack, BlockPos pos, float yRot)
    {
        // The floor must exist first, because placement clicks the block under pos and not pos
        // itself.
        floor(game, pos.m_123341_(), pos.m_123343_());
        // Facing is taken from the player's yaw at the moment of placing, so the yaw is set before
        // the click.
        game.player.m_146922_(yRot);
        game.placeBlock(stack, pos.m_7495_(), Direction.UP);
        // Returns whatever state now sits at pos, so a refused placement shows up in the returned
        // state rather than as an exception.
        return game.level.m_8055_(pos);
    }

    /**
     * Wraps the block in a one-item stack. The count matters only where a test holds the stack
     * itself and checks that it was not used up.
     */
    private static BlockState place(Game game, Block block, BlockPos pos, float yRot)
    {
        return place(game, new ItemStack(block), pos, yRot);
    }

    /** The block entity after a save and a load. */
    private static BlockEntity reload(BlockEntity entity)
    {
        // A fresh instance made from the original's type, position and state, so only data written
        // into the saved form carries over.
        BlockEntity copy = entity.m_58903_().create(entity.m_58899_(), entity.m_58900_());
        copy.m_142466_(entity.m_187480_());
        return copy;
    }

    private static List<String> triggered(ServerPlayer player)
    {
        // Keeps firing order and duplicates, which lets tests compare against exact sequences such
        // as two "place_appliance" entries for a freezer.
        return player.triggered.stream().map(ResourceLocation::m_135815_).toList();
    }

    private static long sounds(Level level, Object sound)
    {
        // Matches with == on the sound object, so the argument must be the same registered
        // instance the game recorded, as from a holder's get().
        return level.recorded.stream().filter(r -> r instanceof Level.Sound s && s.sound() == sound).count();
    }

    private static Component lastMessage(ServerPlayer player)
    {
        return player.messages.get(player.messages.size() - 1);
    }

    /** Puts the stack in the player's first main-inventory slot and shift-clicks it into the open menu (its slot index given). */
    private static ItemStack shiftIn(Game game, ItemStack stack, int menuSlot)
    {
        // Inventory slot 9 is used as the staging slot. menuSlot must be the menu index that
        // mirrors it: 2 in the freezer menu (after its 2 own slots), 27 in the fridge and 9 in the
        // cooler and cabinet.
        game.player.m_150109_().m_6836_(9, stack);
        game.player.f_36096_.m_150399_(menuSlot, 0, ClickType.QUICK_MOVE, game.player);
        // Returns what is left in the staging slot, so an empty stack means everything moved and a
        // count of 1 means the menu refused the item.
        return game.player.m_150109_().m_8020_(9);
    }

    // ------------------------------------------------------------------ shared stone furniture

    @Test
    void coffeeTableShowsItsItem()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, SharedContent.STONE_COFFEE_TABLE.get(), pos, SOUTH);
        ((CoffeeTableBlockEntity) game.level.m_7702_(pos)).setItem(new ItemStack(Items.f_42572_), 1);
        game.clientPlayer.m_6034_(2, 1, 2);
        BlockEntity client = game.clientLevel.m_7702_(pos);
        // Only the first draw is inspected; it must be the table's item rendered in the "FIXED"
        // display.
        MultiBufferSource.Drawn drawn = Minecraft.m_91087_().render(client, 0F).drawn.get(0);
        assertEquals("FIXED", drawn.kind());
        assertEquals(Items.f_42572_, ((ItemStack) drawn.what()).m_41720_());
        // On a normal table the item sits at 0.5 + 1/32 = 0.53125 above the block's base.
        assertEquals(0.5 + 1 / 32.0, drawn.at().y, 1e-5);
        // laid flat (its up axis horizontal), three quarters big, its x axis turned -90 degrees to +z
        assertEquals(0, drawn.pose().transformDirection(new Vector3f(0, 1, 0)).y, 1e-5);
        assertEquals(0.75, drawn.pose().transformDirection(new Vector3f(1, 0, 0)).z, 1e-5);

        game.level.m_7731_(pos, game.level.m_8055_(pos).m_61124_(CoffeeTableBlock.TALL, true), 3);
        // The state was changed on the server level only, so sync is needed before the client
        // block entity renders the TALL variant.
        game.sync();
        // TALL raises the item by exactly 0.5, to 1.03125.
        assertEquals(1.0 + 1 / 32.0, Minecraft.m_91087_().render(game.clientLevel.m_7702_(pos), 0F).drawn.get(0).at().y, 1e-5);
    }

    @Test
    void classicGateTurnsBack()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        // Placed with yaw NORTH, the gate faces NORTH.
        assertEquals(Direction.NORTH, place(game, SharedContent.WHITE_GATE.get(), pos, NORTH).m_61143_(ClassicGateBlock.DIRECTION));
        // The player turns to the other side before clicking, which is what makes the gate swing
        // the other way.
        game.player.m_146922_(SOUTH);
        game.rightClick(pos, Direction.NORTH);
        BlockState open = game.level.m_8055_(pos);
        assertTrue(open.m_61143_(BlockStateProperties.f_61446_));
        // Opening from the far side flips DIRECTION to SOUTH and sets REVERSED.
        assertEquals(Direction.SOUTH, open.m_61143_(ClassicGateBlock.DIRECTION));
        assertTrue(open.m_61143_(ClassicGateBlock.REVERSED));
        game.rightClick(pos, Direction.NORTH);
        BlockState closed = game.level.m_8055_(pos);
        assertFalse(closed.m_61143_(BlockStateProperties.f_61446_));
        // Closing undoes the flip, so DIRECTION and REVERSED return to the placement values. The
        // upgraded gate in fencesAndGates keeps its flipped direction instead.
        assertEquals(Direction.NORTH, closed.m_61143_(ClassicGateBlock.DIRECTION));
        assertFalse(closed.m_61143_(ClassicGateBlock.REVERSED));
    }

    @Test
    void classicDivingBoardShape()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        BlockState base = place(game, SharedContent.CLASSIC_DIVING_BOARD.get(), pos, EAST);
        List<AABB> baseBoxes = base.m_60808_(game.level, pos).m_83299_();
        // The neighbouring position is where the board part was placed along with the base.
        List<AABB> boardBoxes = game.level.m_8055_(pos.m_122029_()).m_60808_(game.level, pos.m_122029_()).m_83299_();
        // the plank (2,4,0)-(14,6,16) turned east runs along x
        AABB plank = new AABB(0, 0.25, 0.125, 1, 0.375, 0.875);
        // The board part's shape is only the plank: (2,4,0)-(14,6,16) in sixteenths becomes
        // 0.125-0.875 across z and 0.25-0.375 in height.
        assertEquals(List.of(plank), boardBoxes);
        // The base's shape is seven boxes, and one of them is the same plank.
        assertEquals(7, baseBoxes.size());
        assertTrue(baseBoxes.contains(plank));
        assertTrue(baseBoxes.contains(new AABB(0.8125, 0, 0, 0.9375, 1, 0.125)));
    }

    @Test
    void mailBoxBreakProtection()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, ModBlocks.MAIL_BOX.get(), pos, NORTH);
        ServerPlayer other = new ServerPlayer(game.level, "Other");
        game.level.m_7967_(other);
        // A player other than the placer may not break the box; the call reports failure and the
        // block entity stays.
        assertFalse(game.breakBlock(other, pos));
        assertTrue(game.level.m_7702_(pos) instanceof MailBoxBlockEntity);
        MutableComponent message = (MutableComponent) lastMessage(other);
        assertEquals("furniture_restored.message.mailbox_break", message.getString());
        // The refusal is sent to the breaking player as a single red message.
        assertEquals(List.of(ChatFormatting.RED), message.m_7383_().formats());
        // The placer, who owns the box, can break it.
        assertTrue(game.breakBlock(game.player, pos));
    }

    @Test
    void placementAdvancements()
    {
        Game game = start();
        place(game, SharedContent.STONE_CHAIR.get(), new BlockPos(2, 1, 0), NORTH);
        // A chair fires its own id first and then the shared chair-or-table id.
        assertEquals(List.of("place_chair", "place_chair_or_table"), triggered(game.player));
        // Cleared between groups so each assertion sees only its own placements.
        game.player.triggered.clear();
        place(game, SharedContent.GRANITE_TABLE.get(), new BlockPos(4, 1, 0), NORTH);
        assertEquals(List.of("place_table", "place_chair_or_table"), triggered(game.player));
        game.player.triggered.clear();
        place(game, ModBlocks.PICKET_FENCE_RED.get(), new BlockPos(6, 1, 0), NORTH);
        place(game, SharedContent.WHITE_FENCE.get(), new BlockPos(8, 1, 0), NORTH);
        place(game, ModBlocks.HEDGE_OAK.get(), new BlockPos(10, 1, 0), NORTH);
        // Picket fence, white fence and hedge each fire one outdoor-furniture id.
        assertEquals(List.of("place_outdoor_furniture", "place_outdoor_furniture", "place_outdoor_furniture"), triggered(game.player));
        game.player.triggered.clear();
        // the freezer brings its fridge: one multi-place, once per position
        place(game, ModBlocks.FREEZER_LIGHT.get(), new BlockPos(12, 1, 0), NORTH);
        // Two ids from one placement show that the trigger fires once per placed position.
        assertEquals(List.of("place_appliance", "place_appliance"), triggered(game.player));
        game.player.triggered.clear();
        place(game, SharedContent.DOOR_MATS.get(DyeColor.RED).get(), new BlockPos(14, 1, 0), NORTH);
        place(game, SharedContent.NETHER_BRICK_UPGRADED_FENCE.get(), new BlockPos(16, 1, 0), NORTH);
        // Door mats and upgraded fences fire nothing.
        assertEquals(List.of(), triggered(game.player));
    }

    @Test
    void shiftInfoTooltip()
    {
        Boot.game();
        List<Component> tooltip = new ArrayList<>();
        // With shift up, only one line is added: the generic info key in yellow. The specific key
        // is not shown.
        Minecraft.m_91087_().shiftDown = false;
        SharedClient.addShiftInfo(tooltip, "furniture_restored.info.stone_chair");
        assertEquals("furniture_restored.info", tooltip.get(0).getString());
        assertEquals(List.of(ChatFormatting.YELLOW), ((MutableComponent) tooltip.get(0)).m_7383_().formats());
        tooltip.clear();
        Minecraft.m_91087_().shiftDown = true;
        // The flag lives on the object Minecraft.m_91087_() returns, so finally clears it even if
        // the call throws and later code never sees shift held.
        try
        {
            SharedClient.addShiftInfo(tooltip, "furniture_restored.info.stone_chair");
        }
        finally
        {
            Minecraft.m_91087_().shiftDown = false;
        }
        // 150 px of 6 px characters: 25 per line
        assertEquals(List.of("furniture_restored.info.s", "tone_chair"), tooltip.stream().map(Component::getString).toList());
        // The wrapped text lines are gray, unlike the yellow hint line.
        assertEquals(List.of(ChatFormatting.GRAY), ((MutableComponent) tooltip.get(1)).m_7383_().formats());
    }

    // ------------------------------------------------------------------ main-mod parts

    @Test
    void freezerSolidifiesItems()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, ModBlocks.FREEZER_LIGHT.get(), pos, NORTH);
        game.rightClick(pos, Direction.NORTH);
        // Menu slot 2 mirrors the staging slot, and the whole stack moves into freezer slot 0.
        assertTrue(shiftIn(game, new ItemStack(item("minecraft:ice"), 2), 2).m_41619_());
        game.tick(399);
        // After 399 ticks the result slot 1 is still empty.
        assertTrue(game.player.f_36096_.m_38853_(1).m_7993_().m_41619_());
        game.tick(1);
        // The 400th tick completes the first item: one packed ice out, one ice left in.
        assertEquals(item("minecraft:packed_ice"), game.player.f_36096_.m_38853_(1).m_7993_().m_41720_());
        assertEquals(1, game.player.f_36096_.m_38853_(0).m_7993_().m_41613_());
        // Another 400 ticks finishes the second item, which matches the recipe time of 400 checked
        // in freezerAndGrillRecipesLoad.
        game.tick(400);
        assertEquals(2, game.player.f_36096_.m_38853_(1).m_7993_().m_41613_());
        assertTrue(game.player.f_36096_.m_38853_(0).m_7993_().m_41619_());
    }

    public static final class SolidifyListener
    {
        /**
         * Static and shared across registrations, so the test clears it before use and counts only
         * events from its own run.
         */
        static final List<ItemStack> TAKEN = new ArrayList<>();

        @SubscribeEvent
        public void onSolidify(ItemSolidifyEvent event)
        {
            // Records each event's stack as handed over; freezerMenuResultSlotAndScreen expects
            // one entry of 10 when ten items are taken at once.
            TAKEN.add(event.getStack().m_41777_());
        }
    }

    @Test
    void freezerMenuResultSlotAndScreen()
    {
        Game game = start();
        MinecraftForge.EVENT_BUS.register(new SolidifyListener());
        SolidifyListener.TAKEN.clear();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, ModBlocks.FREEZER_LIGHT.get(), pos, NORTH);
        game.rightClick(pos, Direction.NORTH);
        AbstractContainerMenu menu = game.player.f_36096_;
        assertTrue(menu instanceof FreezerMenu);
        assertTrue(Minecraft.m_91087_().screen instanceof FreezerScreen);
        shiftIn(game, new ItemStack(item("minecraft:ice"), 10), 2);
        // 210 of 400 ticks on the first item; 24 × 210 / 400 = 12.6, which gives the asserted
        // width of 13.
        game.tick(210);
        // just past half way: the arrow is 12 of 24 pixels (+1)
        GuiGraphics graphics = Minecraft.m_91087_().renderScreen(0, 0);
        // The progress arrow is picked out among the blit draws by its texture u of 176.
        GuiGraphics.Drawn arrow = graphics.of("blit").stream().filter(d -> d.u() == 176).findFirst().orElseThrow();
        assertEquals(13, arrow.width());
        // 210 + 3790 = 4000 ticks = 10 × 400, enough for all ten items.
        game.tick(3790);
        assertEquals(10, menu.m_38853_(1).m_7993_().m_41613_());
        // The result slot refuses insertion even of the very item it produces.
        assertFalse(menu.m_38853_(1).m_5857_(new ItemStack(item("minecraft:packed_ice"))));
        // taking all ten: their experience (10 x 0.1) as an orb, the event and the trigger
        menu.m_150399_(1, 0, ClickType.PICKUP, game.player);
        assertEquals(10, menu.m_142621_().m_41613_());
        assertTrue(menu.m_38853_(1).m_7993_().m_41619_());
        // Ten items at 0.1 experience each gives 1 in total, summed over every orb in the level.
        assertEquals(1, game.level.entities().stream().filter(e -> e instanceof ExperienceOrb).mapToInt(e -> ((ExperienceOrb) e).m_20801_()).sum());
        assertEquals(List.of(10), SolidifyListener.TAKEN.stream().map(ItemStack::m_41613_).toList());
        assertTrue(triggered(game.player).contains("freezer_freeze"));
    }

    @Test
    void freezerCarriesAFridge()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, ModBlocks.FREEZER_LIGHT.get(), pos, EAST);
        BlockState fridge = game.level.m_8055_(pos.m_7494_());
        // The fridge appears without a separate placement, and both halves take the facing from
        // the player's yaw.
        assertEquals(ModBlocks.FRIDGE_LIGHT.get(), fridge.m_60734_());
        assertEquals(Direction.EAST, fridge.m_61143_(FurnitureHorizontalBlock.DIRECTION));
        assertEquals(Direction.EAST, game.level.m_8055_(pos).m_61143_(FurnitureHorizontalBlock.DIRECTION));
    }

    @Test
    void fridgeKeepsFood()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, ModBlocks.FRIDGE_LIGHT.get(), pos, NORTH);
        game.rightClick(pos, Direction.NORTH);
        assertTrue(game.player.f_36096_ instanceof FilteredChestMenu);
        assertTrue(Minecraft.m_91087_().screen instanceof ContainerScreen);
        // 27 fridge slots followed by the player's 36, so menu slot 27 mirrors inventory slot 9.
        assertEquals(27 + 36, game.player.f_36096_.f_38839_.size());
        // All five apples move and land in fridge slot 0.
        assertTrue(shiftIn(game, new ItemStack(item("minecraft:apple"), 5), 27).m_41619_());
        assertEquals(5, game.player.f_36096_.m_38853_(0).m_7993_().m_41613_());
        // This item is refused; the one-item stack stays in the staging slot.
        assertEquals(1, shiftIn(game, new ItemStack(Items.f_42574_), 27).m_41613_());
        // The filter holds for the last fridge slot as well as for shift-clicks.
        assertFalse(game.player.f_36096_.m_38853_(26).m_5857_(new ItemStack(Items.f_42447_)));
    }

    @Test
    void coolerKeepsDrinks()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, ModBlocks.COOLER.get(), pos, NORTH);
        game.rightClick(pos, Direction.NORTH);
        AbstractContainerMenu menu = game.player.f_36096_;
        assertTrue(menu instanceof FilteredChestMenu);
        assertTrue(Minecraft.m_91087_().screen instanceof ContainerScreen);
        // 9 cooler slots then the 36 player slots; slot 8 is the last cooler slot.
        assertEquals(9 + 36, menu.f_38839_.size());
        for(Item drink : new Item[]{Items.f_42589_, Items.f_42455_, Items.f_42447_, item("furniture_restored:drink")})
        {
            // The item's name is passed as the message so a failure shows which drink was refused.
            assertTrue(menu.m_38853_(8).m_5857_(new ItemStack(drink)), drink.toString());
        }
        assertFalse(menu.m_38853_(8).m_5857_(new ItemStack(item("minecraft:apple"))));
        assertTrue(shiftIn(game, new ItemStack(Items.f_42455_), 9).m_41619_());
        // A non-drink shift-clicked into the cooler stays behind.
        assertEquals(1, shiftIn(game, new ItemStack(Items.f_42446_), 9).m_41613_());
    }

    @Test
    void mailBoxKeepsPostedMail()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, ModBlocks.MAIL_BOX.get(), pos, NORTH);
        MailBoxBlockEntity box = (MailBoxBlockEntity) game.level.m_7702_(pos);
        // The owner is the name of the player who placed the box.
        assertEquals("Player", box.getOwnerName());

        ServerPlayer other = new ServerPlayer(game.level, "Other");
        game.level.m_7967_(other);
        ItemStack mail = new ItemStack(EventContent.SIGNED_ENVELOPE.get());
        // An envelope holding one item, with its author set, is built the same way the mod's mail
        // helpers read it back later.
        MailStorage.write(mail, MailLayout.ENVELOPE, new SimpleContainer(new ItemStack(Items.f_42572_)));
        MailStorage.setAuthor(mail, "Other");
        other.m_21008_(InteractionHand.MAIN_HAND, mail);
        other.m_20260_(true);
        // Other uses the envelope on the box with the flag set above, which posts it into the box.
        game.useItemOn(other, InteractionHand.MAIN_HAND, pos, Direction.NORTH);

        // others can't open it; the owner opens it and finds the mail
        other.m_20260_(false);
        other.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.useItemOn(other, InteractionHand.MAIN_HAND, pos, Direction.NORTH);
        // A non-owner clicking with an empty hand gets no chest menu.
        assertFalse(other.f_36096_ instanceof ChestMenu);
        game.rightClick(pos, Direction.NORTH);
        // The owner's click opens a chest menu backed by the box itself.
        assertEquals(box, ((ChestMenu) game.player.f_36096_).m_39261_());

        MailBoxBlockEntity loaded = (MailBoxBlockEntity) reload(box);
        assertEquals("Player", loaded.getOwnerName());
        // Ownership and the access check survive a save and a load, as does the posted envelope's
        // content.
        assertFalse(loaded.canAccess(other));
        assertEquals(Items.f_42572_, MailStorage.read(loaded.m_8020_(0), MailLayout.ENVELOPE).get(0).m_41720_());
    }

    @Test
    void trampolineColourNameAndBounce()
    {
        Game game = start();
        List<ItemStack> stacks = new ArrayList<>();
        TrampolineItem trampoline = (TrampolineItem) ModBlocks.TRAMPOLINE.get().m_5456_();
        trampoline.fill(stacks::add);
        // fill adds one stack per colour in dye-id order, so indexing by the dye id picks the red
        // variant.
        ItemStack red = stacks.get(DyeColor.RED.m_41060_());
        assertEquals("block.furniture_restored.red_trampoline", trampoline.m_5671_(red));
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, red, pos, NORTH);
        // The placed trampoline keeps the colour as its dye id under the "Color" tag.
        assertEquals(DyeColor.RED.m_41060_(), game.level.m_7702_(pos).m_187482_().m_128451_("Color"));

        // The player starts five blocks above the trampoline at y 1.
        game.player.m_6034_(2.5, 6, 0.5);
        float health = game.player.m_21223_();
        double up = 0;
        // Ticks until the vertical speed turns positive, with at most 40 ticks before the
        // assertion fails.
        for(int i = 0; i < 40 && up <= 0; i++)
        {
            game.tick(1);
            up = game.player.m_20184_().f_82480_;
        }
        assertTrue(up > 0.9, "bounce " + up);
        // A bounce causes no damage, and exactly one bounce sound plays.
        assertEquals(health, game.player.m_21223_());
        assertEquals(1, sounds(game.level, LegacySounds.BOUNCE.get()));
    }

    @Test
    void freezerAndGrillRecipesLoad()
    {
        Game game = start();
        // Checked on both the server and the client level, so the recipes must load on each side.
        for(Level level : new Level[]{game.level, game.clientLevel})
        {
            FreezerSolidifyRecipe freezer = level.m_7465_().m_44015_(ModRecipeTypes.FREEZER_SOLIDIFY.get(), new SimpleContainer(new ItemStack(item("minecraft:ice"))), level).orElseThrow();
            GrillCookingRecipe grill = level.m_7465_().m_44015_(ModRecipeTypes.GRILL_COOKING.get(), new SimpleContainer(new ItemStack(item("furniture_restored:flesh"))), level).orElseThrow();
            assertEquals(item("minecraft:packed_ice"), freezer.m_8043_(level.m_9598_()).m_41720_());
            assertEquals(item("furniture_restored:cooked_flesh"), grill.m_8043_(level.m_9598_()).m_41720_());
            // The freezer takes 400 ticks and gives 0.1 experience; the grill takes 200 ticks and
            // gives 0.35.
            assertEquals(400, freezer.m_43753_());
            assertEquals(0.1F, freezer.m_43750_());
            assertEquals(200, grill.m_43753_());
            assertEquals(0.35F, grill.m_43750_());
            // Each recipe's m_8042_ stack is the item of its own appliance block.
            assertEquals(ModBlocks.FREEZER_LIGHT.get().m_5456_(), freezer.m_8042_().m_41720_());
            assertEquals(ModBlocks.GRILL_RED.get().m_5456_(), grill.m_8042_().m_41720_());
            assertTrue(freezer.m_5598_() && grill.m_5598_());
        }
    }

    @Test
    void stoneChairSeats()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        assertEquals(Direction.WEST, place(game, SharedContent.ANDESITE_CHAIR.get(), pos, WEST).m_61143_(FurnitureHorizontalBlock.DIRECTION));
        // An empty hand makes the click use the chair rather than place something.
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.rightClick(pos, Direction.UP);
        assertTrue(game.player.m_20202_() instanceof SeatEntity);
        // The seat entity stands at the chair's own position.
        assertEquals(pos, game.player.m_20202_().m_20183_());
    }

    @Test
    void tablesDesksAndDoorMats()
    {
        Game game = start();
        Block[] blocks = {SharedContent.DIORITE_TABLE.get(), SharedContent.STONE_DESK.get(), SharedContent.DOOR_MATS.get(DyeColor.LIME).get()};
        for(int i = 0; i < blocks.length; i++)
        {
            // Blocks go at x 2, 4 and 6, so the door mat, at index 2, is at x 6.
            BlockPos pos = new BlockPos(2 + 2 * i, 1, 0);
            BlockState state = place(game, blocks[i], pos, EAST);
            assertEquals(blocks[i], state.m_60734_());
            assertEquals(Direction.EAST, state.m_61143_(FurnitureHorizontalBlock.DIRECTION));
        }
        BlockPos mat = new BlockPos(6, 1, 0);
        // The mat's shape is one full-width box, 1/16 high.
        assertEquals(List.of(new AABB(0, 0, 0, 1, 1 / 16.0, 1)), game.level.m_8055_(mat).m_60808_(game.level, mat).m_83299_());
        // One mat per dye colour, sixteen in total, and each one's item is a DoorMatItem.
        assertEquals(16, SharedContent.DOOR_MATS.size());
        assertTrue(SharedContent.DOOR_MATS.values().stream().allMatch(b -> b.get().m_5456_() instanceof DoorMatItem));
    }

    @Test
    void stoneCoffeeTableHoldsAnItem()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, SharedContent.GRANITE_COFFEE_TABLE.get(), pos, NORTH);
        CoffeeTableBlockEntity table = (CoffeeTableBlockEntity) game.level.m_7702_(pos);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // An empty hand on an empty table does nothing and returns PASS.
        assertEquals(InteractionResult.PASS, game.rightClick(pos, Direction.UP));
        // Placing against the top face with three items puts exactly one on the table.
        game.placeBlock(new ItemStack(Items.f_42572_, 3), pos, Direction.UP);
        assertEquals(Items.f_42572_, table.getItem().m_41720_());
        assertEquals(1, table.getItem().m_41613_());
        // The table's rotation is the value Direction.NORTH.m_122416_() gives, taken from the
        // placing player's facing.
        assertEquals(Direction.NORTH.m_122416_(), table.getRotation());
        assertEquals(2, game.player.m_21205_().m_41613_());
        // a full table gives its item back
        game.rightClick(pos, Direction.UP);
        assertTrue(table.getItem().m_41619_());
        assertEquals(1, game.level.entities().stream().filter(e -> e instanceof ItemEntity).count());
        assertEquals(2, game.player.m_21205_().m_41613_());
    }

    @Test
    void stoneCabinetsStoreItems()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, SharedContent.STONE_CABINET.get(), pos, NORTH);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.rightClick(pos, Direction.NORTH);
        ChestMenu menu = (ChestMenu) game.player.f_36096_;
        assertTrue(menu.m_39261_() instanceof CabinetBlockEntity);
        assertTrue(Minecraft.m_91087_().screen instanceof ContainerScreen);
        // Opening plays exactly one cabinet-open sound.
        assertEquals(1, sounds(game.level, ModSounds.BLOCK_CABINET_OPEN.get()));
        assertTrue(shiftIn(game, new ItemStack(Items.f_42574_), 9).m_41619_());
        game.closeMenu();
        // The close sound is checked only after 5 ticks have passed.
        game.tick(5);
        assertEquals(1, sounds(game.level, ModSounds.BLOCK_CABINET_CLOSE.get()));

        place(game, SharedContent.DIORITE_BEDSIDE_CABINET.get(), new BlockPos(4, 1, 0), NORTH);
        place(game, SharedContent.ANDESITE_DESK_CABINET.get(), new BlockPos(6, 1, 0), NORTH);
        assertEquals(ModBlockEntities.BEDSIDE_CABINET.get(), game.level.m_7702_(new BlockPos(4, 1, 0)).m_58903_());
        assertEquals(ModBlockEntities.DESK_CABINET.get(), game.level.m_7702_(new BlockPos(6, 1, 0)).m_58903_());
        // Every stone variant in each list is a valid block for its matching block entity type,
        // not just the two placed here.
        assertTrue(SharedContent.STONE_DESK_CABINETS.stream().allMatch(b -> ModBlockEntities.DESK_CABINET.get().isValid(b.get().m_49966_())));
        assertTrue(SharedContent.STONE_CABINETS.stream().allMatch(b -> ModBlockEntities.CABINET.get().isValid(b.get().m_49966_())));
        assertTrue(SharedContent.STONE_BEDSIDE_CABINETS.stream().allMatch(b -> ModBlockEntities.BEDSIDE_CABINET.get().isValid(b.get().m_49966_())));
    }

    @Test
    void fencesAndGates()
    {
        Game game = start();
        BlockPos a = new BlockPos(2, 1, 0), b = new BlockPos(3, 1, 0), gate = new BlockPos(4, 1, 0);
        place(game, ModBlocks.PICKET_FENCE_BLUE.get(), a, NORTH);
        place(game, SharedContent.WHITE_FENCE.get(), b, NORTH);
        place(game, ModBlocks.PICKET_GATE_BLUE.get(), gate, NORTH);
        // A picket fence and the white fence side by side connect across their two kinds.
        assertTrue(game.level.m_8055_(a).m_61143_(CrossCollisionBlock.f_52310_));
        assertTrue(game.level.m_8055_(b).m_61143_(CrossCollisionBlock.f_52312_));
        // opened from the far side it swings away from the player, then closes
        game.player.m_146922_(SOUTH);
        game.rightClick(gate, Direction.NORTH);
        BlockState open = game.level.m_8055_(gate);
        assertTrue(open.m_61143_(BlockStateProperties.f_61446_));
        assertEquals(Direction.SOUTH, open.m_61143_(UpgradedGateBlock.DIRECTION));
        game.rightClick(gate, Direction.NORTH);
        assertFalse(game.level.m_8055_(gate).m_61143_(BlockStateProperties.f_61446_));
        // Unlike the classic gate, the upgraded gate keeps DIRECTION at SOUTH after closing.
        assertEquals(Direction.SOUTH, game.level.m_8055_(gate).m_61143_(UpgradedGateBlock.DIRECTION));
        // Placing the gate also updates the white fence's connection on the gate side.
        assertTrue(game.level.m_8055_(b).m_61143_(CrossCollisionBlock.f_52310_));
    }

    @Test
    void divingBoardPlacesItsBoard()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        BlockState base = place(game, SharedContent.CLASSIC_DIVING_BOARD.get(), pos, SOUTH);
        BlockState board = game.level.m_8055_(pos.m_122019_());
        assertEquals(DivingBoardPart.BASE, base.m_61143_(DivingBoardBlock.PART));
        assertEquals(DivingBoardPart.BOARD, board.m_61143_(DivingBoardBlock.PART));
        assertEquals(Direction.SOUTH, board.m_61143_(DivingBoardBlock.DIRECTION));
    }

    // ------------------------------------------------------------------ rules

    @Test
    void twoPartPlacementsNeedRoomAndGoTogether()
    {
        Game game = start();
        BlockPos freezer = new BlockPos(2, 1, 0), board = new BlockPos(4, 1, 0);
        // The block placed here occupies the spot the freezer's second part needs; the block on
        // the next line does the same for the diving board.
        game.level.m_7731_(freezer.m_7494_(), Blocks.f_50069_.m_49966_(), 3);
        game.level.m_7731_(board.m_122029_(), Blocks.f_50069_.m_49966_(), 3);
        ItemStack freezers = new ItemStack(ModBlocks.FREEZER_LIGHT.get());
        // Refused placement leaves the position empty and does not use up the stack, which still
        // holds 1.
        assertTrue(place(game, freezers, freezer, NORTH).m_60795_());
        assertEquals(1, freezers.m_41613_());
        assertTrue(place(game, SharedContent.CLASSIC_DIVING_BOARD.get(), board, EAST).m_60795_());

        // breaking the board takes the base with it, and only the base drops
        BlockPos pos = new BlockPos(2, 1, 4);
        place(game, SharedContent.CLASSIC_DIVING_BOARD.get(), pos, EAST);
        // Breaking only the board part removes the base as well.
        game.breakBlock(pos.m_122029_());
        assertTrue(game.level.m_8055_(pos).m_60795_());
        // Exactly one item entity drops, and it is the diving board item.
        assertEquals(List.of(SharedContent.CLASSIC_DIVING_BOARD.get().m_5456_()), game.level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList());
    }

    @Test
    void freezerStopsWhenTheResultCannotGoAndKeepsProgress()
    {
        Game game = start();
        BlockPos pos = new BlockPos(2, 1, 0);
        place(game, ModBlocks.FREEZER_LIGHT.get(), pos, NORTH);
        FreezerBlockEntity freezer = (FreezerBlockEntity) game.level.m_7702_(pos);
        freezer.m_6836_(0, new ItemStack(item("minecraft:ice")));
        // A different item in result slot 1 blocks the ice recipe; after 500 ticks the input is
        // still 1.
        freezer.m_6836_(1, new ItemStack(item("minecraft:blue_ice")));
        game.tick(500);
        assertEquals(1, freezer.m_8020_(0).m_41613_());
        // A full stack of 64 of the result item blocks it too.
        freezer.m_6836_(1, new ItemStack(item("minecraft:packed_ice"), 64));
        game.tick(500);
        assertEquals(1, freezer.m_8020_(0).m_41613_());
        freezer.m_6836_(1, ItemStack.f_41583_);
        game.tick(100);
        var loaded = reload(freezer);
        // After the result slot is emptied, 100 ticks give a saved progress of exactly 100, so
        // none of the 1000 blocked ticks counted.
        assertEquals(100, loaded.m_187482_().m_128451_("Progress"));
        // The result slot refuses ice put in directly as well.
        assertFalse(freezer.m_7013_(1, new ItemStack(item("minecraft:ice"))));
    }

    @Test
    void sneakersAreNotSeatedNorBounced()
    {
        Game game = start();
        BlockPos chair = new BlockPos(2, 1, 0), trampoline = new BlockPos(6, 1, 0);
        place(game, SharedContent.STONE_CHAIR.get(), chair, NORTH);
        place(game, ModBlocks.TRAMPOLINE.get(), trampoline, NORTH);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // The same flag as in the mail box test; with it set, the chair click seats nobody.
        game.player.m_20260_(true);
        game.rightClick(chair, Direction.UP);
        assertNull(game.player.m_20202_());
        game.player.m_6034_(6.5, 7, 0.5);
        float health = game.player.m_21223_();
        game.tick(30);
        // Dropped from y 7, the player comes to rest at y 2 on top of the trampoline instead of
        // bouncing. Health drops and no bounce sound plays.
        assertEquals(2, game.player.m_20186_(), 1e-6);
        assertTrue(game.player.m_21223_() < health);
        assertEquals(0, sounds(game.level, LegacySounds.BOUNCE.get()));
    }
}
