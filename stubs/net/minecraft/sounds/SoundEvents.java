// Minecraft stand-in.
package net.minecraft.sounds;

/**
 * Plain ID strings here; Minecraft uses SoundEvent objects.
 */
public interface SoundEvents {
   String WARDEN_ROAR = "entity.warden.roar";
   String WARDEN_SONIC_CHARGE = "entity.warden.sonic_charge";
   String WARDEN_SONIC_BOOM = "entity.warden.sonic_boom";
   String WARDEN_DEATH = "entity.warden.death";
   String WITHER_SKELETON_AMBIENT = "entity.wither_skeleton.ambient";
}
