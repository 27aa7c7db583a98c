// Minecraft stand-in.
package net.minecraft.world.damagesource;

public class DamageSources {
   public DamageSource source(String type) { return new DamageSource(type); }

   /**
    * New source on each call; Minecraft returns one cached source.
    */
   public DamageSource magic() { return source(DamageTypes.MAGIC); }
}
