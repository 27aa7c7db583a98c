// Minecraft stand-in: records the sounds played.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
   protected final List<Entity> entities = new ArrayList<>();
   public final List<String> sounds = new ArrayList<>();

   public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
      return entities.stream().filter(entity -> type.isInstance(entity) && entity.isAlive()
            && (box == null || entity.getBoundingBox().intersects(box))).map(type::cast).toList();
   }

   public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
   /**
    * Only records the sound name; nothing is sent to players.
    */
   public void playSound(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
      sounds.add(sound);
   }
   /**
    * A new set on each call; Minecraft keeps one per level.
    */
   public DamageSources damageSources() { return new DamageSources(); }
}
