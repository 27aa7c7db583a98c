// Minecraft stand-in.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public interface BuiltInRegistries {
   /**
    * A bare map, not a registry.
    */
   Map<ResourceLocation, EntityType<?>> ENTITY_TYPE = new HashMap<>();
}
