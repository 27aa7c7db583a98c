// Minecraft stand-in: anger only, no AI.
package net.minecraft.world.entity.monster.warden;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Warden extends Mob {
   private final Map<Entity, Integer> anger = new HashMap<>();

   public Warden(EntityType<? extends Warden> type, Level level) { super(type, level); }

   public static AttributeSupplier.Builder createAttributes() {
      return new AttributeSupplier.Builder().add(Attributes.ARMOR, 0.0);
   }

   public AngerLevel getAngerLevel() { return AngerLevel.byAnger(anger.values().stream().max(Integer::compare).orElse(0)); }
   /**
    * Both animations are always zero here; Minecraft interpolates them.
    */
   public float getTendrilAnimation(float partialTick) { return 0.0F; }
   public float getHeartAnimation(float partialTick) { return 0.0F; }

   public void increaseAngerAt(Entity entity, int offset, boolean playListeningSound) {
      anger.merge(entity, offset, Integer::sum);
   }
}
