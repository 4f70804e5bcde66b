// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * The crafting and smelting tables. An ingredient given as an Item wants metadata 0, as a Block any metadata
 * (WILDCARD), as an ItemStack its own metadata.
 */
public final class Recipes {
    public static final int WILDCARD = 32767;

    /** Shaped: a width x rows pattern, null for an empty cell. Shapeless: width 0, the ingredients in any cells. */
    public record Crafting(ItemStack output, int width, List<ItemStack> input) {
        @Override public String toString() { return output + (width > 0 ? " <- shaped " : " <- shapeless ") + input; }
    }

    public record Smelting(ItemStack input, ItemStack output, float xp) {
        @Override public String toString() { return input + " -> " + output + " (" + xp + " xp)"; }
    }

    public static final List<Crafting> crafting = new ArrayList<>();
    public static final List<Smelting> smelting = new ArrayList<>();

    private Recipes() {}

    /** Pattern rows first, then pairs of key character and ingredient. */
    public static void addShaped(ItemStack output, Object... params) {
        int rows = 0;
        while (params[rows] instanceof String) rows++;
        Map<Character, ItemStack> keys = new HashMap<>();
        for (int i = rows; i < params.length; i += 2) keys.put((Character) params[i], ingredient(params[i + 1]));
        List<ItemStack> input = new ArrayList<>();
        for (int r = 0; r < rows; r++) for (char c : ((String) params[r]).toCharArray()) input.add(keys.get(c));
        crafting.add(new Crafting(output, ((String) params[0]).length(), input));
    }

    public static void addShapeless(ItemStack output, Object... params) {
        crafting.add(new Crafting(output, 0, Arrays.stream(params).map(Recipes::ingredient).toList()));
    }

    private static ItemStack ingredient(Object o) {
        return o instanceof Item i ? new ItemStack(i) : o instanceof Block b ? new ItemStack(b, 1, WILDCARD) : (ItemStack) o;
    }

    private static boolean fits(ItemStack want, ItemStack got) {
        if (want == null || got == null) return want == got;
        return want.func_77973_b() == got.func_77973_b() && (want.getItemDamage() == WILDCARD || want.getItemDamage() == got.getItemDamage());
    }

    /** The 3x3 grid (index row * 3 + column, null for empty) against a recipe; a shaped pattern may sit anywhere and be mirrored. */
    private static boolean matches(Crafting r, ItemStack[] grid) {
        if (r.width == 0) {
            List<ItemStack> left = new ArrayList<>(r.input);
            for (ItemStack s : grid) {
                if (s == null) continue;
                Optional<ItemStack> want = left.stream().filter(w -> fits(w, s)).findFirst();
                if (want.isEmpty()) return false;
                left.remove(want.get());
            }
            return left.isEmpty();
        }
        int w = r.width, h = r.input.size() / w;
        for (int ox = 0; ox <= 3 - w; ox++) for (int oy = 0; oy <= 3 - h; oy++) for (int mirror = 0; mirror < 2; mirror++) {
            boolean ok = true;
            for (int i = 0; i < 9 && ok; i++) {
                int px = i % 3 - ox, py = i / 3 - oy;
                boolean inside = px >= 0 && px < w && py >= 0 && py < h;
                ok = fits(inside ? r.input.get(py * w + (mirror == 1 ? w - 1 - px : px)) : null, grid[i]);
            }
            if (ok) return true;
        }
        return false;
    }

    /** Takes the result out of a crafting grid: ItemCraftedEvent on the FML bus, one of each ingredient used. Null if nothing matches. */
    public static ItemStack craft(EntityPlayer player, ItemStack... grid) {
        for (Crafting r : crafting) {
            if (!matches(r, grid)) continue;
            ItemStack out = r.output.copy();
            FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(player, out));
            for (int i = 0; i < grid.length; i++) if (grid[i] != null && --grid[i].field_77994_a <= 0) grid[i] = null;
            return out;
        }
        return null;
    }

    /** Smelts one of the input and the player takes the result from the furnace: xp, ItemSmeltedEvent on the FML bus. Null if it does not smelt. */
    public static ItemStack smelt(EntityPlayer player, ItemStack input) {
        for (Smelting s : smelting) {
            if (!fits(s.input, input)) continue;
            input.field_77994_a--;
            ItemStack out = s.output.copy();
            player.experience += s.xp;
            FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemSmeltedEvent(player, out));
            return out;
        }
        return null;
    }
}
