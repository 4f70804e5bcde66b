/*
 * Gives subclasses a bottom-and-top block pair whose halves are linked through the PART state and
 * otherPartDirection. The player places the bottom half, and m_6402_ then writes a TOP copy of its
 * state into the neighbouring cell. Subclasses can call canPlaceOtherPart to refuse placement when
 * that cell is out of bounds or occupied. Once placed, m_7417_ turns either half into air when its
 * partner is gone. m_5707_ clears the bottom when the top is broken in creative mode or without
 * the right tool, and only the bottom half yields drops.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * A block made of a bottom and a top part that are placed and removed together.
 */
public abstract class TwoPartBlock extends FurnitureHorizontalBlock
{
    public static final EnumProperty<Part> PART = EnumProperty.m_61587_("part", Part.class);

    public TwoPartBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    /**
     * Subclasses map each PART to the side where its partner lies; ShowerBlock, for example,
     * returns UP for BOTTOM and DOWN for TOP. Every other method here relies on that mapping
     * staying consistent.
     */
    protected abstract Direction otherPartDirection(BlockState state);

    public BlockPos getOtherPartPos(BlockState state, BlockPos pos)
    {
        return pos.m_121945_(this.otherPartDirection(state));
    }

    public boolean canPlaceOtherPart(BlockPlaceContext context, BlockState state)
    {
        Level level = context.m_43725_();
        BlockPos positionOffset = context.m_8083_().m_121945_(this.otherPartDirection(state));
        // The partner cell must be inside build height, inside the world border and replaceable by
        // this placement.
        return !level.m_151570_(positionOffset) && level.m_6857_().m_61937_(positionOffset) && level.m_8055_(positionOffset).m_60629_(context);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        if(!level.m_5776_())
        {
            // Facing and any other properties are copied from the placed state and only PART is
            // changed, which assumes the placed state is the BOTTOM half.
            level.m_7731_(pos.m_121945_(this.otherPartDirection(state)), state.m_61124_(PART, Part.TOP), 3);
        }
        if(placer != null)
        {
            BathroomUtil.triggerPlaced(placer);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos currentPos, BlockPos neighbourPos)
    {
        // Changes on any side other than the partner's are handled as usual.
        if(direction != this.otherPartDirection(state))
        {
            return super.m_7417_(state, direction, neighbour, level, currentPos, neighbourPos);
        }
        // A neighbour of the same block with the other PART is the intact partner. Anything else,
        // including a half of this block with the same PART, means the pair is broken, and this
        // half becomes air.
        if(neighbour.m_60713_(this) && neighbour.m_61143_(PART) != state.m_61143_(PART))
        {
            return super.m_7417_(state, direction, neighbour, level, currentPos, neighbourPos);
        }
        return Blocks.f_50016_.m_49966_();
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        if(!level.m_5776_())
        {
            // Only breaking the TOP half reaches the bottom here, and only for creative players or
            // players who cannot harvest the block.
            if(state.m_61143_(PART) == Part.TOP && (player.m_7500_() || !player.m_36298_(state)))
            {
                BlockPos otherPartPos = pos.m_121945_(this.otherPartDirection(state));
                BlockState otherPartState = level.m_8055_(otherPartPos);
                if(otherPartState.m_60713_(this))
                {
                    // Flags 35 are the usual 3 plus bit 32. Event 2001 with the state id plays the
                    // bottom's break effect, because that half is removed directly rather than
                    // broken.
                    level.m_7731_(otherPartPos, Blocks.f_50016_.m_49966_(), 35);
                    level.m_5898_(player, 2001, otherPartPos, Block.m_49956_(otherPartState));
                }
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        // The TOP half always returns an empty list, so a pair yields drops only from its bottom.
        return state.m_61143_(PART) == Part.BOTTOM ? super.m_49635_(state, builder) : List.of();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(PART);
    }

    public enum Part implements StringRepresentable
    {
        BOTTOM("bottom"),
        TOP("top");

        private final String name;

        Part(String name)
        {
            this.name = name;
        }

        @Override
        public String m_7912_()
        {
            // These strings are the values stored for PART in block states.
            return this.name;
        }
    }
}
