package IxreRex;

import net.minecraft.entity.passive.EntityCow;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EntityInteract {
	@SubscribeEvent public boolean onEntityInteract(EntityInteractEvent event) {
		// Only a cow with a tea cup in hand gives milk; the null check covers an empty hand.
		if ((event.target instanceof EntityCow) && event.entityPlayer.func_71045_bC() != null && (event.entityPlayer.func_71045_bC().func_77973_b() == FTea.teaCup)) {
			// One cup is filled: the last one turns into the milk, otherwise the milk goes to the
			// inventory, or is dropped if the inventory is full.
			if (--event.entityPlayer.func_71045_bC().field_77994_a <= 0) {
				event.entityPlayer.field_71071_by.func_70299_a(event.entityPlayer.field_71071_by.field_70461_c, new ItemStack(FTea.milk));
			} else if (!event.entityPlayer.field_71071_by.func_70441_a(new ItemStack(FTea.milk))) {
				event.entityPlayer.func_71019_a(new ItemStack(FTea.milk), false);
			}
		}
		return true;
	}
}
