// Minecraft stand-in.
package net.minecraft.world.damagesource;

public record DamageSource(String type) {
   /**
    * Compares strings; Minecraft checks a damage type key or tag.
    */
   public boolean is(String type) { return this.type.equals(type); }
}
