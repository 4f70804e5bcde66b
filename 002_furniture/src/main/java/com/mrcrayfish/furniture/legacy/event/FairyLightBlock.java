/*
 * Hanging light that faces one of four horizontal directions and carries a TYPE of EVEN or ODD,
 * taken on placement from the parity of the x and z coordinates, so neighbours along either axis
 * alternate. m_7898_ is true only when the block above passes m_60783_ on its DOWN face. m_7417_
 * swaps this block for the default state of Blocks.f_50016_ once the state above reports m_60795_.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FairyLightBlock extends FurnitureHorizontalBlock
{
    public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);
    /**
     * One shape per facing, built from a box given for NORTH; the box spans y 11 to 16, the top of
     * the block space, and m_5940_ picks the shape by DIRECTION.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.NORTH, 0.0, 11.0, 5.0, 16.0, 16.0, 10.0);

    private static Type typeAt(BlockPos pos)
    {
        // Addition binds tighter than &, so this is (x + z) & 1; x=3, z=4 gives 7 & 1 = 1, ODD,
        // and one step along x or z flips it. Negative sums still work: -1 & 1 is 1 in two's
        // complement.
        return (pos.m_123341_() + pos.m_123343_() & 1) == 0 ? Type.EVEN : Type.ODD;
    }

    public FairyLightBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // TYPE can be set here only because m_7926_ adds it to the state definition.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(TYPE, Type.EVEN));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Keeps the facing chosen by the parent and adds the parity of the position from
        // context.m_8083_().
        return super.m_5573_(context).m_61124_(TYPE, typeAt(context.m_8083_()));
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
    {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = level.m_8055_(abovePos);
        // Only the block directly above is consulted; this block's facing plays no part.
        return aboveState.m_60783_(level, abovePos, Direction.DOWN);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
    {
        // Only an update from above whose state reports m_60795_ triggers this; every other update
        // returns the state unchanged.
        if(direction == Direction.UP && facingState.m_60795_())
        {
            return Blocks.f_50016_.m_49966_();
        }
        return state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // The parent adds its own properties first; TYPE is appended so DIRECTION and TYPE both
        // exist on every state.
        builder.m_61104_(TYPE);
    }

    public enum Type implements StringRepresentable
    {
        EVEN("even"),
        ODD("odd");

        private final String name;

        Type(String name)
        {
            this.name = name;
        }

        /**
         * Returns the lowercase name passed to each constant, the text form of a TYPE value.
         */
        @Override
        public String m_7912_()
        {
            return this.name;
        }
    }
}
