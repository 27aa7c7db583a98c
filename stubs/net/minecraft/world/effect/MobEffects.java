// Minecraft stand-in.
package net.minecraft.world.effect;

/**
 * Plain strings; Minecraft uses effect holders.
 */
public interface MobEffects {
   String DARKNESS = "darkness";
   String MOVEMENT_SLOWDOWN = "slowness";
   String WITHER = "wither";
}
