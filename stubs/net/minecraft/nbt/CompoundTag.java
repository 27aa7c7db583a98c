// Stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
   private final Map<String, Object> values = new HashMap<>();

   public void putInt(String key, int value) { values.put(key, value); }
   public int getInt(String key) { return (int) values.getOrDefault(key, 0); }
   public void putBoolean(String key, boolean value) { values.put(key, value); }
   public boolean getBoolean(String key) { return (boolean) values.getOrDefault(key, false); }
}
