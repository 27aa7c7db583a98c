// Minecraft stand-in.
package net.minecraft.core.particles;

/**
 * Plain names, not particle type objects.
 */
public interface ParticleTypes {
   String SMOKE = "smoke";
   String SCULK_SOUL = "sculk_soul";
   String SOUL_FIRE_FLAME = "soul_fire_flame";
}
