// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeInstance {
   private final double base;
   private final Map<ResourceLocation, AttributeModifier> modifiers = new HashMap<>();

   public AttributeInstance(double base) { this.base = base; }

   public void removeModifier(ResourceLocation id) { modifiers.remove(id); }
   public void addOrUpdateTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }

   /**
    * No clamp to the attribute's range, unlike Minecraft.
    */
   public double getValue() {
      double value = base + sum(Operation.ADD_VALUE);
      return value + value * sum(Operation.ADD_MULTIPLIED_BASE);
   }

   private double sum(Operation operation) {
      return modifiers.values().stream().filter(m -> m.operation() == operation).mapToDouble(AttributeModifier::amount).sum();
   }
}
