/*
 * A drink item: func_77659_a starts use by passing the stack and the 16 from func_77626_a to the
 * player, then func_77654_b takes one drink, adds foodAmount to the value read by func_75116_a,
 * and gives back a tea cup once the stack is empty.
 */
package IxreRex;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class NormalDrink extends Item {

    int foodAmount;

    public NormalDrink(int food) {
        this.func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78039_h);
        foodAmount = food;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        // The count drops only when field_75098_d is false, so with that flag set the drink is
        // never used up.
        if (!player.field_71075_bZ.field_75098_d) {
            --stack.field_77994_a;
        }

        if (!world.field_72995_K){
            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + foodAmount);
        }
        // An empty cup is left once the drink is used up
        return stack.field_77994_a <= 0 ? new ItemStack(FTea.teaCup) : stack;
    }

    public int func_77626_a(ItemStack stack) {
        return 16;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.DRINK;
    }

    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
        player.func_71008_a(itemstack, this.func_77626_a(itemstack));
        return itemstack;
    }
}
