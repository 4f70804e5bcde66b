// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.shapes.CollisionContext;

/**
 * Unlike the game's LevelReader, it extends BlockAndTintGetter alone, without collision or signal
 * getter parents.
 */
public interface LevelReader extends BlockAndTintGetter
{
    boolean m_5776_();

    int m_151558_();

    int getMinBuildHeight();

    default boolean m_151570_(BlockPos pos) { return pos.m_123342_() < this.getMinBuildHeight() || pos.m_123342_() >= this.m_151558_(); }

    default boolean m_46859_(BlockPos pos) { return this.m_8055_(pos).m_60795_(); }

    boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context);

    WorldBorder m_6857_();

    RegistryAccess m_9598_();
}
