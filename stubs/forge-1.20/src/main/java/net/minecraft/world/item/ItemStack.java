// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

import java.util.List;
import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** An item, a count and an optional tag; damage and the custom name live in the tag as the host keeps them. */
public final class ItemStack
{
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean m_204117_(TagKey<Item> tag) { return !m_41619_() && tag.contains(ForgeRegistries.ITEMS.getKey(item)); }

    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int amount) { m_41764_(count + amount); }
    public void m_41774_(int amount) { m_41769_(-amount); }
    public ItemStack m_41620_(int amount)
    {
        int n = Math.min(amount, m_41613_());
        ItemStack split = m_255036_(n);
        m_41774_(n);
        return split;
    }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : m_255036_(count); }
    public ItemStack m_255036_(int count)
    {
        if(m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if(tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public int m_41741_() { return m_41720_().m_41459_(); }
    /**
     * The host lets a damageable item stack while it is undamaged; here any damageable item is
     * unstackable.
     */
    public boolean m_41753_() { return m_41741_() > 1 && !m_41763_(); }
    public boolean m_41614_() { return m_41720_().m_41472_(); }

    // Tag
    public CompoundTag m_41783_() { return tag; }
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    public CompoundTag m_41784_() { if(tag == null) tag = new CompoundTag(); return tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }
    public CompoundTag m_41698_(String key)
    {
        if(!m_41784_().m_128425_(key, 10)) tag.m_128365_(key, new CompoundTag());
        return tag.m_128469_(key);
    }

    /** save: "id", "Count" and "tag". */
    public CompoundTag m_41739_(CompoundTag out)
    {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) m_41613_());
        if(tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }
    /** of: reads what save wrote; an unknown id gives the empty stack. */
    public static ItemStack m_41712_(CompoundTag in)
    {
        Item item = in.m_128461_("id").isEmpty() ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if(item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
        if(in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    // Damage
    public int m_41776_() { return m_41720_().m_41462_(); }
    /**
     * The host also treats a stack whose tag sets "Unbreakable" as not damageable; this stub does
     * not.
     */
    public boolean m_41763_() { return m_41776_() > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    /** hurt: adds damage; true when the item is used up by it. */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player)
    {
        // random and player go unused: the host first cuts the amount by Unbreaking rolls and
        // fires a durability trigger, and it applies amounts of zero or less rather than returning
        // false.
        if(!m_41763_() || amount <= 0) return false;
        m_41721_(m_41773_() + amount);
        return m_41773_() >= m_41776_();
    }
    /** hurtAndBreak: server side, not for creative players; a broken item shrinks and calls onBroken. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken)
    {
        if(entity.m_9236_().m_5776_() || entity instanceof Player p && p.m_150110_().f_35937_ || !m_41763_()) return;
        // The host also awards the player the item-broken statistic when the item breaks; this
        // stub does not.
        if(m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null))
        {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    // Names
    public Component m_41786_()
    {
        CompoundTag display = m_41737_("display");
        // Name holds plain text here, written with name.getString() by the setter below; the host
        // stores it as JSON and parses it back into a component.
        if(display != null && display.m_128425_("Name", 8)) return Component.m_237113_(display.m_128461_("Name"));
        return m_41720_().m_7626_(this);
    }
    public boolean m_41788_() { CompoundTag display = m_41737_("display"); return display != null && display.m_128425_("Name", 8); }
    public ItemStack m_41714_(Component name)
    {
        if(name == null) { CompoundTag d = m_41737_("display"); if(d != null) d.m_128473_("Name"); }
        else m_41698_("display").m_128359_("Name", name.getString());
        return this;
    }
    public boolean m_41790_() { return m_41720_().m_5812_(this); }
    /** getTooltipLines: the hover name, then what the item appends. */
    public List<Component> m_41651_(Player player, TooltipFlag flag)
    {
        // The host also styles the name and adds lines such as enchantments, attribute modifiers
        // and, for an advanced flag, the item id.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    // Crafting
    public boolean hasCraftingRemainingItem() { return m_41720_().hasCraftingRemainingItem(this); }
    public ItemStack getCraftingRemainingItem() { return m_41720_().getCraftingRemainingItem(this); }
    /** onCraftedBy */
    public void m_41678_(Level level, Player player, int amount) {}

    // Use
    public void m_41686_(Level level, BlockState state, BlockPos pos, Player player) { m_41720_().m_6813_(this, level, state, pos, player); }
    public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); }
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }
    public int m_41779_() { return m_41720_().m_8105_(this); }

    public static boolean m_150942_(ItemStack a, ItemStack b)
    {
        return a.m_41720_() == b.m_41720_() && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
    }
    public static boolean m_41728_(ItemStack a, ItemStack b) { return a.m_41613_() == b.m_41613_() && m_150942_(a, b); }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
