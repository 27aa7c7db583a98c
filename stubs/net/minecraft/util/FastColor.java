// Minecraft stand-in.
package net.minecraft.util;

public class FastColor {
   public static class ARGB32 {
      public static int multiply(int first, int second) {
         int color = 0;
         for (int shift = 0; shift < 32; shift += 8) {
            color |= (first >>> shift & 255) * (second >>> shift & 255) / 255 << shift;
         }
         return color;
      }
   }
}
