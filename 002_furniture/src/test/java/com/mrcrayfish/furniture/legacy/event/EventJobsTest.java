/*
 * Exercises the event content end to end through a Game built fresh for each test by game(). Each
 * test drives the server player with useItem, rightClick, breakBlock, attack and tick. It then
 * reads back the server level, the client level, the open MailItemMenu and screen, the player's
 * chat messages and the advancement ids in player.triggered. The helpers keep the server hand and
 * the client hand in step, build mail stacks through MailStorage, and sum dropped item entities.
 * Many assertions check translation keys rather than translated text.
 */
package com.mrcrayfish.furniture.legacy.event;

import static org.junit.jupiter.api.Assertions.*;

import com.mrcrayfish.furniture.Boot;
import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.legacy.LegacyItems;
import com.mrcrayfish.furniture.network.PacketHandler;
import com.mrcrayfish.furniture.tileentity.MailBoxBlockEntity;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The event jobs: mail and presents, the tree, the fire pit, decorations, the grand chair and cutting recipes. */
class EventJobsTest
{
    /**
     * FLOOR is (2, 0, 2) and ON is derived from it by m_7494_; tests that click FLOOR's UP face
     * expect the placed block at ON, and two-tall blocks put their second half at ON.m_7494_().
     */
    private static final BlockPos FLOOR = new BlockPos(2, 0, 2), ON = FLOOR.m_7494_();

    /**
     * Gives each test a new game whose only prepared block is the state written at FLOOR, so items
     * used on FLOOR have something to act on.
     */
    private static Game game()
    {
        Game g = Boot.game();
        g.level.m_7731_(FLOOR, Blocks.f_50069_.m_49966_(), 3);
        return g;
    }

    /** The same stack in the server player's hand and a copy in its client twin's. */
    private static ItemStack hold(Game g, ItemStack stack)
    {
        // The caller keeps the returned server stack, so a test can see it shrink or empty after a
        // use, as placePresent does with assertTrue(stack.m_41619_()).
        g.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        g.clientPlayer.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
        return stack;
    }

    /**
     * Plain stack factory; cookies() below is the one item most tests count in containers and
     * drops.
     */
    private static ItemStack item(Item item, int count) { return new ItemStack(item, count); }

    private static ItemStack cookies(int count) { return item(Items.f_42572_, count); }

    /** A stack of the mail item holding the given contents, signed by the author if one is given. */
    private static ItemStack mail(Item item, MailLayout layout, String author, ItemStack... contents)
    {
        // The container is sized by the layout, so contents beyond layout.size() would not fit;
        // contents fill slots from 0 upward.
        ItemStack stack = new ItemStack(item);
        SimpleContainer container = new SimpleContainer(layout.size());
        for(int i = 0; i < contents.length; i++)
            container.m_6836_(i, contents[i]);
        // With no contents nothing is written, which gives signed but empty mail for the
        // package_used and present_place refusals.
        if(contents.length > 0)
            MailStorage.write(stack, layout, container);
        // A null author leaves the stack unsigned; tests pass "Player" to match the test player's
        // own name, or another name to act as a different sender.
        if(author != null)
            MailStorage.setAuthor(stack, author);
        return stack;
    }

    /**
     * Every present in these tests is the red variant's item.
     */
    private static Item present() { return EventContent.PRESENTS.get(DyeColor.RED).get().m_5456_(); }

    private static List<String> messages(Player player) { return player.messages.stream().map(Component::getString).toList(); }

    /**
     * Returns null when the player has had no message, so assertEquals against a key fails rather
     * than throwing.
     */
    private static String last(Player player) { List<String> m = messages(player); return m.isEmpty() ? null : m.get(m.size() - 1); }

    /**
     * Only ItemEntity instances with m_213877_ false are collected, and their stacks are returned
     * as they are, so counts include every earlier drop in the same test.
     */
    private static List<ItemStack> drops(Game g) { return g.level.entities().stream().filter(e -> e instanceof ItemEntity && !e.m_213877_()).map(e -> ((ItemEntity) e).m_32055_()).toList(); }

    /**
     * Sums stack sizes of the matching item; an empty list or no match gives 0.
     */
    private static int count(List<ItemStack> stacks, Item item) { return stacks.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum(); }

    private static BlockState at(Game g, BlockPos pos) { return g.level.m_8055_(pos); }

    /**
     * Returns the state at the neighbour of against on the clicked face, e.g. FLOOR with UP gives
     * ON; if placement was refused this state is air.
     */
    private static BlockState place(Game g, Item item, BlockPos against, Direction face)
    {
        g.placeBlock(new ItemStack(item), against, face);
        return at(g, against.m_121945_(face));
    }

    /**
     * Null when the player's container menu is not a MailItemMenu, which is how tests detect that
     * a menu closed or never opened.
     */
    private static MailItemMenu menu(Game g) { return g.player.f_36096_ instanceof MailItemMenu m ? m : null; }

    /**
     * The first widget on the current screen is the sign or wrap button; null when the screen has
     * none.
     */
    private static Button button() { List<Button> w = Minecraft.m_91087_().screen.widgets; return w.isEmpty() ? null : w.get(0); }

    // ------------------------------------------------------------------ mail and presents

    @Test
    void fillMail()
    {
        // The three mail kinds are checked in one loop, and each pass ends by closing the menu so
        // the next use starts clean.
        Game g = game();
        Item[] items = {present(), EventContent.ENVELOPE.get(), EventContent.PACKAGE.get()};
        MailLayout[] layouts = {MailLayout.PRESENT, MailLayout.ENVELOPE, MailLayout.PACKAGE};
        for(int k = 0; k < 3; k++)
        {
            MailLayout layout = layouts[k];
            ItemStack held = hold(g, mail(items[k], layout, null, cookies(2)));
            // Hotbar slot 4 holds items to move in and slot 5 holds another envelope; in the menu,
            // hotbar slot i sits at index size + 27 + i after the layout's slots.
            g.player.m_150109_().m_6836_(4, cookies(5));
            g.player.m_150109_().m_6836_(5, new ItemStack(EventContent.ENVELOPE.get()));
            g.useItem(g.player, InteractionHand.MAIN_HAND);
            MailItemMenu menu = menu(g);
            int size = layout.size();
            // Expected sizes are present 4, envelope 2, package 6.
            assertEquals(new int[]{4, 2, 6}[k], size);
            // The extra 36 slots are the player inventory after the layout's slots.
            assertEquals(size + 36, menu.f_38839_.size());
            assertEquals(2, menu.m_38853_(0).m_7993_().m_41613_(), "loaded from the item");
            // While open, the contents live only in the menu; they are written back to the stack
            // when the menu closes.
            assertFalse(MailStorage.hasItems(held, layout), "kept only in the menu while open");
            assertInstanceOf(MailItemScreen.class, Minecraft.m_91087_().screen);
            // the held slot is locked, item-holding items stay out, other items go in
            assertTrue(menu.m_7648_(g.player, size + 27).m_41619_());
            assertFalse(menu.m_38853_(size + 27).m_8010_(g.player));
            // The envelope in hotbar slot 5 holds items itself, so it is refused.
            assertTrue(menu.m_7648_(g.player, size + 27 + 5).m_41619_());
            menu.m_7648_(g.player, size + 27 + 4);
            // The 5 cookies from hotbar slot 4 merge with the 2 already loaded, giving 7 in slot
            // 0.
            assertEquals(7, menu.m_38853_(0).m_7993_().m_41613_());
            GuiGraphics drawn = Minecraft.m_91087_().renderScreen(0, 0);
            assertEquals(layout.texture(), drawn.of("blit").get(0).what());
            GuiGraphics.Drawn title = drawn.of("text").stream().filter(d -> ((Component) d.what()).getString().equals(layout.title().getString())).findFirst().orElseThrow();
            // The title is found by matching the layout's title text and is drawn in colour
            // 9999999.
            assertEquals(9999999, title.color());
            g.closeMenu();
            assertEquals(7, MailStorage.read(held, layout).get(0).m_41613_(), "saved back on close");
            assertNull(Minecraft.m_91087_().screen);
        }
    }

    @Test
    void signMail()
    {
        // The envelope starts empty, so the first sign click must be refused.
        Game g = game();
        hold(g, new ItemStack(EventContent.ENVELOPE.get()));
        g.player.m_150109_().m_6836_(4, cookies(3));
        g.useItem(g.player, InteractionHand.MAIN_HAND);
        assertEquals("furniture_restored.button.sign", button().getMessage().getString());
        // Clicks one pixel inside the button's corner so the click lands on it.
        Minecraft.m_91087_().clickScreen(button().x + 1, button().y + 1);
        assertEquals("furniture_restored.message.envelope_empty", last(g.player));
        assertNotNull(menu(g), "an empty envelope stays open");
        // For the two-slot envelope, 2 + 27 + 4 is hotbar slot 4, moving its 3 cookies in before
        // signing.
        menu(g).m_7648_(g.player, 2 + 27 + 4);
        Minecraft.m_91087_().clickScreen(button().x + 1, button().y + 1);
        // Signing replaces the held stack with a signed envelope that keeps the contents and the
        // signer's name.
        ItemStack signed = g.player.m_21205_();
        assertSame(EventContent.SIGNED_ENVELOPE.get(), signed.m_41720_());
        assertEquals("Player", MailStorage.getAuthor(signed));
        assertEquals(3, MailStorage.read(signed, MailLayout.ENVELOPE).get(0).m_41613_());
        assertNull(menu(g));
        assertNull(Minecraft.m_91087_().screen);
        // a present stays a present; a signed one gets no button and opens no menu
        hold(g, new ItemStack(present()));
        g.player.m_150109_().m_6836_(4, cookies(1));
        g.useItem(g.player, InteractionHand.MAIN_HAND);
        assertEquals("furniture_restored.button.wrap", button().getMessage().getString());
        // For the four-slot present, 4 + 27 + 4 is hotbar slot 4.
        menu(g).m_7648_(g.player, 4 + 27 + 4);
        Minecraft.m_91087_().clickScreen(button().x + 1, button().y + 1);
        // Wrapping keeps the present item and only marks it signed, unlike the envelope, which
        // changes item.
        assertSame(present(), g.player.m_21205_().m_41720_());
        assertTrue(MailStorage.isSigned(g.player.m_21205_()));
        // Holds the signed present again so useItem acts on it; it neither opens a menu nor places
        // anything, and only sends present_wrap.
        hold(g, g.player.m_21205_());
        g.useItem(g.player, InteractionHand.MAIN_HAND);
        assertNull(menu(g));
        assertEquals("furniture_restored.message.present_wrap", last(g.player));
    }

    @Test
    void mailMenuStaysWithItsItem()
    {
        Game g = game();
        ItemStack held = hold(g, mail(EventContent.ENVELOPE.get(), MailLayout.ENVELOPE, null, cookies(2)));
        g.useItem(g.player, InteractionHand.MAIN_HAND);
        MailItemMenu menu = menu(g);
        // A SWAP click with button 0 targets hotbar slot 0, where the open mail is held; the held
        // stack must stay the same object and slot 0 keep its 2 items.
        menu.m_150399_(0, 0, ClickType.SWAP, g.player);
        assertSame(held, g.player.m_21205_(), "the held slot's number key moves nothing");
        assertEquals(2, menu.m_38853_(0).m_7993_().m_41613_());
        hold(g, new ItemStack(EventContent.ENVELOPE.get()));
        // The sign packet is sent while a different, empty envelope is held; it must not sign that
        // stack because it is not the menu's own item.
        PacketHandler.getPlayChannel().sendToServer(new C2SMessageSignItem());
        assertFalse(MailStorage.isSigned(g.player.m_21205_()), "only the menu's own item is signed");
        // the item left the hand (used up): the menu closes and hands its contents to the player
        held.m_41764_(0);
        g.tick(1);
        assertNull(menu(g));
        // Scans all 36 inventory slots, since where the 2 returned items land is not fixed.
        assertEquals(2, count(IntStream.range(0, 36).mapToObj(g.player.m_150109_()::m_8020_).toList(), Items.f_42572_));
    }

    @Test
    void placePresent()
    {
        Game g = game();
        // The author is Alice, but the placed block records the placing player as owner.
        ItemStack stack = hold(g, mail(present(), MailLayout.PRESENT, "Alice", cookies(4), item(Items.f_42574_, 1)));
        // The NORTH face of FLOOR is clicked, yet the present is still expected at ON.
        assertEquals(InteractionResult.CONSUME, g.rightClick(FLOOR, Direction.NORTH));
        assertSame(EventContent.PRESENTS.get(DyeColor.RED).get(), at(g, ON).m_60734_());
        PresentBlockEntity present = (PresentBlockEntity) g.level.m_7702_(ON);
        assertEquals("Player", present.getOwnerName());
        assertEquals(4, present.getItems().get(0).m_41613_());
        assertTrue(present.getItems().get(1).m_150930_(Items.f_42574_));
        // Placing uses up the whole held stack, contents included.
        assertTrue(stack.m_41619_());
        Level.Sound sound = g.level.recorded(Level.Sound.class).get(0);
        assertEquals(SoundType.f_56745_.m_56777_(), sound.sound());
        // saved and loaded
        PresentBlockEntity loaded = new PresentBlockEntity(ON, at(g, ON));
        loaded.m_142466_(present.m_187482_());
        assertEquals("Player", loaded.getOwnerName());
        assertEquals(4, loaded.getItems().get(0).m_41613_());
    }

    @Test
    void presentPlacementRefusals()
    {
        Game g = game();
        // Unsigned mail with contents is refused with present_sign; the same use then opens the
        // menu so it can be wrapped.
        ItemStack unsigned = hold(g, mail(present(), MailLayout.PRESENT, null, cookies(1)));
        g.rightClick(FLOOR, Direction.UP);
        assertEquals("furniture_restored.message.present_sign", messages(g.player).get(0));
        assertNotNull(menu(g), "then its use opens the menu");
        g.closeMenu();
        // Signed but empty is refused with present_place.
        hold(g, mail(present(), MailLayout.PRESENT, "Player"));
        g.rightClick(FLOOR, Direction.UP);
        assertEquals("furniture_restored.message.present_place", messages(g.player).get(1));
        // With ON filled, a signed, filled present has no space, so placing returns FAIL and the
        // stack keeps its count of 1.
        g.level.m_7731_(ON, Blocks.f_50069_.m_49966_(), 3);
        ItemStack full = hold(g, mail(present(), MailLayout.PRESENT, "Player", cookies(1)));
        assertEquals(InteractionResult.FAIL, g.rightClick(FLOOR, Direction.UP));
        assertEquals(1, full.m_41613_());
        assertEquals(1, unsigned.m_41613_());
    }

    @Test
    void unwrapPresent()
    {
        Game g = game();
        // Placing a signed, filled present on FLOOR puts it at ON, ready to break.
        hold(g, mail(present(), MailLayout.PRESENT, "Player", cookies(4)));
        g.rightClick(FLOOR, Direction.UP);
        assertTrue(g.breakBlock(ON));
        assertTrue(at(g, ON).m_60795_());
        // The message's first argument is the owner name recorded at placement.
        MutableComponent message = (MutableComponent) g.player.messages.get(g.player.messages.size() - 1);
        assertEquals("furniture_restored.message.present_christmas", message.getString());
        assertEquals("Player", ((Component) message.args[0]).getString());
        assertTrue(g.player.triggered.contains(new ResourceLocation("furniture_restored", "unwrap_present")));
        List<ItemStack> drops = drops(g);
        assertEquals(4, count(drops, Items.f_42572_));
        // Only the contents drop (4 cookies), never a present item.
        assertEquals(0, count(drops, present()), "the block itself drops nothing");
    }

    @Test
    void readSignedMail()
    {
        Game g = game();
        // A signed package from another author; slot 4 holds 5 cookies to receive the taken item.
        ItemStack mail = hold(g, mail(EventContent.SIGNED_PACKAGE.get(), MailLayout.PACKAGE, "Alice", cookies(3)));
        g.player.m_150109_().m_6836_(4, cookies(5));
        // Using signed mail on a block returns CONSUME but opens nothing; only useItem opens it.
        assertEquals(InteractionResult.CONSUME, g.rightClick(FLOOR, Direction.UP), "use on a block does nothing");
        assertNull(menu(g));
        g.useItem(g.player, InteractionHand.MAIN_HAND);
        MailItemMenu menu = menu(g);
        // Opening mail signed by someone else fires player_got_mail.
        assertTrue(g.player.triggered.contains(new ResourceLocation("furniture_restored", "player_got_mail")));
        assertTrue(Minecraft.m_91087_().screen.widgets.isEmpty(), "no sign button");
        // Signed mail is read-only: 6 + 27 + 4 is hotbar slot 4, and its quick move puts nothing
        // in.
        assertTrue(menu.m_7648_(g.player, 6 + 27 + 4).m_41619_(), "nothing put in");
        assertFalse(menu.m_38853_(1).m_5857_(cookies(1)));
        // Taking out is allowed: slot 0's 3 cookies merge into hotbar slot 4's 5, giving 8 once
        // closed.
        assertFalse(menu.m_7648_(g.player, 0).m_41619_(), "items taken out");
        g.closeMenu();
        // After closing, the mail holds nothing because everything was taken out.
        assertFalse(MailStorage.hasItems(mail, MailLayout.PACKAGE));
        assertEquals(8, g.player.m_150109_().m_8020_(4).m_41613_());
        // the author reading his own mail is no recipient
        g.player.triggered.clear();
        // Signed by "Player", the reader's own name, so no advancement fires.
        hold(g, mail(EventContent.SIGNED_ENVELOPE.get(), MailLayout.ENVELOPE, "Player", cookies(1)));
        g.useItem(g.player, InteractionHand.MAIN_HAND);
        assertTrue(g.player.triggered.isEmpty());
    }

    /**
     * Places the mail box on FLOOR's top face and returns its block entity at ON.
     */
    private static MailBoxBlockEntity mailBox(Game g)
    {
        place(g, ModBlocks.MAIL_BOX.get().m_5456_(), FLOOR, Direction.UP);
        return (MailBoxBlockEntity) g.level.m_7702_(ON);
    }

    @Test
    void postMail()
    {
        Game g = game();
        MailBoxBlockEntity box = mailBox(g);
        ItemStack mail = hold(g, mail(EventContent.SIGNED_ENVELOPE.get(), MailLayout.ENVELOPE, "Player", cookies(2)));
        // Posting needs m_20260_ true; postingRefusals shows that a click with it false does
        // nothing.
        g.player.m_20260_(true);
        g.rightClick(ON, Direction.NORTH);
        assertTrue(mail.m_41619_());
        // The posted stack keeps its item and contents inside box slot 0.
        assertSame(EventContent.SIGNED_ENVELOPE.get(), box.m_8020_(0).m_41720_());
        assertEquals(2, MailStorage.read(box.m_8020_(0), MailLayout.ENVELOPE).get(0).m_41613_());
        MutableComponent message = (MutableComponent) g.player.messages.get(0);
        assertEquals("furniture_restored.message.mail_receive", message.getString());
        // The message argument is the mail's author, here also the poster.
        assertEquals("Player", ((Component) message.args[0]).getString());
        assertTrue(g.player.triggered.contains(new ResourceLocation("furniture_restored", "player_sent_mail")));
    }

    @Test
    void postingRefusals()
    {
        Game g = game();
        MailBoxBlockEntity box = mailBox(g);
        g.player.m_20260_(true);
        // Signed but with no contents: refused with package_used.
        ItemStack empty = hold(g, mail(EventContent.SIGNED_PACKAGE.get(), MailLayout.PACKAGE, "Player"));
        g.rightClick(ON, Direction.NORTH);
        assertEquals("furniture_restored.message.package_used", last(g.player));
        ItemStack mail = hold(g, mail(EventContent.SIGNED_PACKAGE.get(), MailLayout.PACKAGE, "Player", cookies(1)));
        // In creative mode posting is refused with mail_creative.
        g.player.m_150110_().f_35937_ = true;
        g.rightClick(ON, Direction.NORTH);
        assertEquals("furniture_restored.message.mail_creative", last(g.player));
        g.player.m_150110_().f_35937_ = false;
        g.player.m_20260_(false);
        int before = g.player.messages.size();
        g.rightClick(ON, Direction.NORTH);
        // With m_20260_ false the click neither posts, messages nor opens a menu.
        assertEquals(before, g.player.messages.size(), "a plain click posts nothing");
        assertNull(menu(g));
        // Filling the box's first 9 slots leaves no room, so posting gives mail_full.
        for(int i = 0; i < 9; i++)
            box.m_6836_(i, cookies(1));
        g.player.m_20260_(true);
        g.rightClick(ON, Direction.NORTH);
        assertEquals("furniture_restored.message.mail_full", last(g.player));
        // Every refusal above leaves the held stacks untouched.
        assertEquals(1, mail.m_41613_());
        assertEquals(1, empty.m_41613_());
    }

    @Test
    void unsignedMailOnBlocks()
    {
        Game g = game();
        mailBox(g);
        // A second, plain block away from the mail box.
        BlockPos stone = new BlockPos(5, 0, 5);
        g.level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        g.player.m_20260_(true);
        hold(g, new ItemStack(EventContent.ENVELOPE.get()));
        // Unsigned mail at the box is refused with a sign reminder, distinct for envelope and
        // package.
        g.rightClick(ON, Direction.NORTH);
        assertEquals("furniture_restored.message.envelope_sign", last(g.player));
        hold(g, new ItemStack(EventContent.PACKAGE.get()));
        g.rightClick(ON, Direction.NORTH);
        assertEquals("furniture_restored.message.package_sign", last(g.player));
        g.player.m_20260_(false);
        hold(g, new ItemStack(EventContent.ENVELOPE.get()));
        // On a plain block an unsigned envelope only sends envelope_open, while a package opens
        // its menu.
        g.rightClick(stone, Direction.UP);
        assertEquals("furniture_restored.message.envelope_open", last(g.player));
        assertNull(menu(g));
        hold(g, new ItemStack(EventContent.PACKAGE.get()));
        g.rightClick(stone, Direction.UP);
        assertEquals(MailLayout.PACKAGE, menu(g).getLayout(), "a package passes: its menu opens");
    }

    @Test
    void mailTooltipsAndLook()
    {
        Game g = game();
        ItemStack signed = mail(EventContent.SIGNED_ENVELOPE.get(), MailLayout.ENVELOPE, "Alice", cookies(1));
        List<Component> lines = signed.m_41651_(g.clientPlayer, TooltipFlag.NORMAL);
        MutableComponent name = (MutableComponent) lines.get(0);
        assertEquals(List.of(ChatFormatting.YELLOW, ChatFormatting.BOLD), name.m_7383_().formats());
        assertEquals("furniture_restored.mail_signed.info", lines.get(1).getString());
        // The author name is passed as the raw first argument, here "Alice".
        assertEquals("Alice", ((MutableComponent) lines.get(1)).args[0]);
        assertTrue(signed.m_41790_());
        // A signed present shows the same mail_signed info as signed mail.
        assertEquals("furniture_restored.mail_signed.info", mail(present(), MailLayout.PRESENT, "Bob", cookies(1)).m_41651_(g.clientPlayer, TooltipFlag.NORMAL).get(1).getString());
        assertEquals("furniture_restored.present_unsigned.info", mail(present(), MailLayout.PRESENT, null, cookies(1)).m_41651_(g.clientPlayer, TooltipFlag.NORMAL).get(1).getString());
        // A present with no stored data has only its name line.
        assertEquals(1, new ItemStack(present()).m_41651_(g.clientPlayer, TooltipFlag.NORMAL).size());
    }

    // ------------------------------------------------------------------ blocks and recipes

    private static BlockState tree(Game g) { return place(g, EventContent.TREE.get().m_5456_(), FLOOR, Direction.UP); }

    /**
     * Placing the bottom half also sets the TOP half at ON.m_7494_().
     */
    @Test
    void treeStandsTwoTall()
    {
        Game g = game();
        assertEquals(BlockPart.BOTTOM, tree(g).m_61143_(TreeBlock.PART));
        assertEquals(BlockPart.TOP, at(g, ON.m_7494_()).m_61143_(TreeBlock.PART));
        // Breaking the top removes both halves and drops one tree item.
        g.breakBlock(ON.m_7494_());
        assertTrue(at(g, ON).m_60795_() && at(g, ON.m_7494_()).m_60795_());
        assertEquals(1, count(drops(g), EventContent.TREE.get().m_5456_()), "only the bottom drops");
        tree(g);
        // With the f_42574_ item held, breaking the top keeps the bottom and drops no tree item.
        hold(g, item(Items.f_42574_, 1));
        g.breakBlock(ON.m_7494_());
        assertTrue(at(g, ON).m_60713_(EventContent.TREE.get()), "shears keep the bottom");
        // Drop tally: first break 1, this bottom break 1 more (2), and the third tree's bottom
        // break below gives 3.
        g.breakBlock(ON);
        tree(g);
        g.breakBlock(ON);
        assertTrue(at(g, ON.m_7494_()).m_60795_(), "the top alone becomes air");
        assertEquals(3, count(drops(g), EventContent.TREE.get().m_5456_()));
    }

    @Test
    void treePlacementNeedsRoom()
    {
        Game g = game();
        // Filling the cell above ON leaves no room for the top, so placement is refused and
        // place() returns air.
        g.level.m_7731_(ON.m_7494_(), Blocks.f_50069_.m_49966_(), 3);
        assertTrue(tree(g).m_60795_());
        // Placing on top of y 318 puts the bottom at y 319 and the top at y 320, which the test
        // treats as over the limit.
        g.level.m_7731_(new BlockPos(0, 318, 0), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(InteractionResult.FAIL, g.placeBlock(new ItemStack(EventContent.TREE.get()), new BlockPos(0, 318, 0), Direction.UP), "no room under the build limit");
    }

    @Test
    void hangOrnaments()
    {
        Game g = game();
        tree(g);
        // The yaw of 180 decides which side of the tree takes the ornament: the SOUTH face is
        // clicked, yet the ornament is stored at NORTH's index.
        g.player.m_146922_(180F);
        ItemStack held = hold(g, cookies(3));
        // One item of the held 3 is hung, leaving 2.
        g.rightClick(ON, Direction.SOUTH);
        TreeBlockEntity tree = (TreeBlockEntity) g.level.m_7702_(ON);
        assertEquals(1, tree.getOrnaments().get(Direction.NORTH.m_122416_()).m_41613_());
        assertEquals(2, held.m_41613_());
        TreeBlockEntity client = (TreeBlockEntity) g.clientLevel.m_7702_(ON);
        assertTrue(client.getOrnaments().get(Direction.NORTH.m_122416_()).m_150930_(Items.f_42572_), "synced");
        // The client player stands at (2.5, 1, 2.5), so the single ornament is expected centred in
        // x and near the z edge (z > 0.85).
        g.clientPlayer.m_6034_(2.5, 1, 2.5);
        List<MultiBufferSource.Drawn> drawn = Minecraft.m_91087_().render(client, 0F).drawn;
        assertEquals(1, drawn.size());
        assertEquals("GROUND", drawn.get(0).kind());
        assertTrue(drawn.get(0).at().z() > 0.85F && Math.abs(drawn.get(0).at().x() - 0.5F) < 1e-4, "drawn on the side toward the player: " + drawn.get(0).at());
        // a new ornament pops the old one a block up, an empty hand clears the side
        hold(g, item(Items.f_42574_, 1));
        // Hanging a new item on an occupied side ejects the old one at ON's y + 1, which is 1.0
        // here.
        g.rightClick(ON, Direction.SOUTH);
        ItemEntity popped = (ItemEntity) g.level.entities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
        assertTrue(popped.m_32055_().m_150930_(Items.f_42572_));
        assertEquals(ON.m_123342_() + 1.0, popped.m_20186_());
        // An empty hand clears the side and leaves an empty stack there.
        hold(g, ItemStack.f_41583_);
        g.rightClick(ON, Direction.SOUTH);
        assertTrue(tree.getOrnaments().get(Direction.NORTH.m_122416_()).m_41619_());
        hold(g, cookies(1));
        g.player.m_146922_(0F);
        // Yaw 0 with a click on the top half hangs one ornament there; breaking the bottom then
        // spills it.
        g.rightClick(ON.m_7494_(), Direction.NORTH);
        g.breakBlock(ON);
        // 2 = the ornament popped earlier plus the top's, spilled when the tree goes.
        assertEquals(2, count(drops(g), Items.f_42572_), "the popped one and the top's, spilled when removed");
    }

    @Test
    void treeAndWreathTint()
    {
        Boot.game();
        Minecraft mc = Minecraft.m_91087_();
        // Tint indices 0 to 2 all give the same foliage colour, for both blocks and the wreath
        // item.
        for(int tint = 0; tint < 3; tint++)
        {
            assertEquals(FoliageColor.m_46106_(), mc.blockColor(EventContent.TREE.get().m_49966_(), null, null, tint));
            assertEquals(FoliageColor.m_46106_(), mc.blockColor(EventContent.WREATH.get().m_49966_(), null, null, tint));
            assertEquals(FoliageColor.m_46106_(), mc.itemColor(new ItemStack(EventContent.WREATH.get()), tint));
        }
    }

    @Test
    void firePit()
    {
        Game g = game();
        // 16 logs: one places the pit at stage 0 and three more reach LAST_STAGE; the fourth of
        // the extra clicks is refused, so 12 remain.
        ItemStack logs = hold(g, item(EventContent.CHOPPED_LOG.get(), 16));
        g.rightClick(FLOOR, Direction.UP);
        assertEquals(0, at(g, ON).m_61143_(FirePitBlock.STAGE));
        for(int i = 0; i < 4; i++)
            g.rightClick(ON, Direction.UP);
        assertEquals(FirePitBlock.LAST_STAGE, at(g, ON).m_61143_(FirePitBlock.STAGE));
        assertEquals(12, logs.m_41613_(), "a full pit takes no more");
        // A fresh flint and steel with 64 durability, so one use shows as damage 1.
        ItemStack flint = hold(g, new ItemStack(new FlintAndSteelItem(new Item.Properties().m_41503_(64))));
        g.rightClick(ON, Direction.UP);
        assertTrue(at(g, ON).m_61143_(FirePitBlock.LIT));
        // When lit the pit gives light level 15, and 0 once put out.
        assertEquals(15, at(g, ON).m_60791_());
        assertEquals(1, flint.m_41773_());
        assertTrue(g.level.recorded(Level.Sound.class).stream().anyMatch(s -> s.sound() == SoundEvents.f_11942_));
        // Particles are spawned on the client side during the tick after lighting.
        g.tick(1);
        assertTrue(g.clientLevel.recorded(Level.Particle.class).stream().anyMatch(p -> p.type() == ParticleTypes.f_123755_));
        // Attacking, not breaking, puts the fire out and leaves the block in place.
        g.attack(g.player, ON);
        assertFalse(at(g, ON).m_61143_(FirePitBlock.LIT), "left-click puts it out");
        assertEquals(0, at(g, ON).m_60791_());
        g.breakBlock(ON);
        // Breaking an unlit pit returns the 4 logs it took.
        assertEquals(4, count(drops(g), EventContent.CHOPPED_LOG.get()));
    }

    @Test
    void firePitRules()
    {
        Game g = game();
        place(g, EventContent.FIRE_PIT.get().m_5456_(), FLOOR, Direction.UP);
        // The fire pit item places the pit already lit.
        assertTrue(at(g, ON).m_61143_(FirePitBlock.LIT), "the fire pit item places a burning pit");
        ItemStack logs = hold(g, item(EventContent.CHOPPED_LOG.get(), 2));
        // A lit pit refuses logs with FAIL and keeps the held stack at 2.
        assertEquals(InteractionResult.FAIL, g.rightClick(ON, Direction.UP));
        assertEquals(2, logs.m_41613_());
        g.breakBlock(ON);
        assertEquals(1, count(drops(g), EventContent.FIRE_PIT.get().m_5456_()), "a lit pit drops itself");
        assertSame(EventContent.FIRE_PIT.get().m_5456_(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("furniture_restored", "fire_pit")));
        // stage 0 is a single log; flint below the last stage lights nothing; it needs a floor
        hold(g, logs);
        g.rightClick(FLOOR, Direction.UP);
        var strip = at(g, ON).m_60808_(g.level, ON).m_83215_();
        // Stage 0's outline spans 0.1875 along z, i.e. 3 of 16 pixels.
        assertEquals(0.1875, strip.f_82293_ - strip.f_82290_, 1e-6);
        hold(g, new ItemStack(new FlintAndSteelItem(new Item.Properties().m_41503_(64))));
        // Below the last stage flint lights nothing and takes no damage.
        g.rightClick(ON, Direction.UP);
        assertFalse(at(g, ON).m_61143_(FirePitBlock.LIT));
        assertEquals(0, g.player.m_21205_().m_41773_());
        g.breakBlock(ON);
        assertEquals(1, count(drops(g), EventContent.CHOPPED_LOG.get()));
        // With nothing placed under (9, 5, 9), the pit's default state cannot survive there.
        assertFalse(EventContent.FIRE_PIT.get().m_49966_().m_60710_(g.level, new BlockPos(9, 5, 9)));
    }

    @Test
    void candleAndChimney()
    {
        Game g = game();
        // A placed candle gives light level 12.
        BlockState candle = place(g, EventContent.CANDLE.get().m_5456_(), FLOOR, Direction.UP);
        assertEquals(12, candle.m_60791_());
        g.tick(1);
        List<Level.Particle> particles = g.clientLevel.recorded(Level.Particle.class);
        // One tick spawns exactly 5 particles of that type on the client.
        assertEquals(5, particles.stream().filter(p -> p.type() == ParticleTypes.f_123744_).count());
        g.breakBlock(ON);
        BlockPos next = new BlockPos(6, 0, 6);
        g.level.m_7731_(next, Blocks.f_50069_.m_49966_(), 3);
        // Placing a second chimney on the first makes the new one TOP and turns the lower into
        // BOTTOM.
        place(g, EventContent.CHIMNEY.get().m_5456_(), next, Direction.UP);
        BlockState upper = place(g, EventContent.CHIMNEY.get().m_5456_(), next.m_7494_(), Direction.UP);
        assertEquals(ChimneyBlock.Type.TOP, upper.m_61143_(ChimneyBlock.TYPE));
        assertEquals(ChimneyBlock.Type.BOTTOM, at(g, next.m_7494_()).m_61143_(ChimneyBlock.TYPE));
        // Clears earlier client records so only the chimney's 40 ticks are judged.
        g.clientLevel.recorded.clear();
        for(int i = 0; i < 40; i++)
            g.tick(1);
        particles = g.clientLevel.recorded(Level.Particle.class);
        assertFalse(particles.isEmpty());
        // Every particle must be above next's y + 2, i.e. from the top chimney only.
        assertTrue(particles.stream().allMatch(p -> p.y() > next.m_123342_() + 2), "smoke only from the top");
        // Breaking the upper chimney turns the remaining one back into TOP.
        g.breakBlock(next.m_6630_(2));
        assertEquals(ChimneyBlock.Type.TOP, at(g, next.m_7494_()).m_61143_(ChimneyBlock.TYPE));
    }

    @Test
    void fairyLightsWreathMantel()
    {
        Game g = game();
        // Two ceiling blocks side by side at y 4, lights hung from their DOWN faces.
        BlockPos ceiling = new BlockPos(3, 4, 4);
        g.level.m_7731_(ceiling, Blocks.f_50069_.m_49966_(), 3);
        g.level.m_7731_(ceiling.m_122029_(), Blocks.f_50069_.m_49966_(), 3);
        BlockState light = place(g, EventContent.FAIRY_LIGHT.get().m_5456_(), ceiling, Direction.DOWN);
        BlockState next = place(g, EventContent.FAIRY_LIGHT.get().m_5456_(), ceiling.m_122029_(), Direction.DOWN);
        // Adjacent lights alternate: the first ODD, its neighbour EVEN.
        assertEquals(FairyLightBlock.Type.ODD, light.m_61143_(FairyLightBlock.TYPE));
        assertEquals(FairyLightBlock.Type.EVEN, next.m_61143_(FairyLightBlock.TYPE));
        // A light clicked onto FLOOR's top has no support above, so nothing is placed.
        assertTrue(place(g, EventContent.FAIRY_LIGHT.get().m_5456_(), FLOOR, Direction.UP).m_60795_(), "nothing sturdy above");
        g.breakBlock(ceiling);
        // Removing the ceiling removes the light hanging under it.
        assertTrue(at(g, ceiling.m_7495_()).m_60795_());
        // a wreath hangs on a wall side and drops with it; not on floors
        BlockState wreath = place(g, EventContent.WREATH.get().m_5456_(), FLOOR, Direction.SOUTH);
        // Placed on FLOOR's SOUTH face, the wreath is stored facing NORTH.
        assertEquals(Direction.NORTH, wreath.m_61143_(WreathBlock.DIRECTION));
        assertTrue(place(g, EventContent.WREATH.get().m_5456_(), FLOOR, Direction.UP).m_60795_());
        // Breaking FLOOR removes the wreath on its side and drops it as one item.
        g.breakBlock(FLOOR);
        assertTrue(at(g, FLOOR.m_122019_()).m_60795_());
        assertEquals(1, count(drops(g), EventContent.WREATH.get().m_5456_()));
        // the mantel piece is two blocks wide
        g.level.m_7731_(FLOOR, Blocks.f_50069_.m_49966_(), 3);
        BlockState mantel = place(g, EventContent.MANTEL_PIECE.get().m_5456_(), FLOOR, Direction.UP);
        var box = mantel.m_60651_(g.level, ON, CollisionContext.m_82749_()).m_83215_();
        // The collision box spans 2.0 along x or z, whichever is wider.
        assertEquals(2.0, Math.max(box.f_82291_ - box.f_82288_, box.f_82293_ - box.f_82290_), 1e-6);
    }

    @Test
    void grandChair()
    {
        Game g = game();
        Item chair = EventContent.GRAND_CHAIR.get().m_5456_();
        // Placing sets BOTTOM at ON and TOP above it.
        assertEquals(BlockPart.BOTTOM, place(g, chair, FLOOR, Direction.UP).m_61143_(GrandChairBlock.PART));
        assertEquals(BlockPart.TOP, at(g, ON.m_7494_()).m_61143_(GrandChairBlock.PART));
        hold(g, ItemStack.f_41583_);
        // An empty-hand click on the top half seats the player; the seat entity sits at ON's y +
        // 0.375 and x + 0.5.
        g.rightClick(ON.m_7494_(), Direction.NORTH);
        assertNotNull(g.player.m_20202_());
        assertEquals(ON.m_123342_() + 0.375, g.player.m_20202_().m_20186_(), 1e-6);
        assertEquals(ON.m_123341_() + 0.5, g.player.m_20202_().m_20185_(), 1e-6);
        // Dismount first so breaking the chair is not affected by the rider.
        g.player.m_8127_();
        // Breaking the top turns the bottom to air and drops one chair.
        g.breakBlock(ON.m_7494_());
        assertTrue(at(g, ON).m_60795_(), "the bottom alone becomes air");
        assertEquals(1, count(drops(g), chair));
        place(g, chair, FLOOR, Direction.UP);
        // Breaking the bottom clears the top; the total becomes 2, so only one item per chair.
        g.breakBlock(ON);
        assertTrue(at(g, ON.m_7494_()).m_60795_());
        assertEquals(2, count(drops(g), chair), "only the bottom drops");
        // sneaking passes; creative breaking of the top takes the bottom without drops
        place(g, chair, FLOOR, Direction.UP);
        g.player.m_20260_(true);
        hold(g, ItemStack.f_41583_);
        // With m_20260_ true the click seats no one.
        g.rightClick(ON, Direction.NORTH);
        assertNull(g.player.m_20202_());
        g.player.m_150110_().f_35937_ = true;
        // In creative, breaking the top also clears the bottom and the drop total stays 2.
        g.breakBlock(ON.m_7494_());
        assertTrue(at(g, ON).m_60795_());
        assertEquals(2, count(drops(g), chair));
    }

    @Test
    void cuttingKeepsTheTool()
    {
        Game g = game();
        Item bread = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "bread"));
        TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        ItemStack knife = new ItemStack(LegacyItems.KNIFE.get());
        // Damage starts at 98 so one craft brings it to 99 and the second craft breaks the knife.
        knife.m_41721_(98);
        grid.m_6836_(0, knife);
        // Two bread in slot 4 allow two crafts of 6 each.
        grid.m_6836_(4, item(bread, 2));
        var recipe = g.level.m_7465_().m_44015_(RecipeType.CRAFTING, grid, g.level).orElseThrow();
        assertInstanceOf(CuttingShapelessRecipe.class, recipe);
        // The client's recipe manager must resolve the same recipe type, read back from its
        // network form.
        assertInstanceOf(CuttingShapelessRecipe.class, g.clientLevel.m_7465_().m_44015_(RecipeType.CRAFTING, grid, g.clientLevel).orElseThrow(), "read back from the network form");
        ItemStack result = recipe.m_5874_(grid, g.level.m_9598_());
        assertEquals(6, result.m_41613_());
        ResultSlot slot = new ResultSlot(g.player, grid, new SimpleContainer(1), 0, 0, 0);
        // Taking the result wears the knife by one and uses one bread.
        slot.m_142406_(g.player, result);
        assertEquals(99, grid.m_8020_(0).m_41773_(), "the knife stays, worn by one");
        assertEquals(1, grid.m_8020_(4).m_41613_());
        // A second take breaks the knife and empties the grid: no knife and no bread left.
        slot.m_142406_(g.player, result);
        assertTrue(grid.m_8020_(0).m_41619_(), "a knife that breaks is gone");
        assertTrue(grid.m_8020_(4).m_41619_());
    }
}
