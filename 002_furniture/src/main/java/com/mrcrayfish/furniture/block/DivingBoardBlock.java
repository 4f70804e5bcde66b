/*
 * A diving board of two parts: the BASE where it is placed and the BOARD one step further along
 * the player's facing, as the placement preview draws it. Either part alone turns to air, and
 * only the base drops the board.
 */
package com.mrcrayfish.furniture.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.LivingEntity;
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
 * The base stays where the item is placed, and the board goes one block along the base's
 * DIRECTION; both halves share the same DIRECTION.
 */
public class DivingBoardBlock extends FurnitureHorizontalBlock
{
    public static final EnumProperty<DivingBoardPart> PART = EnumProperty.m_61587_("part", DivingBoardPart.class);

    public DivingBoardBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // Defaults to a north-facing BASE, so the block placed directly is always the base;
        // m_6402_ then adds the board.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(PART, DivingBoardPart.BASE));
    }

    private static Direction otherPartDirection(BlockState state)
    {
        Direction direction = state.m_61143_(DIRECTION);
        // From the base the partner lies along DIRECTION, and from the board it lies the opposite
        // way; for example, a base facing east has its board to the east, and that board looks
        // west.
        return state.m_61143_(PART) == DivingBoardPart.BASE ? direction : direction.m_122424_();
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // No room for the board means no placement.
        BlockState state = super.m_5573_(context);
        // The board's block must be replaceable in this placement context, or the state returned
        // is null.
        BlockPos boardPos = context.m_8083_().m_121945_(state.m_61143_(DIRECTION));
        return context.m_43725_().m_8055_(boardPos).m_60629_(context) ? state : null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        if(!level.m_5776_())
        {
            // Runs only on the server; flag 3 updates neighbours and sends the change to clients.
            level.m_7731_(pos.m_121945_(state.m_61143_(DIRECTION)), state.m_61124_(PART, DivingBoardPart.BOARD), 3);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        // If the block on the partner side is not this block with the other part, this half turns
        // to air. Breaking either half therefore removes both, and a half-part of the same kind
        // next to it does not hold it up.
        if(direction == otherPartDirection(state) && !(neighbour.m_60713_(this) && neighbour.m_61143_(PART) != state.m_61143_(PART)))
        {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighbour, level, pos, neighbourPos);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        // The board drops nothing, so the pair drops exactly the base's loot.
        return state.m_61143_(PART) == DivingBoardPart.BASE ? super.m_49635_(state, builder) : List.of();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // Adds PART alongside the properties from the superclass, which include DIRECTION.
        builder.m_61104_(PART);
    }

    public enum DivingBoardPart implements StringRepresentable
    {
        BASE("base"),
        BOARD("board");

        private final String name;

        DivingBoardPart(String name)
        {
            this.name = name;
        }

        @Override
        public String m_7912_()
        {
            // Gives the name stored in block states, "base" or "board".
            return this.name;
        }
    }
}
