// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

/** A player: inventory, food, stats, and the item in use, finished after its use time. */
public class EntityPlayer extends EntityLivingBase {
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    private final FoodStats food = new FoodStats();
    private final Map<StatBase, Integer> stats = new HashMap<>();
    public float yaw, pitch, experience;
    private ItemStack itemInUse;
    private int useCount;

    public EntityPlayer(World world) { super(world); }

    public FoodStats func_71024_bL() { return food; }

    public void func_71064_a(StatBase stat, int amount) {
        if (stat != null) stats.merge(stat, amount, Integer::sum);
    }

    public void func_71029_a(StatBase stat) { func_71064_a(stat, 1); }

    public int stat(StatBase stat) { return stats.getOrDefault(stat, 0); }

    public void func_71008_a(ItemStack stack, int ticks) {
        itemInUse = stack;
        useCount = ticks;
    }

    public ItemStack itemInUse() { return itemInUse; }

    public boolean func_175151_a(BlockPos pos, EnumFacing side, ItemStack stack) { return field_71075_bZ.allowEdit; }

    public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
        EntityItem drop = new EntityItem(world, x, y + 1.32, z, stack);
        world.entities.add(drop);
        return drop;
    }

    public ItemStack func_71045_bC() { return field_71071_by.main[field_71071_by.field_70461_c]; }

    /** Right-click in the air with the held item. */
    public void rightClick() {
        ItemStack held = func_71045_bC();
        if (held != null) hold(held.func_77973_b().func_77659_a(held, world, this));
    }

    /** One game tick: counts down the item in use and finishes it at zero; switching items stops the use. */
    public void tick() {
        if (itemInUse == null) return;
        if (itemInUse != func_71045_bC()) itemInUse = null;
        else if (--useCount <= 0) {
            ItemStack used = itemInUse;
            itemInUse = null;
            hold(used.func_77973_b().func_77654_b(used, world, this));
        }
    }

    /** Right-click on an entity. */
    public void interactWith(Entity target) { MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(this, target)); }

    private void hold(ItemStack stack) {
        field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack == null || stack.field_77994_a <= 0 ? null : stack);
    }
}
