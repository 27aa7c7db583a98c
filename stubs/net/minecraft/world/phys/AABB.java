// Minecraft stand-in.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
   public AABB inflate(double value) {
      return new AABB(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
   }

   public boolean intersects(AABB other) {
      return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
   }
}
