// Stand-in for the game's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
   private final Map<ResourceLocation, T> byId = new HashMap<>();

   public void register(ResourceLocation id, T value) { byId.put(id, value); }
   public T get(ResourceLocation id) { return byId.get(id); }

   public ResourceLocation getKey(T value) {
      return byId.keySet().stream().filter(id -> byId.get(id) == value).findFirst().orElse(null);
   }
}
