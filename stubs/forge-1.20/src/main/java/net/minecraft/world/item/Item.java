// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** An item kind. Food items are eaten over 32 ticks; the block to item map is filled as block items register. */
public class Item implements ItemLike
{
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private static final List<Item> BY_ID = new ArrayList<>();

    private final int maxStackSize, maxDamage;
    private final Item craftingRemainingItem;
    private final FoodProperties foodProperties;

    public Item(Properties properties)
    {
        this.maxDamage = properties.maxDamage;
        this.maxStackSize = properties.maxDamage > 0 ? 1 : properties.maxStackSize;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.foodProperties = properties.foodProperties;
        BY_ID.add(this);
    }

    /** getId: a number stable for this run. */
    public static int m_41393_(Item item) { return item == null ? 0 : BY_ID.indexOf(item); }
    /** byBlock */
    public static Item m_41439_(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }

    @Override
    public Item m_5456_() { return this; }

    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41472_() { return foodProperties != null; }
    public FoodProperties m_41473_() { return foodProperties; }
    public boolean m_142095_() { return true; }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return craftingRemainingItem != null; }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(craftingRemainingItem); }

    /** Forge onItemUseFirst: runs before the clicked block's use. */
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** use: food starts being eaten when the player can eat it. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);
        if(m_41472_())
        {
            // Passes false where the game passes the food's always-edible flag, so such food
            // cannot be eaten at full hunger here.
            if(player.m_36391_(false))
            {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /** finishUsingItem: food is eaten. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return m_41472_() ? entity.m_5584_(level, stack) : stack; }
    /**
     * Fast food takes 16 ticks in the game; this stub gives every food 32.
     */
    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }

    /** mineBlock: a tool wears by one for each block it breaks. */
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner)
    {
        // The game's base item does nothing and returns false, leaving wear to tool subclasses;
        // this stub wears each listed kind by one on any block.
        if(!level.m_5776_() && (this instanceof PickaxeItem || this instanceof AxeItem || this instanceof ShovelItem || this instanceof HoeItem || this instanceof SwordItem || this == Items.f_42574_))
            stack.m_41622_(1, miner, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_5812_(ItemStack stack) { return false; }

    public String m_5524_()
    {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }
    public String m_5671_(ItemStack stack) { return m_5524_(); }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

    @Override
    public String toString()
    {
        // The game gives only the id's path; this stub gives the full id.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties
    {
        int maxStackSize = 64, maxDamage;
        Item craftingRemainingItem;
        FoodProperties foodProperties;

        /**
         * The game throws if a stack size is set once durability is set; this stub accepts it.
         */
        public Properties m_41487_(int size) { this.maxStackSize = size; return this; }
        public Properties m_41503_(int durability) { this.maxDamage = durability; return this; }
        public Properties m_41495_(Item remainder) { this.craftingRemainingItem = remainder; return this; }
        public Properties m_41489_(FoodProperties food) { this.foodProperties = food; return this; }
    }
}
