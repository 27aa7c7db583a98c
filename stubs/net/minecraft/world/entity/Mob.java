// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
   protected int xpReward;
   private boolean persistenceRequired;
   private LivingEntity target;

   protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

   public void setPersistenceRequired() { persistenceRequired = true; }
   public boolean isPersistenceRequired() { return persistenceRequired; }
   public LivingEntity getTarget() { return target; }
   public void setTarget(LivingEntity target) { this.target = target; }
   protected void customServerAiStep() {}

   /**
    * Uses a source with no attacker and adds no knockback, unlike Minecraft.
    */
   public boolean doHurtTarget(Entity target) {
      return target.hurt(level().damageSources().source(DamageTypes.MOB_ATTACK), (float) getAttribute(Attributes.ATTACK_DAMAGE).getValue());
   }

   public void tick() {
      super.tick();
      if (level() instanceof ServerLevel) {
         customServerAiStep();
      }
   }
}
