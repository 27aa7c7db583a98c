// Minecraft stand-in: ticks entities, tracks who sees them, records particles.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
   public final List<String> particles = new ArrayList<>();
   private final MinecraftServer server;
   private final DimensionDataStorage dataStorage = new DimensionDataStorage();
   private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

   public ServerLevel(MinecraftServer server) { this.server = server; }

   public MinecraftServer getServer() { return server; }
   public DimensionDataStorage getDataStorage() { return dataStorage; }
   public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null); }
   public List<ServerPlayer> getPlayers(Predicate<ServerPlayer> predicate) {
      return players().stream().filter(predicate).toList();
   }

   /**
    * Records type, count and position and returns the count, where Minecraft sends packets and
    * returns how many players received them.
    */
   public int sendParticles(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
      particles.add(type + " " + count + " " + x + " " + y + " " + z);
      return count;
   }

   public void tick() {
      List.copyOf(entities).forEach(Entity::tick);
      for (Entity entity : entities) {
         Set<ServerPlayer> was = seenBy.getOrDefault(entity, Set.of());
         // Uses a flat 128-block range for every entity, where Minecraft uses each type's tracking
         // range and the chunk view.
         Set<ServerPlayer> now = Set.copyOf(getPlayers(p -> entity.isAlive() && p.distanceToSqr(entity) < 128 * 128));
         was.stream().filter(p -> !now.contains(p)).forEach(entity::stopSeenByPlayer);
         now.stream().filter(p -> !was.contains(p)).forEach(entity::startSeenByPlayer);
         seenBy.put(entity, now);
      }
      entities.removeIf(entity -> !entity.isAlive());
   }
}
