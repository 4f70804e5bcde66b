/*
 * Checks what booting FTea registers and how its config reaches the drinks. Boot order, counts of
 * items, recipes, stats and event handlers are checked on both a client and a dedicated server.
 * The tests also cover editing the generated config file and booting again, creative tab contents,
 * stack limits and inventory models. Each test starts from the fresh game that Game boots in a
 * temporary run directory.
 */
package IxreRex;

import static IxreRex.FTea.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.stats.StatList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import standin.Recipes;

class LoadTest extends Game {
    @Test void loadRegistersEverything() {
        // preInit runs before load.
        assertEquals(List.of("FMLPreInitializationEvent -> IxreRex.FTea.preInit", "FMLInitializationEvent -> IxreRex.FTea.load"), game.events);
        assertEquals(32, game.items().size());
        assertEquals("ftea:chocoMilk", chocoMilk.getRegistryName());
        assertEquals(27, Recipes.crafting.size());
        assertEquals(3, Recipes.smelting.size());
        assertEquals(List.of(prepared, mess), StatList.registered);
        List<String> fml = FMLCommonHandler.instance().bus().handlers();
        assertEquals(12, fml.size());
        assertTrue(fml.contains("CraftingHandler.onSmelting(ItemSmeltedEvent)"));
        // Only one handler sits on the Forge bus; the other twelve are on the FML bus.
        assertEquals(List.of("EntityInteract.onEntityInteract(EntityInteractEvent)"), MinecraftForge.EVENT_BUS.handlers());
    }

    @Test void loadOnADedicatedServer() {
        // Boots again into the same temporary directory as a server, which must register the same
        // items, stats and handlers as the client.
        game = Launcher.boot(new File("target/classes"), run.toFile(), Side.SERVER);
        assertEquals(32, game.items().size());
        assertEquals(List.of(prepared, mess), StatList.registered);
        assertEquals(12, FMLCommonHandler.instance().bus().handlers().size());
    }

    @Test void configStrengthsReachTheDrinks() throws Exception {
        Path cfg = run.resolve("config/ftea.cfg");
        String text = Files.readString(cfg);
        assertTrue(text.contains("\"Effects strength\" {\n    # NOTICE: Make sure the strength is supported by the potion effect!"));
        // Eleven entries at the default strength of 1 give twelve pieces when split.
        assertEquals(11, text.split("strength\"=1\n").length - 1);
        Files.writeString(cfg, text.replace("Rose Tea (Resistance) strength\"=1", "Rose Tea (Resistance) strength\"=3"));
        // Booting again reads the edited file.
        boot();
        for (Item tea : new Item[] {roseTea, therm_roseTea}) {
            hold(p, s(tea));
            use(p);
            // Strength 3 becomes amplifier 2 for both the cup and the thermos, and the tooltip
            // shows level 3.
            assertEquals(2, p.effect(11).getAmplifier());
            assertEquals(List.of("\u00a79Resistance 3 (1 min)"), tooltip(tea));
        }
        hold(p, s(daisyTea));
        use(p);
        // The other drinks keep strength 1, which is amplifier 0.
        assertEquals(0, p.effect(5).getAmplifier());
        // Booting does not reset the edited value.
        assertTrue(Files.readString(cfg).contains("Rose Tea (Resistance) strength\"=3"));
    }

    @Test void creativeTabsAndStackSizes() {
        assertEquals(Set.of(thermos, clayCup, burnedCup, teaCup, boiledWater), listed(CreativeTabs.field_78026_f));
        Set<Item> food = listed(CreativeTabs.field_78039_h);
        // Five items in the first tab plus these 27 make up all 32 items.
        assertEquals(27, food.size());
        assertTrue(food.containsAll(List.of(cocoaPowder, crumpet, water, milk, boiledMilk, chocoMilk, therm_chocoMilk, lilypadTea)));
        for (Item i : game.items()) {
            // Stack limits: thermos 16, every drink 1, everything else 64.
            int size = i == thermos ? 16 : i instanceof DrinkWithPotion || i instanceof NormalDrink ? 1 : 64;
            assertEquals(size, i.getItemStackLimit(), i.toString());
        }
    }

    private static Set<Item> listed(CreativeTabs tab) {
        return tab.listItems().stream().map(st -> st.func_77973_b()).collect(Collectors.toSet());
    }

    @Test void everyItemHasItsInventoryModel() {
        var mesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
        // One model per item, each named by its registry name with "#inventory".
        assertEquals(32, mesher.models.size());
        for (Item i : game.items()) assertEquals(i.getRegistryName() + "#inventory", mesher.models.get(i).get(0).toString());
    }
}
