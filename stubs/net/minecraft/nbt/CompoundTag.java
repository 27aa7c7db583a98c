// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
   /**
    * Holds ints only.
    */
   private final Map<String, Integer> values = new HashMap<>();

   public void putInt(String key, int value) { values.put(key, value); }
   public int getInt(String key) { return values.getOrDefault(key, 0); }
}
