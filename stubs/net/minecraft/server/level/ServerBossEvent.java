// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
   private final Set<ServerPlayer> players = new HashSet<>();

   /**
    * Drops the overlay argument, which Minecraft keeps.
    */
   public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
      setName(name);
      setColor(color);
   }

   public void addPlayer(ServerPlayer player) {
      players.add(player);
      // Records the bar on the player instead of sending a packet.
      player.bossBars.add(this);
   }

   public void removePlayer(ServerPlayer player) {
      players.remove(player);
      player.bossBars.remove(this);
   }

   public void removeAllPlayers() { Set.copyOf(players).forEach(this::removePlayer); }
}
