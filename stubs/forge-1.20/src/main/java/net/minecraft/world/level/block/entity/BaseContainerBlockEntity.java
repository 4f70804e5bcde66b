// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;

/** A block entity holding items that opens a menu; it may carry a custom name. */
public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider
{
    @Nullable
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        // The name is read as literal text, unlike Minecraft, which parses CustomName as JSON text
        // and also loads a Lock key.
        if(tag.m_128425_("CustomName", 8)) this.name = Component.m_237113_(tag.m_128461_("CustomName"));
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        // Writes plain text where Minecraft writes JSON, and saves no Lock key.
        if(this.name != null) tag.m_128359_("CustomName", this.name.getString());
    }


    public Component m_7755_() { return this.name != null ? this.name : this.m_6820_(); }

    @Override
    public Component m_5446_() { return this.m_7755_(); }

    protected abstract Component m_6820_();

    protected abstract AbstractContainerMenu m_6555_(int windowId, Inventory inventory);

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player) { return this.m_6555_(windowId, inventory); }

    /** Still here and the player within 8 blocks of its centre. */
    @Override
    public boolean m_6542_(Player player)
    {
        if(this.f_58857_ == null || this.f_58857_.m_7702_(this.f_58858_) != this) return false;
        double dx = player.m_20185_() - (this.f_58858_.m_123341_() + 0.5), dy = player.m_20186_() - (this.f_58858_.m_123342_() + 0.5), dz = player.m_20189_() - (this.f_58858_.m_123343_() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }
}
