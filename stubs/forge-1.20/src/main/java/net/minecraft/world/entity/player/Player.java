// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A player: inventory-backed hands and armour, abilities, food, the open menu. */
public abstract class Player extends LivingEntity
{
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, String name)
    {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.f_36095_ = new InventoryMenu(inventory, !level.m_5776_(), this);
        this.f_36096_ = f_36095_;
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean m_36341_() { return m_6144_(); }
    @Override
    public boolean m_20162_() { return m_6144_(); }
    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot)
    {
        return switch(slot)
        {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack)
    {
        switch(slot)
        {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }

    /** displayClientMessage: recorded with the system messages. */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    /** hurt: creative players take no damage. */
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { return !abilities.f_35937_ && super.m_6469_(source, amount); }

    /** drop: throws the stack as an item entity in front of the player. */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly)
    {
        if(stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        if(!m_9236_().m_5776_()) m_9236_().m_7967_(entity);
        return entity;
    }

    /** eat: food data first, then the living entity's effects and use-up. */
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack)
    {
        if(stack.m_41614_()) foodData.m_38712_(stack.m_41720_(), stack, this);
        return super.m_5584_(level, stack);
    }

    /** canEat */
    public boolean m_36391_(boolean always) { return abilities.f_35937_ || always || foodData.m_38721_(); }

    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.f_35938_; }

    /** hasCorrectToolForDrops: a block needing a tool drops only for a tool whose mineable/<kind> tag holds it. */
    public boolean m_36298_(BlockState state)
    {
        Item tool = m_21205_().m_41720_();
        String kind = tool instanceof PickaxeItem ? "pickaxe" : tool instanceof AxeItem ? "axe" : tool instanceof ShovelItem ? "shovel" : tool instanceof HoeItem ? "hoe" : null;
        return !state.m_60734_().properties().requiresCorrectToolForDrops() || kind != null && state.m_204336_(BlockTags.create(new ResourceLocation("mineable/" + kind)));
    }

    /** openMenu: only the server player opens menus. */
    public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }

    /** closeContainer: the open menu is removed and the inventory menu is back. */
    public void m_6915_()
    {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }

    /** tick: a sneaking rider gets off; a menu no longer valid is closed (server). */
    @Override
    public void m_8119_()
    {
        if(!m_9236_().m_5776_() && m_20159_() && m_6144_()) { m_8127_(); m_20260_(false); }
        super.m_8119_();
        if(!m_9236_().m_5776_() && f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) m_6915_();
    }
}
