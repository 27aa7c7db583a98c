// Minecraft stand-in.
package net.minecraft.world.damagesource;

/**
 * Plain strings; Minecraft uses ResourceKey values.
 */
public interface DamageTypes {
   String MAGIC = "magic";
   String HOT_FLOOR = "hot_floor";
   String FALL = "fall";
   String MOB_ATTACK = "mob_attack";
}
