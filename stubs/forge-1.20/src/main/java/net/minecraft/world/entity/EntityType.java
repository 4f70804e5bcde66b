// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity>
{
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new, MobCategory.MISC, 0, 0, "minecraft:lightning_bolt");
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>(ItemEntity::new, MobCategory.MISC, 0.25F, 0.25F, "minecraft:item");
    public static final EntityType<net.minecraft.world.entity.monster.Creeper> f_20558_ = new EntityType<>(net.minecraft.world.entity.monster.Creeper::new, MobCategory.MONSTER, 0.6F, 1.7F, "minecraft:creeper");
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F, "minecraft:player");

    private final EntityFactory<T> factory;
    public final float width, height;
    public final String id;

    /**
     * This stub drops the category, which the game's type keeps for getCategory.
     */
    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String id)
    {
        this.factory = factory; this.width = width; this.height = height; this.id = id;
    }

    /** create */
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
    public String m_20675_() { return "entity." + id.replace(':', '.'); }

    public static class Builder<T extends Entity>
    {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * Here the name becomes the id; the game's build uses it only for a data-fixer lookup,
         * taking the id from registration.
         */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, width, height, name); }
    }
}
