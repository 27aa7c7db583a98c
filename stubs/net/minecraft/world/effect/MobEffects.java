// Stand-in for the game's MobEffects.
package net.minecraft.world.effect;

public interface MobEffects {
   String DARKNESS = "darkness";
   String MOVEMENT_SLOWDOWN = "slowness";
   String WITHER = "wither";
}
