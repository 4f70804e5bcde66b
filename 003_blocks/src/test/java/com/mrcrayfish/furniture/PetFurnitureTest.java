/*
 * Plays the pet furniture inside a booted game: each test gets a fresh server world with a player
 * south of POS, places blocks by clicking the top of the block below POS, then clicks POS with a
 * held stack and ticks the world. Assertions read block states, stack counts, conserve cans in the
 * inventory and the ordered sounds the world recorded. The helpers share the world and player
 * fields, so join() must run again before a second placement at POS in the same test.
 */
package com.mrcrayfish.furniture;

import static com.mrcrayfish.furniture.init.FurnitureBlocks.*;
import static com.mrcrayfish.furniture.init.FurnitureItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mrcrayfish.furniture.blocks.BlockFoodDispenser;
import com.mrcrayfish.furniture.init.FurnitureSounds;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** Plays the pet furniture through the 1.12.2 stand-in: the player stands south of POS. */
class PetFurnitureTest
{
    static final BlockPos POS = new BlockPos(0, 64, 0);
    World world;
    EntityPlayer player;

    @BeforeAll
    static void boot() throws Exception
    {
        // Booting once per class loads the mod from the compiled classes;
        // loadRegistersBlocksItemsAndSounds boots again only to read the load log.
        Launcher.boot("target/classes");
    }

    @BeforeEach
    void join()
    {
        // A fresh world and player for each test keep blocks, entities and recorded sounds from
        // leaking between tests.
        world = Launcher.world(false);
        player = Launcher.player(world, 0.5, 3.5, 180);
    }

    IBlockState place(Block block, float yaw)
    {
        // The yaw is set before placing because the block faces back toward the player: yaw 90
        // looks west and gives EAST, 180 gives SOUTH and 270 gives WEST.
        player.rotationYaw = yaw;
        player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(block));
        assertTrue(Launcher.rightClick(player, POS.down(), EnumFacing.UP));
        return world.getBlockState(POS);
    }

    ItemStack hold(Item item, int count)
    {
        // Hands back the very stack put in hand, so a test can watch the count the block takes
        // from it.
        ItemStack stack = new ItemStack(item, count);
        player.setHeldItem(EnumHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * The south face is the one a player standing south of POS looks at.
     */
    boolean click() { return Launcher.rightClick(player, POS, EnumFacing.SOUTH); }

    int level(IBlockState state) { return state.func_177229_b(BlockFoodDispenser.LEVEL); }

    int cans()
    {
        // Sums conserve cans over every main inventory slot, so a can landing in any slot is
        // counted.
        return Arrays.stream(player.field_71071_by.mainInventory).filter(s -> s.func_77973_b() == CONSERVE_CAN).mapToInt(ItemStack::getCount).sum();
    }

    List<SoundEvent> sounds() { return world.sounds.stream().map(World.PlayedSound::sound).toList(); }

    <T extends EntityLivingBase> T hurt(T pet, double x, double z, float health)
    {
        // Spawns on the ground at y 64 with health below the maximum, so the pet counts as hurt; x
        // and z are absolute, and the block's centre column is at 0.5, 0.5.
        Launcher.spawn(pet, x, 64, z).setHealth(health);
        return pet;
    }

    @Test
    void loadRegistersBlocksItemsAndSounds() throws Exception
    {
        // Booting again returns the load log; its lines are joined so one contains check covers
        // all of them.
        String log = String.join("\n", Launcher.boot("target/classes"));
        assertTrue(log.contains("constructed com.mrcrayfish.furniture.PetFurniture"), log);
        // Blocks register in FurnitureBlocks field order, and the three block items come before
        // the three plain items.
        assertEquals(List.of("cfm:food_dispenser", "cfm:food_dispenser_cat", "cfm:litter_box"), Launcher.BLOCKS.getKeys().stream().map(String::valueOf).toList());
        assertEquals(List.of("cfm:food_dispenser", "cfm:food_dispenser_cat", "cfm:litter_box", "cfm:dog_food", "cfm:cat_food", "cfm:conserve_can"),
                Launcher.ITEMS.getKeys().stream().map(String::valueOf).toList());
        assertSame(FurnitureSounds.fart, Launcher.SOUNDS.getValue(new ResourceLocation("cfm:fart")));
        assertEquals(3, Launcher.SOUNDS.getKeys().size());
        // assertSame demands that each block's item carry the very registry name object of its
        // block, not just an equal one.
        for(Block block : Launcher.BLOCKS.getValuesCollection())
            assertSame(block.getRegistryName(), Item.getItemFromBlock(block).getRegistryName());
    }

    @Test
    void placedBlocksFaceThePlayer()
    {
        IBlockState dispenser = place(FOOD_DISPENSER, 90);
        // Yaw 90 looks west, so the dispenser faces EAST; it starts at level 0, and the metal
        // place sound is the first sound heard.
        assertEquals(EnumFacing.EAST, dispenser.func_177229_b(BlockHorizontal.field_185512_D));
        assertEquals(0, level(dispenser));
        assertEquals(SoundType.field_185852_e.placeSound, sounds().get(0));
        // Placing uses up the one-block stack.
        assertTrue(player.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());

        join();
        assertEquals(EnumFacing.SOUTH, place(LITTER_BOX, 180).func_177229_b(BlockHorizontal.field_185512_D));
    }

    @Test
    void dogFoodFillsTheDispenserAndAFullOneRefuses()
    {
        place(FOOD_DISPENSER, 180);
        ItemStack food = hold(DOG_FOOD, 5);
        assertTrue(click());
        // One dog food fills an empty dispenser straight to level 3, costs one item and gives back
        // one conserve can.
        assertEquals(3, level(world.getBlockState(POS)));
        assertEquals(4, food.getCount());
        assertEquals(1, cans());
        assertEquals(FurnitureSounds.food_dispenser_fill, sounds().get(sounds().size() - 1));

        int heard = sounds().size();
        // A full dispenser refuses: the click returns false, and the stack, the can count and the
        // sound list stay unchanged.
        assertFalse(click());
        assertEquals(4, food.getCount());
        assertEquals(1, cans());
        assertEquals(heard, sounds().size());
    }

    @Test
    void catFoodMakesACatDispenserThatOnlyCatFoodRefills()
    {
        place(FOOD_DISPENSER, 90);
        ItemStack food = hold(CAT_FOOD, 3);
        assertTrue(click());
        IBlockState cat = world.getBlockState(POS);
        // Cat food swaps the block for FOOD_DISPENSER_CAT, keeps facing EAST and fills it to 3.
        assertSame(FOOD_DISPENSER_CAT, cat.getBlock());
        assertEquals(EnumFacing.EAST, cat.func_177229_b(BlockHorizontal.field_185512_D));
        assertEquals(3, level(cat));
        assertEquals(List.of(SoundType.field_185852_e.placeSound, FurnitureSounds.food_dispenser_fill), sounds());
        assertEquals(2, food.getCount());
        assertFalse(click());

        // Sets level 1 directly, so a refill can be tried without waiting for pets to eat.
        world.func_180501_a(POS, cat.func_177226_a(BlockFoodDispenser.LEVEL, 1), 3);
        hold(DOG_FOOD, 1);
        // The cat dispenser takes no dog food.
        assertFalse(click());
        // The earlier cat food stack goes back in hand and continues from 2.
        player.setHeldItem(EnumHand.MAIN_HAND, food);
        assertTrue(click());
        assertEquals(3, level(world.getBlockState(POS)));
        assertEquals(1, food.getCount());
        // Two cans in total: one from the first fill and one from this refill.
        assertEquals(2, cans());
        assertEquals(2, sounds().size(), "the cat refill plays no sound");
    }

    @Test
    void dispensersFeedHurtPetsInReachEvery20Ticks()
    {
        place(FOOD_DISPENSER, 180);
        hold(DOG_FOOD, 1);
        click();
        // Horizontal distances from the centre column are 1.5 for near, about 1.8 for close, 2.7
        // for far and 1.5 for the ocelot.
        EntityWolf near = hurt(new EntityWolf(world), 2.0, 0.5, 2), close = hurt(new EntityWolf(world), -1.0, 1.5, 3);
        EntityWolf far = hurt(new EntityWolf(world), 3.2, 0.5, 2);
        EntityOcelot ocelot = hurt(new EntityOcelot(world), 0.5, -1.0, 2);
        // Clearing drops the place and fill sounds, so only feeding sounds remain.
        world.sounds.clear();

        world.tick();
        // One tick feeds both reachable wolves 4 health each (2 to 6, 3 to 7) but lowers the level
        // by one only, from 3 to 2; far and the ocelot are left alone.
        assertEquals(6, near.func_110143_aJ());
        assertEquals(7, close.func_110143_aJ());
        assertEquals(2, far.func_110143_aJ());
        assertEquals(2, ocelot.func_110143_aJ());
        assertEquals(2, level(world.getBlockState(POS)));
        // Each fed pet gives an eating sound followed by the dispenser sound.
        assertEquals(List.of(SoundEvents.field_187537_bA, FurnitureSounds.food_dispenser_used, SoundEvents.field_187537_bA, FurnitureSounds.food_dispenser_used), sounds());
        // Wolves are fed at pitch 0.8, with the sound played at the pet.
        assertEquals(0.8F, world.sounds.get(0).pitch());
        assertEquals(near.func_180425_c(), world.sounds.get(0).pos());

        // The next feeding comes 20 ticks after the first, not sooner.
        world.tick(19);
        assertEquals(6, near.func_110143_aJ());
        world.tick();
        // Health stops at 8, the wild wolf's maximum: near goes from 6 to 8 and close from 7 to 8.
        assertEquals(8, near.func_110143_aJ());
        assertEquals(8, close.func_110143_aJ());
        assertEquals(1, level(world.getBlockState(POS)));
        world.tick(20);
        // With both reachable wolves at full health nothing is used; far and the ocelot are still
        // hurt but are not served.
        assertEquals(1, level(world.getBlockState(POS)), "nobody hurt, nothing used");

        hold(CAT_FOOD, 1);
        // Cat food on a dog dispenser at level 1 turns it into the cat one, and after one feeding
        // the level reads 2, one below full.
        click();
        // near is hurt again to show that the cat dispenser passes over wolves.
        near.setHealth(1);
        world.sounds.clear();
        world.tick();
        assertEquals(6, ocelot.func_110143_aJ());
        assertEquals(1, near.func_110143_aJ());
        assertEquals(1.2F, world.sounds.get(0).pitch());
        assertEquals(2, level(world.getBlockState(POS)));
    }

    @Test
    void stateSurvivesSavingAsMeta()
    {
        place(FOOD_DISPENSER, 90);
        hold(DOG_FOOD, 1);
        click();
        IBlockState state = world.getBlockState(POS);
        // EAST has horizontal index 3 in bits 0-1 and level 3 sits in bits 2-3, so 3 | 12 = 15;
        // reading 14 (binary 1110) back gives index 2, NORTH, and level 3.
        assertEquals(3 | 3 << 2, FOOD_DISPENSER.func_176201_c(state));
        assertEquals(EnumFacing.NORTH, FOOD_DISPENSER.func_176203_a(14).func_177229_b(BlockHorizontal.field_185512_D));
        assertEquals(3, level(FOOD_DISPENSER.func_176203_a(14)));

        World loaded = world.reload();
        // The reload gives the very same state object, because each property combination exists
        // once.
        assertSame(state, loaded.getBlockState(POS));
        // A wolf 1 block south of the centre with health 1 is fed on the loaded world's first
        // tick, reaching 5.
        EntityWolf wolf = hurt(new EntityWolf(loaded), 0.5, 1.5, 1);
        loaded.tick();
        assertEquals(5, wolf.func_110143_aJ(), "the pending update was saved too");

        join();
        IBlockState box = place(LITTER_BOX, 270);
        // The litter box keeps only FACING, so its meta is WEST's index, 1.
        assertEquals(EnumFacing.WEST.func_176736_b(), LITTER_BOX.func_176201_c(box));
        assertSame(box, world.reload().getBlockState(POS));
    }

    @Test
    void dispenserTooltipShowsInfoWithShift()
    {
        ItemStack stack = new ItemStack(FOOD_DISPENSER);
        // Without shift the tooltip is the general info key behind a section-sign formatting code;
        // with shift it is the dispenser's own key.
        assertEquals(List.of("\u00a7ecfm.info"), Launcher.tooltip(stack, false));
        assertEquals(List.of("cfm.food_dispenser.info"), Launcher.tooltip(stack, true));
    }

    @Test
    void catDispenserPicksAsTheDogOneAndIsNotListed()
    {
        place(FOOD_DISPENSER, 180);
        hold(CAT_FOOD, 1);
        click();
        // Picking the cat dispenser gives the plain dispenser's item.
        assertSame(Item.getItemFromBlock(FOOD_DISPENSER), Launcher.pickBlock(player, POS).func_77973_b());
        List<Item> listed = CreativeTabs.field_78031_c.listItems().stream().map(ItemStack::func_77973_b).toList();
        // The tab lists only the dispenser and the litter box, in that order; the cat dispenser is
        // absent.
        assertEquals(List.of(Item.getItemFromBlock(FOOD_DISPENSER), Item.getItemFromBlock(LITTER_BOX)), listed);
    }

    @Test
    void anOcelotOnTheLitterBoxFartsEvery200Ticks()
    {
        place(LITTER_BOX, 180);
        EntityOcelot ocelot = Launcher.spawn(new EntityOcelot(world), 0.5, 64, 0.5);
        EntityWolf wolf = Launcher.spawn(new EntityWolf(world), 0.5, 64, 0.5);
        // Both animals stand on the box, yet only one sound is heard per 200 ticks, so the wolf
        // adds none.
        Launcher.walkOnto(ocelot, POS);
        Launcher.walkOnto(wolf, POS);
        world.sounds.clear();
        // Silence lasts through tick 199; the sound comes on tick 200, placed at the box, and
        // again 200 ticks later.
        world.tick(199);
        assertTrue(world.sounds.isEmpty());
        world.tick();
        assertEquals(List.of(FurnitureSounds.fart), sounds());
        assertEquals(POS, world.sounds.get(0).pos());
        world.tick(200);
        assertEquals(2, sounds().size());

        // A client world holding the same box and a walking ocelot stays silent over 200 ticks.
        World client = Launcher.world(true);
        client.func_180501_a(POS, world.getBlockState(POS), 3);
        EntityOcelot seen = Launcher.spawn(new EntityOcelot(client), 0.5, 64, 0.5);
        Launcher.walkOnto(seen, POS);
        client.tick(200);
        assertTrue(client.sounds.isEmpty());
    }

    @Test
    void shapesAndRenderLayer()
    {
        // The cat dispenser's box is inset by 1/8 on both z sides for every facing, so the shape
        // does not turn with FACING.
        AxisAlignedBB inset = new AxisAlignedBB(0, 0, 0.125, 1, 1, 0.875);
        for(EnumFacing f : EnumFacing.horizontals())
        {
            IBlockState state = FOOD_DISPENSER_CAT.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, f);
            assertEquals(inset, state.getBlock().func_185496_a(state, world, POS));
        }
        // The top face reports UNDEFINED, and both dispensers render in the cutout layer.
        assertEquals(BlockFaceShape.UNDEFINED, FOOD_DISPENSER.func_193383_a(world, FOOD_DISPENSER.func_176223_P(), POS, EnumFacing.UP));
        assertEquals(BlockRenderLayer.CUTOUT, FOOD_DISPENSER.func_180664_k());
        assertEquals(BlockRenderLayer.CUTOUT, FOOD_DISPENSER_CAT.func_180664_k());

        IBlockState box = place(LITTER_BOX, 180);
        assertEquals(new AxisAlignedBB(0, 0, 0, 1, 0.3, 1), LITTER_BOX.func_185496_a(box, world, POS));
        EntityOcelot ocelot = Launcher.spawn(new EntityOcelot(world), 0.5, 64, 0.5);
        Launcher.walkOnto(ocelot, POS);
        // The litter box is 0.3 high, so a walking ocelot stands at 64.3.
        assertEquals(64.3, ocelot.posY, 1e-9);
        List<AxisAlignedBB> hits = new ArrayList<>();
        // A query box from 64.5 to 65 misses the 0.3-high collision box.
        LITTER_BOX.func_185477_a(box, world, POS, new AxisAlignedBB(0, 64.5, 0, 1, 65, 1), hits, ocelot, false);
        assertTrue(hits.isEmpty(), "nothing to bump into above 0.3");
    }

    @Test
    void creativeFillsUseNothingAndAFullInventoryDropsTheCan()
    {
        place(FOOD_DISPENSER, 180);
        ItemStack[] slots = player.field_71071_by.mainInventory;
        for(int i = 0; i < slots.length; i++)
            slots[i] = new ItemStack(DOG_FOOD, 64);
        // Every slot holds 64 dog food, so the can has no room; the creative click leaves slot 0
        // at 64, puts no can in the inventory and drops the can as the newest entity.
        player.creative = true;
        assertTrue(click());
        assertEquals(64, slots[0].getCount());
        assertEquals(0, cans());
        EntityItem dropped = (EntityItem) world.entities.get(world.entities.size() - 1);
        assertSame(CONSERVE_CAN, dropped.getItem().func_77973_b());
    }

    @Test
    void theClientSideTakesTheClickButChangesNothing()
    {
        // In a client world the click is accepted (true), but the block, the stack, the cans and
        // the sounds stay as they were.
        World client = Launcher.world(true);
        player = Launcher.player(client, 0.5, 3.5, 180);
        client.func_180501_a(POS, FOOD_DISPENSER.func_176223_P(), 3);
        ItemStack food = hold(CAT_FOOD, 2);
        assertTrue(click());
        assertSame(FOOD_DISPENSER.func_176223_P(), client.getBlockState(POS));
        assertEquals(2, food.getCount());
        assertEquals(0, cans());
        assertTrue(client.sounds.isEmpty());
    }

    @Test
    void anEmptyDispenserKeepsWaitingAndFeedsOnceRefilled()
    {
        place(FOOD_DISPENSER, 180);
        // A hurt wolf 1 block south of the centre waits at health 1 through 100 ticks while the
        // dispenser is empty.
        EntityWolf wolf = hurt(new EntityWolf(world), 0.5, 1.5, 1);
        world.tick(100);
        assertEquals(1, wolf.func_110143_aJ());
        hold(DOG_FOOD, 1);
        click();
        // After the refill, the next 20 ticks bring one feeding: health goes from 1 to 5 and the
        // level from 3 to 2.
        world.tick(20);
        assertEquals(5, wolf.func_110143_aJ());
        assertEquals(2, level(world.getBlockState(POS)));
    }
}
