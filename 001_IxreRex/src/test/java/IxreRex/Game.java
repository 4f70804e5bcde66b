package IxreRex;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import standin.Launcher;

/** Boots FTea through the stand-in launcher into a fresh game with a server-side and a client-side player. */
abstract class Game {
    @TempDir Path run;
    Launcher game;
    World server, client;
    EntityPlayer p, c;

    @BeforeEach void boot() {
        game = Launcher.boot(new File("target/classes"), run.toFile());
        server = game.world(false);
        client = game.world(true);
        p = game.player(server);
        c = game.player(client);
    }

    static ItemStack s(Item item, int n) { return new ItemStack(item, n); }

    static ItemStack s(Item item) { return new ItemStack(item); }

    static ItemStack[] grid(ItemStack... cells) { return Arrays.copyOf(cells, 9); }

    static void hold(EntityPlayer player, ItemStack stack) { player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack); }

    /** Right-clicks the held item and keeps using it until the use finishes; returns what is held then. */
    static ItemStack use(EntityPlayer player) {
        player.rightClick();
        while (player.itemInUse() != null) player.tick();
        return player.func_71045_bC();
    }

    List<String> tooltip(Item item) {
        List<String> lines = new ArrayList<>();
        item.func_77624_a(s(item), p, lines, false);
        return lines;
    }

    static void fillInventory(EntityPlayer player) { Arrays.fill(player.field_71071_by.main, new ItemStack(net.minecraft.init.Blocks.stone, 64, 0)); }
}
