// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

/**
 * An item placing its block: state for placement (null refuses), canPlace (survival + unobstructed),
 * setBlock with flags 11, the stack's BlockEntityTag merged into the new block entity, setPlacedBy,
 * the place sound, and one item used up outside creative.
 */
public class BlockItem extends Item
{
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; }

    public Block m_40614_() { return block; }

    /** Forge registerBlocks: called when this item registers; maps its block to it. */
    public void registerBlocks(Map<Block, Item> map, Item item) { map.put(block, item); }
    public void removeFromBlockToItemMap(Map<Block, Item> map, Item item) { map.remove(block); }

    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        InteractionResult result = m_40576_(new BlockPlaceContext(context));
        if(!result.m_19077_() && m_41472_())
        {
            InteractionResult use = m_7203_(context.m_43725_(), context.m_43723_(), context.m_43724_()).m_19089_();
            // The game returns CONSUME_PARTIAL when use consumes and otherwise use's own result;
            // this stub returns CONSUME or else the place result.
            return use == InteractionResult.CONSUME ? InteractionResult.CONSUME : result;
        }
        return result;
    }

    /** place */
    public InteractionResult m_40576_(BlockPlaceContext context)
    {
        if(!context.m_7059_()) return InteractionResult.FAIL;
        BlockPlaceContext ctx = m_7732_(context);
        if(ctx == null) return InteractionResult.FAIL;
        BlockState state = m_5965_(ctx);
        if(state == null || !m_7429_(ctx, state)) return InteractionResult.FAIL;
        BlockPos pos = ctx.m_8083_();
        Level level = ctx.m_43725_();
        Player player = ctx.m_43723_();
        ItemStack stack = ctx.m_43722_();
        BlockState placed = level.m_8055_(pos);
        // The game first applies the stack's BlockStateTag to the placed state; this stub skips
        // that, so those properties stay as placed.
        if(placed.m_60713_(state.m_60734_()))
        {
            m_7274_(pos, level, player, stack, placed);
            placed.m_60734_().m_6402_(level, pos, placed, player, stack);
        }
        SoundType sound = placed.m_60827_();
        level.m_5594_(player, pos, sound.m_56777_(), SoundSource.BLOCKS, (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);
        if(player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /** updatePlacementContext */
    public BlockPlaceContext m_7732_(BlockPlaceContext context) { return context; }

    /** getPlacementState */
    protected BlockState m_5965_(BlockPlaceContext context)
    {
        BlockState state = block.m_5573_(context);
        return state != null && m_40610_(context, state) ? state : null;
    }

    /** canPlace */
    protected boolean m_40610_(BlockPlaceContext context, BlockState state)
    {
        Player player = context.m_43723_();
        CollisionContext collision = player == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(player);
        return state.m_60710_(context.m_43725_(), context.m_8083_()) && context.m_43725_().m_45752_(state, context.m_8083_(), collision);
    }

    /** placeBlock */
    protected boolean m_7429_(BlockPlaceContext context, BlockState state) { return context.m_43725_().m_7731_(context.m_8083_(), state, 11); }

    /** updateCustomBlockEntityTag */
    protected boolean m_7274_(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) { return m_40582_(level, player, pos, stack); }

    /** updateCustomBlockEntityTag: merges the stack's BlockEntityTag into the block entity's saved data and loads it. */
    public static boolean m_40582_(Level level, Player player, BlockPos pos, ItemStack stack)
    {
        // The game returns false when the level has no server, and for operator-only block
        // entities unless the player may use operator blocks; this stub checks neither.
        CompoundTag tag = stack.m_41737_("BlockEntityTag");
        BlockEntity be = tag == null ? null : level.m_7702_(pos);
        if(be == null) return false;
        CompoundTag old = be.m_187482_();
        CompoundTag merged = old.m_6426_().m_128391_(tag);
        if(merged.equals(old)) return false;
        be.m_142466_(merged);
        be.m_6596_();
        return true;
    }

    /** appendHoverText: the block's own lines. */
    @Override
    public void m_7373_(ItemStack stack, Level level, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) { block.m_5871_(stack, level, tooltip, flag); }

    @Override
    public String m_5524_() { return block.m_7705_(); }
}
