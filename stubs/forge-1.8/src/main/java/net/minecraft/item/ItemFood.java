// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Food eaten in 32 ticks while the player is hungry; adds its amount to the food level (at most 20). */
public class ItemFood extends Item {
    private final int amount;

    public ItemFood(int amount, boolean isWolfFood) { this.amount = amount; }

    @Override public int func_77626_a(ItemStack stack) { return 32; }

    @Override public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_71024_bL().func_75116_a() < 20) player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    @Override public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        if (!player.field_71075_bZ.field_75098_d) --stack.field_77994_a;
        player.func_71024_bL().func_75114_a(Math.min(20, player.func_71024_bL().func_75116_a() + amount));
        return stack;
    }
}
