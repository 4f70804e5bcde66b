// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

import javax.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

/** What a loot table is rolled with: the level (the builder also carries a block's block entity for its own drops). */
public class LootParams
{
    private final ServerLevel level;

    private LootParams(ServerLevel level) { this.level = level; }

    public ServerLevel getLevel() { return this.level; }

    public static class Builder
    {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder withOptionalParameter(LootContextParam<T> param, @Nullable T value)
        {
            if(value == null) this.params.remove(param);
            else this.params.put(param, value);
            return this;
        }

        /** The value, or null when not given. */
        @Nullable
        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> param) { return (T) this.params.get(param); }

        public LootParams create() { return new LootParams(this.level); }
    }
}
