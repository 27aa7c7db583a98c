// NeoForge stand-in: registers when handed the mod bus.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(Map<ResourceLocation, T> registry, String namespace, List<Runnable> entries) {
   public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String namespace) {
      return new DeferredRegister<>(registry, namespace, new ArrayList<>());
   }

   public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
      ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
      entries.add(() -> registry.put(id, supplier.get()));
      return () -> (I) registry.get(id);
   }

   /**
    * Registers everything at once and ignores the bus; NeoForge waits for the registry event.
    */
   public void register(IEventBus bus) { entries.forEach(Runnable::run); }
}
