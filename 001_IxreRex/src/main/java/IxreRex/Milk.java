package IxreRex;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * A drink item that also clears one potion effect when finished; it keeps its own copy of the food
 * amount passed to the parent.
 */
public class Milk extends NormalDrink {

    int foodAmount;

    public Milk(int food) { //Like a normal drink, but also removes the posion effect.
        super(food);
        this.func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78039_h);
        foodAmount = food;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        list.add(EnumChatFormatting.ITALIC + "Removes Posion effect");
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        if (!player.field_71075_bZ.field_75098_d) {
            --stack.field_77994_a;
        }

        // Food and effect changes run only on the server world, whose state the client follows.
        if (!world.field_72995_K) {
            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + foodAmount);
            player.func_82170_o(Potion.field_76436_u.func_76396_c());
        }
        // A finished stack is swapped for an empty cup, matching the parent drink.
        return stack.field_77994_a <= 0 ? new ItemStack(FTea.teaCup) : stack;
    }
}
