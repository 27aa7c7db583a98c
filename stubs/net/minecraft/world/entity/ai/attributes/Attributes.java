// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

/**
 * Strings here, unlike Minecraft's attribute objects.
 */
public interface Attributes {
   String MAX_HEALTH = "max_health";
   String ATTACK_DAMAGE = "attack_damage";
   String MOVEMENT_SPEED = "movement_speed";
   String KNOCKBACK_RESISTANCE = "knockback_resistance";
   String ATTACK_KNOCKBACK = "attack_knockback";
   String FOLLOW_RANGE = "follow_range";
   String ARMOR = "armor";
}
