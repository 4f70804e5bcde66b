// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import javax.annotation.Nullable;
import java.util.List;

/**
 * Declares block writes, block breaking, entity adding and lookup, sounds, particles, level events
 * and tick scheduling; unlike the game's interface, it extends only LevelReader.
 */
public interface LevelAccessor extends LevelReader
{
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity entity);

    boolean m_7967_(Entity entity);

    <T extends Entity> List<T> m_45976_(Class<T> type, AABB box);

    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

    void m_5898_(@Nullable Player player, int type, BlockPos pos, int data);

    default void m_46796_(int type, BlockPos pos, int data) { this.m_5898_(null, type, pos, data); }

    void m_186460_(BlockPos pos, Block block, int delay);

    void m_6289_(BlockPos pos, Block block);

    RandomSource m_213780_();
}
