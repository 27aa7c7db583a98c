// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
   public static final EntityType<WitherSkeleton> WITHER_SKELETON = new Builder<>(WitherSkeleton::new, 0.7F, 2.4F).build("wither_skeleton");
   public static final EntityType<Player> PLAYER = new Builder<Player>(null, 0.6F, 1.8F).build("player");
   final Builder<T> builder;
   public AttributeSupplier attributes;

   private EntityType(Builder<T> builder) { this.builder = builder; }

   public T create(Level level) { return builder.factory.create(this, level); }

   public String getDescriptionId() {
      ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(key -> BuiltInRegistries.ENTITY_TYPE.get(key) == this).findFirst().orElseThrow();
      return "entity." + id.namespace() + "." + id.path();
   }

   public interface EntityFactory<T extends Entity> {
      T create(EntityType<T> type, Level level);
   }

   public record Builder<T extends Entity>(EntityFactory<T> factory, float width, float height) {
      /**
       * Ignores the category and starts at size zero; Minecraft keeps the category and defaults to
       * 0.6 by 1.8.
       */
      public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, 0, 0); }
      public Builder<T> sized(float width, float height) { return new Builder<>(factory, width, height); }
      public EntityType<T> build(String id) { return new EntityType<>(this); }
   }
}
