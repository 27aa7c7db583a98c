// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
   private final Map<String, AttributeInstance> attributes = new HashMap<>();
   private final Map<String, MobEffectInstance> effects = new HashMap<>();
   private float health = 20.0F;

   protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
      super(type, level);
      if (type.attributes != null) {
         type.attributes.values().forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(base)));
         health = getMaxHealth();
      }
   }

   public AttributeInstance getAttribute(String attribute) { return attributes.get(attribute); }
   public float getMaxHealth() { return attributes.isEmpty() ? 20.0F : (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }
   public float getHealth() { return health; }
   public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }
   public boolean isAlive() { return health > 0.0F; }
   /**
    * Always replaces an effect of the same name and returns true; Minecraft can refuse or merge
    * effects.
    */
   public boolean addEffect(MobEffectInstance effect) { effects.put(effect.effect(), effect); return true; }
   public MobEffectInstance getEffect(String effect) { return effects.get(effect); }
   public void die(DamageSource source) {}

   /**
    * Takes off the full amount with no armor or invulnerability time, and returns whether it was
    * alive before.
    */
   public boolean hurt(DamageSource source, float amount) {
      boolean alive = isAlive();
      setHealth(health - amount);
      if (alive && !isAlive()) {
         die(source);
      }
      return alive;
   }

   public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
      return fallDistance * multiplier > 3.0F && hurt(source, (float) Math.ceil((fallDistance - 3.0F) * multiplier));
   }
}
