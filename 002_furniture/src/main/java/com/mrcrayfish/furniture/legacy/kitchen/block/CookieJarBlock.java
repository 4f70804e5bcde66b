/*
 * Cookie jar whose fill level lives in the COOKIE_COUNT block state property rather than in its
 * block entity. Holding a cookie adds one, and any other click takes one out as a dropped item; on
 * the server each change rewrites the state and then calls m_46717_ at the position. When m_6786_
 * runs, every stored cookie is dropped, and the analog output equals the count.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.CookieJarBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CookieJarBlock extends FurnitureBlock implements EntityBlock
{
    /**
     * Range 0 to 6; the interaction guards keep updates inside it, since adding stops at 6 and
     * removing needs at least 1.
     */
    public static final IntegerProperty COOKIE_COUNT = IntegerProperty.m_61631_("cookie_count", 0, 6);
    private static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 10.4, 12);

    public CookieJarBlock(Properties properties)
    {
        super(properties);
        // The default state starts at 0, so a new jar holds no cookies.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(COOKIE_COUNT, 0));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        int cookieCount = state.m_61143_(COOKIE_COUNT);
        ItemStack heldItem = player.m_21120_(hand);
        // Example: a jar at 6 with a cookie held fails this test and falls through to the removal
        // branch, so it gives a cookie out instead of refusing.
        if(heldItem.m_150930_(Items.f_42572_) && cookieCount < 6)
        {
            if(!level.m_5776_())
            {
                level.m_7731_(pos, state.m_61124_(COOKIE_COUNT, cookieCount + 1), 3);
                // consume leaves the held cookie untouched when the player's f_35937_ flag is set.
                HorizontalEntityBlock.consume(player, heldItem);
                level.m_46717_(pos, this);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        else if(cookieCount > 0)
        {
            if(!level.m_5776_())
            {
                level.m_7731_(pos, state.m_61124_(COOKIE_COUNT, cookieCount - 1), 3);
                spawnCookie(level, pos);
                level.m_46717_(pos, this);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        // An empty jar with no cookie held lets the click pass on.
        return InteractionResult.PASS;
    }

    @Override
    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state)
    {
        // Only a real Level off the client spawns items; other LevelAccessor kinds and the client
        // drop nothing.
        if(level instanceof Level realLevel && !realLevel.m_5776_())
        {
            // Loops once per stored cookie, so a jar at 3 drops three separate single-cookie
            // entities.
            for(int i = 0; i < state.m_61143_(COOKIE_COUNT); i++)
            {
                spawnCookie(realLevel, pos);
            }
        }
    }

    @Override
    public boolean m_7278_(BlockState state)
    {
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos)
    {
        // The analog output reads 0 to 6 straight from the count.
        return state.m_61143_(COOKIE_COUNT);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        return SHAPE;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new CookieJarBlockEntity(pos, state);
    }

    private static void spawnCookie(Level level, BlockPos pos)
    {
        // Each cookie appears at the jar's centre, 0.8 up.
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.8, pos.m_123343_() + 0.5, new ItemStack(Items.f_42572_)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // Registering COOKIE_COUNT here is what lets the constructor and interaction set it; the
        // super call keeps inherited properties.
        builder.m_61104_(COOKIE_COUNT);
    }
}
