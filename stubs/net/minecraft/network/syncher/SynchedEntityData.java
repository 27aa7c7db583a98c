// Minecraft stand-in.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.Entity;

public record SynchedEntityData(Entity entity, Map<EntityDataAccessor<?>, Object> defaults, Map<EntityDataAccessor<?>, Object> values) {
   /**
    * Gives a fresh key with no id numbering or limit check, unlike Minecraft.
    */
   public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, Object serializer) {
      return new EntityDataAccessor<>();
   }

   public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key); }

   public <T> void set(EntityDataAccessor<T> key, T value) {
      if (!value.equals(get(key))) {
         assignValues(Map.of(key, value));
      }
   }

   /**
    * Returns a possibly empty map, where Minecraft returns a list of data values or null when
    * nothing differs.
    */
   public Map<EntityDataAccessor<?>, Object> getNonDefaultValues() {
      Map<EntityDataAccessor<?>, Object> changed = new HashMap<>(values);
      changed.entrySet().removeAll(defaults.entrySet());
      return changed;
   }

   public void assignValues(Map<EntityDataAccessor<?>, Object> changed) {
      values.putAll(changed);
      changed.keySet().forEach(entity::onSyncedDataUpdated);
   }

   public record Builder(SynchedEntityData data) {
      public <T> Builder define(EntityDataAccessor<T> key, T value) {
         data.defaults.put(key, value);
         data.values.put(key, value);
         return this;
      }
   }
}
