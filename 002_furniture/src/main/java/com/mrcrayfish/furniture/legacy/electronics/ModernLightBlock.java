/*
 * A light that attaches to any face and implements IPowered, so a switch can set its LIT value.
 * FACING is the clicked face. UP means a floor mount, DOWN a ceiling mount, and a horizontal value
 * a wall mount. The outline and collision shapes are picked from that value. Rotation and
 * mirroring remap FACING, and a switch's setPowered call writes LIT straight into the world.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.IPowered;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModernLightBlock extends FurnitureBlock implements IPowered
{
    /**
     * LIT and FACING reuse the shared block state properties instead of new ones.
     */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    /**
     * Wall shapes are given for the EAST direction and serve as both outline and collision.
     */
    private static final Map<Direction, VoxelShape> SIDES = LegacyUtil.horizontalShapes(Direction.EAST, 13, 3, 3, 16, 13, 13);
    /**
     * The floor and ceiling outlines are 3 pixels thick. The collision boxes below are 2 pixels
     * thick and cover x and z 4..14 instead of 3..13.
     */
    private static final VoxelShape SELECTION_FLOOR = m_49796_(3, 0, 3, 13, 3, 13);
    private static final VoxelShape SELECTION_CEILING = m_49796_(3, 13, 3, 13, 16, 13);
    private static final VoxelShape COLLISION_FLOOR = m_49796_(4, 0, 4, 14, 2, 14);
    private static final VoxelShape COLLISION_CEILING = m_49796_(4, 14, 4, 14, 16, 14);

    public ModernLightBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, Boolean.FALSE).m_61124_(FACING, Direction.UP));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Clicking the top of a block gives UP and the floor shapes. Clicking a wall's east face
        // gives EAST.
        return this.m_49966_().m_61124_(FACING, context.m_43719_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        switch(state.m_61143_(FACING))
        {
            case UP:
                return SELECTION_FLOOR;
            case DOWN:
                return SELECTION_CEILING;
            default:
                // A wall light with FACING EAST looks up SIDES with WEST, the shape toward the
                // wall it was placed on.
                return SIDES.get(state.m_61143_(FACING).m_122424_());
        }
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        switch(state.m_61143_(FACING))
        {
            case UP:
                return COLLISION_FLOOR;
            case DOWN:
                return COLLISION_CEILING;
            default:
                // On walls, collision uses the same box as the outline.
                return SIDES.get(state.m_61143_(FACING).m_122424_());
        }
    }

    @Override
    public void setPowered(Level level, BlockPos pos, BlockState state, boolean powered)
    {
        // Flag 3 updates the neighbours and sends the change to clients. Other properties, such as
        // FACING, are kept from the state passed in.
        level.m_7731_(pos, state.m_61124_(LIT, powered), 3);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot)
    {
        // Horizontal rotations leave UP and DOWN alone, so floor and ceiling lights keep their
        // mount.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror)
    {
        // The mirror is turned into a rotation for the current facing and applied through the
        // state's rotate, which runs m_6843_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // FACING here is a separate property from the superclass's own properties.
        builder.m_61104_(LIT, FACING);
    }
}
