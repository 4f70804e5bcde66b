/*
 * Drinking this item adds foodAmount to the player's food level and strips every active effect
 * whose Potion entry passes func_76398_f. When the stack runs out, an empty tea cup replaces it.
 * It builds on NormalDrink and keeps its own copy of the food value for this step.
 */
package IxreRex;

import java.util.Iterator;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class BoiledMilk extends NormalDrink{
	int foodAmount;
	public BoiledMilk(int food) {
		super(food);
		func_77625_d(1);
		func_77637_a(CreativeTabs.field_78039_h);
		foodAmount = food;
	}
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		list.add(EnumChatFormatting.ITALIC + "Removes all bad effects");
	}
	
	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
		
		// When the player's field_75098_d flag is set, the count is left unchanged.
		if(!player.field_71075_bZ.field_75098_d) {
			--stack.field_77994_a;
		}
		
		// The food and effect changes run only when field_72995_K is false.
		if(!world.field_72995_K) {
			player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + foodAmount);
			Iterator effect = player.func_70651_bq().iterator();
			
			while(effect.hasNext()) {
				//get the PotionEffect
				PotionEffect potEffect = (PotionEffect)effect.next();
				//get the integer id of the PotionEffect
				int potionID = potEffect.func_76456_a();
				
				// The range check keeps the array lookup in bounds. Removal goes through the
				// iterator so the collection is not changed under the loop.
				if((potionID > 0) && (potionID < Potion.field_76425_a.length) && (Potion.field_76425_a[potionID].func_76398_f())) {
					effect.remove();
				}
			}
		}
		// A count of 1 drops to 0 here, and the drink hands back an empty FTea.teaCup in its
		// place.
		return stack.field_77994_a <= 0 ? new ItemStack(FTea.teaCup) : stack;
	}
}
