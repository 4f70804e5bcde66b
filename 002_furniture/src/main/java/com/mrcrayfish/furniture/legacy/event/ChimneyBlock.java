/*
 * Builds chimney columns in which only the uppermost chimney is marked TOP and gives off
 * particles. typeUnder decides the mark from the block above. It runs both when a chimney is
 * placed and when the block above it changes, so stacking or removing pieces keeps every chimney's
 * mark current.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.block.FurnitureBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChimneyBlock extends FurnitureBlock
{
    /**
     * Must be in the state definition, added in m_7926_, before the constructor sets its default.
     */
    public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);

    /**
     * A 12-pixel-wide, full-height column centred in the block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);

    public ChimneyBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // Defaults to TOP because a chimney with nothing above it ends the column.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(TYPE, Type.TOP));
    }

    // A chimney with another chimney on top of it is not the top of the column
    private Type typeUnder(BlockState above)
    {
        // Any other block above, including air, makes this chimney the top.
        return above.m_60713_(this) ? Type.BOTTOM : Type.TOP;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        return this.m_49966_().m_61124_(TYPE, this.typeUnder(context.m_43725_().m_8055_(context.m_8083_().m_7494_())));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
    {
        // Only changes directly above matter. In a column of three, for example, breaking the top
        // one turns the middle one from BOTTOM to TOP.
        return direction == Direction.UP ? state.m_61124_(TYPE, this.typeUnder(neighbor)) : state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random)
    {
        // Lower pieces stay quiet so that particles only leave from the top of a column.
        if(state.m_61143_(TYPE) != Type.TOP)
        {
            return;
        }
        for(int i = 0; i < 2; i++)
        {
            // Each of the two points lands at random in the middle half of the block, from 0.25 to
            // 0.75, at a height of 0.9. Both particle types start there with no velocity.
            double x = pos.m_123341_() + 0.25 + 0.5 * random.m_188500_();
            double z = pos.m_123343_() + 0.25 + 0.5 * random.m_188500_();
            level.m_7106_(ParticleTypes.f_123762_, x, pos.m_123342_() + 0.9, z, 0.0, 0.0, 0.0);
            level.m_7106_(ParticleTypes.f_123755_, x, pos.m_123342_() + 0.9, z, 0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(TYPE);
    }

    public enum Type implements StringRepresentable
    {
        TOP("top"),
        BOTTOM("bottom");

        private final String name;

        Type(String name)
        {
            this.name = name;
        }

        @Override
        public String m_7912_()
        {
            // Returns the lowercase name stored for each constant.
            return this.name;
        }
    }
}
