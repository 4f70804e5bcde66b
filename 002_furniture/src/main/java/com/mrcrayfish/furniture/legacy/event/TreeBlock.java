package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.util.BlockEntityUtil;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Two-block-tall tree. Each half is a separate state of this block, told apart by PART, and each
 * has its own TreeBlockEntity holding one ornament per horizontal side. Placement needs room above
 * and then sets the TOP there. The TOP turns to air once no tree is below it, and breaking either
 * half breaks the other. Right-clicking hangs one of the held item on the side the player faces.
 * Ornaments spill when the block is replaced. Outlines join both halves into one two-block box,
 * while collision stays one block per half.
 */
public class TreeBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    public static final EnumProperty<BlockPart> PART = BlockPart.PROPERTY;
    /**
     * Shapes are in sixteenths of a block. This outline reaches 32 to cover the top half, and
     * OUTLINE_TOP starts at -16 to cover the bottom.
     */
    private static final VoxelShape OUTLINE_BOTTOM = Block.m_49796_(1, 0, 1, 15, 32, 15);
    private static final VoxelShape OUTLINE_BOTTOM_ALONE = Block.m_49796_(1, 0, 1, 15, 16, 15);
    private static final VoxelShape OUTLINE_TOP = Block.m_49796_(1, -16, 1, 15, 16, 15);
    private static final VoxelShape COLLISION = Block.m_49796_(1, 0, 1, 15, 16, 15);

    public TreeBlock(Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(PART, BlockPart.BOTTOM));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        // The top half must fit under the build limit. With a maximum height of 320, y must be at
        // most 318, putting the top at 319. The block above must also be replaceable for this
        // placement. Returning null cancels placing.
        if(pos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(pos.m_7494_()).m_60629_(context))
        {
            return super.m_5573_(context);
        }
        return null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        // Copies the placed state, keeping its facing, with PART set to TOP. Flag 3 notifies
        // neighbours and clients.
        level.m_7731_(pos.m_7494_(), state.m_61124_(PART, BlockPart.TOP), 3);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
    {
        // A TOP with no tree below becomes air, so any removal of the bottom clears the top. The
        // bottom never changes here.
        if(state.m_61143_(PART) == BlockPart.TOP && direction == Direction.DOWN && !neighbor.m_60713_(this))
        {
            return Blocks.f_50016_.m_49966_();
        }
        return state;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        // Server only. The held stack, or an empty hand, goes on the side the player faces. An
        // ornament already there is dropped by setOrnament.
        if(!level.m_5776_() && level.m_7702_(pos) instanceof TreeBlockEntity tree)
        {
            ItemStack stack = player.m_21120_(hand);
            tree.setOrnament(player.m_6350_(), stack);
            // One item is taken unless the player has creative instant build. An empty hand just
            // clears that side.
            if(!stack.m_41619_() && !player.m_150110_().f_35937_)
            {
                stack.m_41774_(1);
            }
            // Sends the new ornaments to clients so the renderer shows them.
            BlockEntityUtil.sendUpdatePacket(tree);
        }
        // Returns SUCCESS on both sides even when nothing changed, so the click never reaches item
        // use.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        if(!level.m_5776_())
        {
            // Breaking the bottom removes the top without drops. Breaking the top removes the
            // bottom with drops unless the player is creative. The tree's loot therefore always
            // comes from the bottom.
            if(state.m_61143_(PART) == BlockPart.BOTTOM)
            {
                BlockPos above = pos.m_7494_();
                if(level.m_8055_(above).m_60713_(this))
                {
                    level.m_46953_(above, false, player);
                }
            }
            else if(!player.m_21205_().m_150930_(Items.f_42574_))
            {
                BlockPos below = pos.m_7495_();
                if(level.m_8055_(below).m_60713_(this))
                {
                    level.m_46953_(below, !player.m_7500_(), player);
                }
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        // Only the bottom yields loot, so a tree drops once despite having two halves.
        return state.m_61143_(PART) == BlockPart.BOTTOM ? super.m_49635_(state, builder) : Collections.emptyList();
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Ornaments spill only when the block becomes a different block, not when this block's own
        // state changes, such as PART or facing.
        if(!state.m_60713_(newState.m_60734_()))
        {
            if(level.m_7702_(pos) instanceof TreeBlockEntity tree)
            {
                Containers.m_19010_(level, pos, tree.getOrnaments());
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        if(state.m_61143_(PART) == BlockPart.TOP)
        {
            return OUTLINE_TOP;
        }
        // The bottom outline spans two blocks only while its top is present. Alone it is one block
        // high.
        return level.m_8055_(pos.m_7494_()).m_60713_(this) ? OUTLINE_BOTTOM : OUTLINE_BOTTOM_ALONE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return COLLISION;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // Adds PART to the parent's properties, which include DIRECTION as used in the
        // constructor.
        builder.m_61104_(PART);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        // Both halves get an entity, so ornaments on the top and bottom are kept apart.
        return new TreeBlockEntity(pos, state);
    }
}
