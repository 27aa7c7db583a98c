// Stand-in for the game's DamageTypes.
package net.minecraft.world.damagesource;

public interface DamageTypes {
   String GENERIC = "generic";
   String MAGIC = "magic";
   String HOT_FLOOR = "hot_floor";
   String FALL = "fall";
   String MOB_ATTACK = "mob_attack";
}
