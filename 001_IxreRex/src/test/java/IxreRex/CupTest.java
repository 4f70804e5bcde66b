/*
 * Tests the cup chain on the fresh game that Game boots, using p as the server-side player. The
 * chain runs from clay to cup, through water, milk and boiling, to brewed teas, cocoa drinks and
 * filled thermoses. Crafting and smelting go through Recipes, with grids built by grid, which pads
 * the given cells with nulls to nine. Results are read from the held stack, inventory counts,
 * stats and the server's entity list, where the newest drop is the last entry.
 */
package IxreRex;

import static IxreRex.FTea.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.BlockPos;
import org.junit.jupiter.api.Test;
import standin.Recipes;

class CupTest extends Game {
    static final BlockPos BELOW = new BlockPos(0, 0, 0);

    @Test void makeATeaCup() {
        Item clay = Items.field_151119_aD;
        // Clay sits in cells 3, 5 and 7 of the nine-cell grid, so the cup recipe is checked with
        // exactly that layout.
        ItemStack[] g = grid(null, null, null, s(clay), null, s(clay), null, s(clay));
        ItemStack cup = Recipes.craft(p, g);
        assertEquals(clayCup, cup.func_77973_b());
        // Crafting consumes its inputs, so every cell of the grid is null afterwards.
        assertArrayEquals(new ItemStack[9], g);
        ItemStack burned = Recipes.smelt(p, cup);
        assertEquals(burnedCup, burned.func_77973_b());
        // The player starts with no experience, so the 0.3 comes from smelting the clay cup alone.
        assertEquals(0.3f, p.experience, 1e-6);
        // The same item is tried with two metadata values: 14 gives no recipe and 15 gives the tea
        // cup.
        assertNull(Recipes.craft(p, grid(burned, new ItemStack(Items.field_151100_aR, 1, 14))));
        assertEquals(teaCup, Recipes.craft(p, grid(burned, new ItemStack(Items.field_151100_aR, 1, 15))).func_77973_b());
    }

    /**
     * With pitch 90 the player looks straight down at the water block below.
     */
    @Test void fillATeaCupAtWater() {
        server.setBlock(BELOW, Blocks.water);
        p.pitch = 90;
        hold(p, s(teaCup, 2));
        p.rightClick();
        assertEquals(1, p.func_71045_bC().field_77994_a);
        // One cup of the two is filled, and the water goes into the inventory while the remaining
        // cup stays held.
        assertEquals(1, p.field_71071_by.count(water));
        // The per-item use stat for the tea cup counts one fill.
        assertEquals(1, p.stat(StatList.field_75929_E[Item.func_150891_b(teaCup)]));
        // The second click fills the last cup, so the held slot now holds the water and the
        // inventory counts two.
        p.rightClick();
        assertEquals(water, p.func_71045_bC().func_77973_b());
        assertEquals(2, p.field_71071_by.count(water));
    }

    /**
     * With every main slot full of stone, the filled water has nowhere to go and appears as an
     * item entity in the server world.
     */
    @Test void fullInventoryDropsTheWater() {
        server.setBlock(BELOW, Blocks.water);
        p.pitch = 90;
        fillInventory(p);
        hold(p, s(teaCup, 2));
        p.rightClick();
        assertEquals(1, p.func_71045_bC().field_77994_a);
        EntityItem drop = (EntityItem) server.entities.get(server.entities.size() - 1);
        assertEquals(water, drop.stack.func_77973_b());
    }

    /**
     * Each click fails for a different reason, and the closing asserts check that none of them
     * used a cup or made water.
     */
    @Test void noFillWithoutReachableEditableWater() {
        hold(p, s(teaCup, 2));
        p.pitch = -90;
        server.setBlock(BELOW, Blocks.water);
        p.rightClick(); // looks at the sky: the ray trace misses
        p.pitch = 90;
        server.setBlock(BELOW, Blocks.stone);
        p.rightClick(); // a solid block
        server.setBlock(BELOW, Blocks.water);
        p.field_71075_bZ.allowEdit = false;
        p.rightClick(); // may not edit
        p.field_71075_bZ.allowEdit = true;
        // A border of 0 leaves even the block below outside it.
        server.border = 0;
        p.rightClick(); // outside the world border
        assertEquals(2, p.func_71045_bC().field_77994_a);
        assertEquals(0, p.field_71071_by.count(water));
    }

    @Test void milkACowIntoTeaCups() {
        hold(p, s(teaCup, 5));
        // Interacting with a dropped item entity neither uses nor changes the held cups.
        p.interactWith(new EntityItem(server, 0, 0, 0, s(teaCup)));
        assertEquals(5, p.func_71045_bC().field_77994_a);
        // The cow takes one cup from the stack of five and gives one milk.
        p.interactWith(new EntityCow(server));
        assertEquals(4, p.func_71045_bC().field_77994_a);
        assertEquals(1, p.field_71071_by.count(milk));
    }

    @Test void boilWaterAndMilk() {
        ItemStack boiled = Recipes.smelt(p, s(milk));
        assertEquals(boiledMilk, boiled.func_77973_b());
        // Boiling milk does not count towards the prepared stat.
        assertEquals(0, p.stat(prepared));
        boiled = Recipes.smelt(p, s(water));
        assertEquals(boiledWater, boiled.func_77973_b());
        // 0.5 is the experience from both smeltings together.
        assertEquals(0.5f, p.experience, 1e-6);
        assertEquals(1, p.stat(prepared));
    }

    /**
     * Metadata 3 of the dye item alone crafts four cocoa powder; the crumpet takes three items
     * across cells 0 to 2.
     */
    @Test void cocoaPowderAndCrumpet() {
        ItemStack powder = Recipes.craft(p, grid(new ItemStack(Items.field_151100_aR, 1, 3)));
        assertEquals(cocoaPowder, powder.func_77973_b());
        assertEquals(4, powder.field_77994_a);
        ItemStack crumpetStack = Recipes.craft(p, grid(s(Items.field_151015_O), s(Items.field_151117_aB), s(Items.field_151110_aK)));
        assertEquals(crumpet, crumpetStack.func_77973_b());
        p.func_71024_bL().func_75114_a(10);
        hold(p, crumpetStack);
        // Eating the single crumpet empties the held slot, so use returns null, and food rises
        // from 10 to 16.
        assertNull(use(p));
        assertEquals(16, p.func_71024_bL().func_75116_a());
    }

    @Test void brewTeasAndDrinks() {
        Map<ItemStack, Item> teas = Map.of(new ItemStack(Blocks.field_150398_cm, 1, 4), roseTea, new ItemStack(Blocks.field_150327_N), dandelionTea,
            new ItemStack(Blocks.field_150328_O, 1, 8), daisyTea, new ItemStack(Blocks.field_150362_t), bushTea,
            new ItemStack(Blocks.field_150328_O, 1, 2), alliumTea, new ItemStack(Blocks.field_150398_cm, 1, 1), lilacTea,
            new ItemStack(Blocks.field_150328_O, 1, 1), orchidTea, new ItemStack(Items.field_151100_aR, 1, 2), cactusTea,
            new ItemStack(Blocks.field_150392_bi), lilypadTea);
        // Each plant, placed beside boiled water in cell 1, brews its own tea.
        teas.forEach((plant, tea) -> assertEquals(tea, Recipes.craft(p, grid(s(boiledWater), plant)).func_77973_b()));
        assertEquals(cocoaDrink, Recipes.craft(p, grid(s(Items.field_151102_aT), s(boiledWater), s(cocoaPowder))).func_77973_b());
        assertEquals(chocoMilk, Recipes.craft(p, grid(s(cocoaPowder), s(boiledMilk), s(cocoaPowder))).func_77973_b());
        // Only the metadata-0 leaves in the map brew bush tea.
        assertNull(Recipes.craft(p, grid(new ItemStack(Blocks.field_150362_t, 1, 1), s(boiledWater)))); // leaves other than oak
        assertNull(Recipes.craft(p, grid(s(cocoaPowder), s(boiledMilk)))); // one powder short
    }

    @Test void makeAndFillAThermosRefundingCups() {
        ItemStack iron = s(Items.field_151042_j, 3);
        // The thermos takes three-iron stacks in cells 3, 5 and 7, with another item in cell 4.
        assertEquals(thermos, Recipes.craft(p, grid(null, null, null, iron, s(Items.field_151069_bo), iron, null, iron)).func_77973_b());
        Item[][] fills = {{roseTea, therm_roseTea}, {dandelionTea, therm_dandelionTea}, {daisyTea, therm_daisyTea}, {bushTea, therm_bushTea},
            {alliumTea, therm_alliumTea}, {lilacTea, therm_lilacTea}, {orchidTea, therm_orchidTea}, {chocoMilk, therm_chocoMilk},
            {cocoaDrink, therm_cocoaDrink}, {cactusTea, therm_cactusTea}, {lilypadTea, therm_lilypadTea}};
        for (int i = 0; i < fills.length; i++) {
            Item cup = fills[i][0];
            ItemStack filled = Recipes.craft(p, grid(s(cup), s(thermos), s(cup), s(cup)));
            assertEquals(fills[i][1], filled.func_77973_b());
            // substring(5) drops the five-character "item." prefix, so a cup named item.x gives a
            // thermos named item.therm_x.
            assertEquals("item.therm_" + cup.getUnlocalizedName().substring(5), filled.func_77973_b().getUnlocalizedName());
            // Each fill hands back three empty tea cups, so after the eleventh fill (i = 10) the
            // inventory holds 33.
            assertEquals(3 * (i + 1), p.field_71071_by.count(teaCup));
        }
        fillInventory(p);
        // The thermos also fills from cell 0, with the cups after it.
        assertEquals(therm_roseTea, Recipes.craft(p, grid(s(thermos), s(roseTea), s(roseTea), s(roseTea))).func_77973_b());
        assertEquals(3, ((EntityItem) server.entities.get(server.entities.size() - 1)).stack.field_77994_a); // no room: the cups are dropped
    }
}
