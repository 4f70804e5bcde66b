// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A container block entity whose items may come from a loot table the first time it is looked into. */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity
{
    @Nullable
    protected ResourceLocation lootTable;
    protected long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    protected boolean m_59631_(CompoundTag tag)
    {
        if(!tag.m_128425_("LootTable", 8)) return false;
        this.lootTable = new ResourceLocation(tag.m_128461_("LootTable"));
        this.lootTableSeed = tag.getLong("LootTableSeed");
        return true;
    }

    protected boolean m_59634_(CompoundTag tag)
    {
        if(this.lootTable == null) return false;
        tag.m_128359_("LootTable", this.lootTable.toString());
        if(this.lootTableSeed != 0L) tag.putLong("LootTableSeed", this.lootTableSeed);
        return true;
    }

    /** Fills the container from its loot table into random empty slots (server, once). */
    public void m_59640_(@Nullable Player player)
    {
        // The player argument is ignored and the params carry no origin, unlike Minecraft, which
        // adds the position and a given player's luck, and fills through the table so stacks may
        // be split over the shuffled slots.
        if(this.lootTable == null || !(this.f_58857_ instanceof ServerLevel level)) return;
        LootTable table = LootTable.get(this.lootTable);
        this.lootTable = null;
        LootParams params = new LootParams.Builder(level).create();
        List<Integer> empty = new ArrayList<>();
        for(int i = 0; i < this.m_6643_(); i++) if(this.m_7086_().get(i).m_41619_()) empty.add(i);
        Collections.shuffle(empty, new java.util.Random(this.lootTableSeed));
        List<ItemStack> loot = table.getRandomItems(params);
        for(int i = 0; i < loot.size() && i < empty.size(); i++) this.m_7086_().set(empty.get(i), loot.get(i));
        this.m_6596_();
    }

    @Override
    public boolean m_7983_()
    {
        this.m_59640_(null);
        return this.m_7086_().stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot)
    {
        this.m_59640_(null);
        return this.m_7086_().get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount)
    {
        this.m_59640_(null);
        ItemStack taken = ContainerHelper.m_18969_(this.m_7086_(), slot, amount);
        if(!taken.m_41619_()) this.m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot)
    {
        this.m_59640_(null);
        return ContainerHelper.m_18966_(this.m_7086_(), slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack)
    {
        this.m_59640_(null);
        this.m_7086_().set(slot, stack);
        if(stack.m_41613_() > this.m_6893_()) stack.m_41764_(this.m_6893_());
        this.m_6596_();
    }

    @Override
    public void m_6211_()
    {
        this.m_59640_(null);
        this.m_7086_().clear();
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player)
    {
        // No lock check is made before the menu is built, unlike Minecraft, which returns null
        // when the player may not open the container.
        this.m_59640_(player);
        return this.m_6555_(windowId, inventory);
    }
}
