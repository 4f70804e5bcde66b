/*
 * A toaster whose use handler loads, unloads or starts a ToasterBlockEntity. The outcome depends
 * on the held item, on player.m_6047_(), and on whether toasting is already running. All handler
 * logic runs where level.m_5776_() is false, and so does ticking, because no ticker is returned on
 * the other side. Separate outline and collision tables let entities collide slightly below the
 * visible top.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.legacy.LegacyUtil;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.ToasterBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ToasterBlock extends ApplianceBlock
{
    /**
     * Outline per facing from a box stated for EAST, spanning 5..11 by 3..13 and 7.2 pixels tall.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 5, 0, 3, 11, 7.2, 13);
    /**
     * Same footprint as SHAPES but 6.4 tall, so the collision top is 0.8 pixels below the outline
     * top.
     */
    private static final Map<Direction, VoxelShape> COLLISIONS = LegacyUtil.horizontalShapes(Direction.EAST, 5, 0, 3, 11, 6.4, 13);

    public ToasterBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_())
        {
            if(level.m_7702_(pos) instanceof ToasterBlockEntity entity)
            {
                ItemStack heldItem = player.m_21120_(hand);
                // With a non-empty hand and an idle toaster, the held item decides: a toaster
                // recipe match is inserted, and any other item takes a slice out instead.
                if(!heldItem.m_41619_() && !entity.isToasting())
                {
                    if(KitchenRecipes.find(KitchenRecipes.TOASTER, level, heldItem).isPresent())
                    {
                        // consume runs only when addSlice returns true, so a rejected slice leaves
                        // the held stack as it was.
                        if(entity.addSlice(heldItem))
                        {
                            consume(player, heldItem);
                        }
                    }
                    else
                    {
                        entity.removeSlice();
                    }
                }
                else if(player.m_6047_())
                {
                    // Reached with an empty hand, or with any hand while toasting, when m_6047_()
                    // is true; starting is skipped if toasting is already running.
                    if(!entity.isToasting())
                    {
                        entity.startToasting();
                    }
                }
                else if(!entity.isToasting())
                {
                    // A plain use with an empty hand removes a slice, but not while toasting; with
                    // the checks above, every click during toasting does nothing.
                    entity.removeSlice();
                }
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Collision uses the lower COLLISIONS table rather than the outline.
        return COLLISIONS.get(state.m_61143_(DIRECTION));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new ToasterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // Returns null when m_5776_() is true, so this block gives the toaster no client-side
        // tick; only serverTick advances it.
        return level.m_5776_()
                ? null
                : createTickerHelper(type, KitchenContent.TOASTER_ENTITY.get(), (l, p, s, e) -> ToasterBlockEntity.serverTick(l, p, s, e));
    }
}
