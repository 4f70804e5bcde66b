// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The player's 36 slots; slots 0-8 are the hotbar, field_70461_c the held one. */
public class InventoryPlayer {
    public final ItemStack[] main = new ItemStack[36];
    public int field_70461_c;

    public void func_70299_a(int slot, ItemStack stack) { main[slot] = stack; }

    /** Stores the stack, first onto stacks it fits, then into empty slots; what fits is taken from it. True when all of it fit. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) return false;
        for (ItemStack s : main) {
            if (s != null && s.canStackWith(stack)) {
                int n = Math.min(stack.field_77994_a, s.getMaxStackSize() - s.field_77994_a);
                s.field_77994_a += n;
                stack.field_77994_a -= n;
            }
        }
        for (int i = 0; i < main.length && stack.field_77994_a > 0; i++) {
            if (main[i] == null) {
                main[i] = stack.copy();
                main[i].field_77994_a = Math.min(stack.field_77994_a, stack.getMaxStackSize());
                stack.field_77994_a -= main[i].field_77994_a;
            }
        }
        return stack.field_77994_a == 0;
    }

    public int count(Item item) {
        return Arrays.stream(main).filter(Objects::nonNull).filter(s -> s.func_77973_b() == item).mapToInt(s -> s.field_77994_a).sum();
    }
}
