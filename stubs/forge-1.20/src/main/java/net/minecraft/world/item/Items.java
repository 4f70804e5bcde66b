// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;

/** The host's own items that the mod and its data name; the game registers {@link #VANILLA} before the mod's items. */
public class Items
{
    /**
     * Holds only the items added in this class, a small subset of the host's registry.
     */
    public static final Map<ResourceLocation, Item> VANILLA = new LinkedHashMap<>();

    public static final Item AIR = add("air", new Item(new Item.Properties()));
    public static final Item f_42446_ = add("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = add("water_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42455_ = add("milk_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42589_ = add("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = add("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42572_ = add("cookie", food(2, 0.1F));
    public static final Item f_42574_ = add("shears", new Item(new Item.Properties().m_41503_(238)));
    public static final Item f_42656_ = add("name_tag", new Item(new Item.Properties()));
    public static final Item f_42498_ = add("black_dye", new DyeItem(DyeColor.BLACK, new Item.Properties()));
    public static final Item f_42690_ = add("enchanted_book", new Item(new Item.Properties().m_41487_(1)));

    /**
     * Several entries are plain Item where the host uses item-specific classes, for example the
     * buckets, shears, fishing rod, books, discs and the block items for the ices. Tools and
     * armour get only a durability here, with no tier or armour material.
     */
    static
    {
        add("bread", food(5, 0.6F));
        add("apple", food(4, 0.3F));
        add("carrot", food(3, 0.6F));
        add("melon_slice", food(2, 0.3F));
        for(String name : new String[] {"ice", "packed_ice", "blue_ice", "filled_map"}) add(name, new Item(new Item.Properties()));
        add("written_book", new Item(new Item.Properties().m_41487_(16)));
        add("fishing_rod", new Item(new Item.Properties().m_41503_(64)));
        add("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64)));
        add("music_disc_13", new Item(new Item.Properties().m_41487_(1)));
        add("music_disc_cat", new Item(new Item.Properties().m_41487_(1)));
        String[] materials = {"wooden", "stone", "iron", "golden", "diamond", "netherite"};
        int[] uses = {59, 131, 250, 32, 1561, 2031};
        Map<String, Function<Item.Properties, Item>> tools = new LinkedHashMap<>();
        tools.put("pickaxe", PickaxeItem::new);
        tools.put("shovel", ShovelItem::new);
        tools.put("sword", SwordItem::new);
        tools.put("axe", AxeItem::new);
        tools.put("hoe", HoeItem::new);
        for(int m = 0; m < materials.length; m++)
            for(Map.Entry<String, Function<Item.Properties, Item>> tool : tools.entrySet())
                add(materials[m] + "_" + tool.getKey(), tool.getValue().apply(new Item.Properties().m_41503_(uses[m])));
        String[] armour = {"leather", "chainmail", "iron", "golden", "diamond", "netherite"};
        int[] durability = {5, 15, 15, 7, 33, 37};
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        String[] pieces = {"helmet", "chestplate", "leggings", "boots"};
        int[] base = {11, 16, 15, 13};
        for(int m = 0; m < armour.length; m++)
        {
            for(int s = 0; s < 4; s++)
            {
                Item.Properties properties = new Item.Properties().m_41503_(base[s] * durability[m]);
                add(armour[m] + "_" + pieces[s], m == 0 ? new LeatherArmor(slots[s], properties) : new ArmorItem(slots[s], properties));
            }
        }
        for(DyeColor color : DyeColor.values()) if(color != DyeColor.BLACK) add(color.m_41065_() + "_dye", new DyeItem(color, new Item.Properties()));
    }

    private static Item food(int nutrition, float saturation)
    {
        return new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_()));
    }

    private static Item add(String name, Item item)
    {
        VANILLA.put(new ResourceLocation("minecraft", name), item);
        return item;
    }

    private static class LeatherArmor extends ArmorItem implements DyeableLeatherItem
    {
        LeatherArmor(EquipmentSlot slot, Item.Properties properties) { super(slot, properties); }
    }
}
