// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The player's own menu: main inventory and hotbar. */
public class InventoryMenu extends AbstractContainerMenu
{
    public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation f_39693_ = new ResourceLocation("item/empty_armor_slot_helmet");
    public static final ResourceLocation f_39694_ = new ResourceLocation("item/empty_armor_slot_chestplate");
    public static final ResourceLocation f_39695_ = new ResourceLocation("item/empty_armor_slot_leggings");
    public static final ResourceLocation f_39696_ = new ResourceLocation("item/empty_armor_slot_boots");
    public static final ResourceLocation f_39697_ = new ResourceLocation("item/empty_armor_slot_shield");

    public InventoryMenu(Inventory inventory, boolean active, Player owner)
    {
        super(null, 0);
        // Unlike the game's menu, no result, crafting, armour or offhand slots exist here, so menu
        // slot 0 is the first main inventory slot.
        for(int r = 0; r < 3; r++) for(int c = 0; c < 9; c++) m_38897_(new Slot(inventory, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
        for(int c = 0; c < 9; c++) m_38897_(new Slot(inventory, c, 8 + c * 18, 142));
    }

    @Override
    public boolean m_6875_(Player player) { return true; }

    @Override
    public ItemStack m_7648_(Player player, int index) { return quickMoveAcross(index, 27, false); }
}
