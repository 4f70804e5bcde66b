/*
 * Gives a horizontally facing couch block whose TYPE state says which armrests its outline has,
 * derived from same-facing couches on either side. Outlines are precomputed once into a static
 * table keyed by facing and TYPE. Placement and neighbour updates recompute TYPE through getType.
 * Using it with a "jeb_"-named item swaps it for the rainbow sofa, a dye recolors it through
 * LegacyUtil.tryRecolor, and otherwise the player is seated.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModernCouchBlock extends FurnitureHorizontalBlock
{
    /**
     * Names which armrest boxes the outline includes; getType sets it from the two side
     * neighbours.
     */
    public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);

    /**
     * Built once when the class loads and shared by every couch instance and color.
     */
    private static final Map<Direction, Map<Type, VoxelShape>> SHAPES = createShapes();

    public ModernCouchBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // The default facing is north, with both armrests for a couch that has no neighbours.
        this.m_49959_(this.m_49965_().m_61090_()
            .m_61124_(DIRECTION, Direction.NORTH)
            .m_61124_(TYPE, Type.BOTH));
    }

    private static Map<Direction, Map<Type, VoxelShape>> createShapes()
    {
        // Each part is given in east-facing coordinates, and LegacyUtil.horizontalShapes returns a
        // map of shapes by direction; the backrest reaches height 19, above the block's 16.
        Map<Direction, VoxelShape> base = LegacyUtil.horizontalShapes(Direction.EAST, 1.0, 3.0, 0.0, 15.0, 9.0, 16.0);
        Map<Direction, VoxelShape> backrest = LegacyUtil.horizontalShapes(Direction.EAST, 11.0, 9.0, 0.0, 15.0, 19.0, 16.0);
        Map<Direction, VoxelShape> armrestLeft = LegacyUtil.horizontalShapes(Direction.EAST, 1.0, 0.0, 0.0, 15.0, 13.0, 2.0);
        Map<Direction, VoxelShape> armrestRight = LegacyUtil.horizontalShapes(Direction.EAST, 1.0, 0.0, 14.0, 15.0, 13.0, 16.0);
        Map<Direction, Map<Type, VoxelShape>> shapes = new EnumMap<>(Direction.class);
        // The directions in the table are exactly the keys of the base map.
        for(Direction direction : base.keySet())
        {
            Map<Type, VoxelShape> byType = new EnumMap<>(Type.class);
            for(Type type : Type.values())
            {
                // Every type has seat and backrest; NONE adds nothing, LEFT adds the z 0 to 2 arm,
                // RIGHT the z 14 to 16 arm, and BOTH adds both.
                VoxelShape shape = Shapes.m_83110_(base.get(direction), backrest.get(direction));
                if(type == Type.LEFT || type == Type.BOTH)
                {
                    shape = Shapes.m_83110_(shape, armrestLeft.get(direction));
                }
                if(type == Type.RIGHT || type == Type.BOTH)
                {
                    shape = Shapes.m_83110_(shape, armrestRight.get(direction));
                }
                byType.put(type, shape);
            }
            shapes.put(direction, byType);
        }
        return shapes;
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Both lookups read state values, so the result is a stored shape with no computation.
        return SHAPES.get(state.m_61143_(DIRECTION)).get(state.m_61143_(TYPE));
    }

    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        ItemStack stack = player.m_21120_(hand);
        // The item must be f_42656_, carry a custom name, and that name must be exactly "jeb_".
        if(stack.m_41720_() == Items.f_42656_ && stack.m_41788_() && stack.m_41786_().getString().equals("jeb_"))
        {
            if(!level.m_5776_())
            {
                // Keeps this couch's facing; the state is passed through Block.m_49931_ with this
                // level and position before being set with flag 3.
                BlockState sofa = ModBlocks.SOFA_RAINBOW.get().m_49966_().m_61124_(DIRECTION, state.m_61143_(DIRECTION));
                level.m_7731_(pos, Block.m_49931_(sofa, level, pos), 3);
                if(!player.m_150110_().f_35937_)
                {
                    stack.m_41774_(1);
                }
                // The stack is consumed and the trigger fired only on the server, and only when
                // the swap happens.
                LegacyTriggers.CREATE_COUCH_JEB.trigger(player);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        else if(stack.m_41720_() instanceof DyeItem)
        {
            // The color-to-block function picks the MODERN_COUCHES entry for the dye's color;
            // success is returned whether or not a recolor took place.
            LegacyUtil.tryRecolor(state, level, pos, player, hand, color -> {
                return LegacyUtil.get(DecorContent.MODERN_COUCHES, color);
            });
            return InteractionResult.m_19078_(level.m_5776_());
        }
        // Any other item, or an empty hand, seats the player at height offset 0.3125, facing the
        // couch's direction.
        return SeatEntity.create(level, pos, 0.3125, player, state.m_61143_(DIRECTION));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockState state = super.m_5573_(context);
        // Super supplies the facing, which getType needs to know which sides to check.
        return state.m_61124_(TYPE, getType(state, context.m_43725_(), context.m_8083_()));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        // Every neighbour update recomputes TYPE from the current facing.
        return state.m_61124_(TYPE, getType(state, level, pos));
    }

    // Armrests are dropped on any side joined to another couch facing the same way
    private static Type getType(BlockState state, BlockGetter level, BlockPos pos)
    {
        // The two side positions come from m_122427_ and m_122428_ of the facing; if only the
        // first holds a matching couch the result is LEFT, if only the second RIGHT, and if
        // neither BOTH.
        Direction facing = state.m_61143_(DIRECTION);
        boolean left = isCouch(level.m_8055_(pos.m_121945_(facing.m_122427_())), facing);
        boolean right = isCouch(level.m_8055_(pos.m_121945_(facing.m_122428_())), facing);
        if(left && right)
        {
            // A couch with matching couches on both sides gets NONE, an outline with no armrests.
            return Type.NONE;
        }
        return left ? Type.LEFT : (right ? Type.RIGHT : Type.BOTH);
    }

    private static boolean isCouch(BlockState other, Direction facing)
    {
        // Any ModernCouchBlock instance counts, so couches of different colors join, but only when
        // facing the same way.
        return other.m_60734_() instanceof ModernCouchBlock && other.m_61143_(DIRECTION) == facing;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // TYPE is added alongside the properties super registers, including DIRECTION.
        builder.m_61104_(TYPE);
    }

    public enum Type implements StringRepresentable
    {
        NONE,
        LEFT,
        RIGHT,
        BOTH;

        @Override
        public String m_7912_()
        {
            // Serialized names are the lowercase constant names, for example "both".
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
