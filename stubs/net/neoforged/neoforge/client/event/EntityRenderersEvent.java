// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.Event;

public interface EntityRenderersEvent {
   class RegisterRenderers extends Event {
      public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();

      /**
       * Accepts only Mob types here; NeoForge accepts any entity type.
       */
      public <T extends Mob> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
         providers.put(entityType, provider);
      }
   }
}
