/*
 * Tests drinking: each drink's potion effect, duration and food on both sides, tooltips, the
 * thermos's three uses, water, milk, boiled milk, and creative use. Every drink goes through
 * Game.use, which right-clicks and then ticks until the use ends, returning what is held. p plays
 * in the server world and c in the client world.
 */
package IxreRex;

import static IxreRex.FTea.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import org.junit.jupiter.api.Test;

class DrinkTest extends Game {
    /** Drink, potion id, ticks, food. */
    static final Object[][] TEAS = {{"cocoaDrink", 3, 2400, 4}, {"roseTea", 11, 1200, 2}, {"dandelionTea", 10, 100, 2}, {"daisyTea", 5, 1200, 2},
        {"bushTea", 9, 200, 4}, {"alliumTea", 15, 200, 4}, {"lilacTea", 14, 600, 4}, {"orchidTea", 2, 200, 4}, {"chocoMilk", 1, 2400, 4},
        {"cactusTea", 12, 2400, 2}, {"lilypadTea", 13, 2400, 2}};

    /**
     * Reads the public static field of FTea named by the string; a misspelled name fails with
     * NoSuchFieldException.
     */
    static Item item(Object name) throws ReflectiveOperationException { return (Item) FTea.class.getField((String) name).get(null); }

    @Test void drinkATeaForItsEffect() throws Exception {
        for (Object[] t : TEAS) {
            for (EntityPlayer player : new EntityPlayer[] {p, c}) {
                // Food starts at 0 so that the food value in each row can be read off directly.
                player.func_71024_bL().func_75114_a(0);
                hold(player, s(item(t[0])));
                // Finishing a cup drink leaves an empty tea cup in hand.
                assertEquals(teaCup, use(player).func_77973_b());
                PotionEffect e = player.effect((Integer) t[1]);
                assertEquals(t[2], e.getDuration());
                assertEquals(0, e.getAmplifier());
                // Only the server-side player gains the row's food; the client-side player stays
                // at 0.
                assertEquals(player == p ? t[3] : 0, player.func_71024_bL().func_75116_a());
            }
        }
        assertEquals(1, p.stat(mess));
        assertEquals(1, c.stat(mess));
    }

    @Test void drinkTooltips() {
        // Durations show as minutes or seconds at 20 ticks per second, e.g. 2400 ticks is 2 min
        // and 100 is 5 sec, and the level shown is amplifier plus one.
        assertEquals(List.of("\u00a79Haste 1 (2 min)"), tooltip(cocoaDrink));
        assertEquals(List.of("\u00a79Regeneration 1 (5 sec)"), tooltip(therm_dandelionTea));
        assertEquals(List.of("\u00a7oRemoves Posion effect"), tooltip(milk));
        assertEquals(List.of("\u00a7oRemoves all bad effects"), tooltip(boiledMilk));
    }

    @Test void aThermosGivesThreeDrinks() {
        p.func_71024_bL().func_75114_a(0);
        ItemStack therm = s(therm_bushTea);
        hold(p, therm);
        // The first two drinks keep the same stack in hand and raise its damage to 1, then 2.
        for (int damage = 1; damage <= 2; damage++) {
            assertSame(therm, use(p));
            assertEquals(damage, therm.getItemDamage());
        }
        // The third drink returns the empty thermos.
        assertEquals(thermos, use(p).func_77973_b());
        // Three drinks at bush tea's 4 food each give 12.
        assertEquals(12, p.func_71024_bL().func_75116_a());
        assertEquals(200, p.effect(9).getDuration());
        assertEquals(3, p.stat(mess));
    }

    @Test void drinkWater() {
        p.func_71024_bL().func_75114_a(5);
        hold(p, s(water));
        assertEquals(teaCup, use(p).func_77973_b());
        // Water adds 1 food: 5 becomes 6.
        assertEquals(6, p.func_71024_bL().func_75116_a());
        hold(c, s(water));
        assertEquals(teaCup, use(c).func_77973_b());
        assertEquals(20, c.func_71024_bL().func_75116_a()); // food changes only on the server world, which the client follows
    }

    @Test void drinkMilk() {
        p.func_71024_bL().func_75114_a(5);
        p.func_70690_d(new PotionEffect(19, 200, 0));
        p.func_70690_d(new PotionEffect(2, 200, 0));
        hold(p, s(milk));
        assertEquals(teaCup, use(p).func_77973_b());
        // Milk adds 2 food and removes effect 19 but keeps effect 2.
        assertEquals(7, p.func_71024_bL().func_75116_a());
        assertNull(p.effect(19));
        assertNotNull(p.effect(2));
    }

    @Test void drinkBoiledMilk() {
        p.func_71024_bL().func_75114_a(5);
        for (int id : new int[] {19, 2, 1, 15}) p.func_70690_d(new PotionEffect(id, 200, 0));
        hold(p, s(boiledMilk));
        assertEquals(teaCup, use(p).func_77973_b());
        assertEquals(9, p.func_71024_bL().func_75116_a());
        // Boiled milk adds 4 food and removes effects 19, 2 and 15, leaving only id 1.
        assertEquals(List.of(1), p.func_70651_bq().stream().map(PotionEffect::func_76456_a).toList());
    }

    @Test void creativeDrinksKeepTheirItem() {
        c.field_71075_bZ.field_75098_d = true;
        for (Item drink : new Item[] {roseTea, therm_roseTea, water, milk, boiledMilk}) {
            ItemStack stack = s(drink);
            hold(c, stack);
            // In creative mode the same stack stays in hand, with its count and damage unchanged.
            assertSame(stack, use(c));
            assertEquals(1, stack.field_77994_a);
            assertEquals(0, stack.getItemDamage());
        }
        // Rose tea's effect, id 11 in TEAS, still applies in creative mode.
        assertEquals(11, c.effect(11).func_76456_a());
    }
}
