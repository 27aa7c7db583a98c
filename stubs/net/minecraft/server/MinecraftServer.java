// Minecraft stand-in.
package net.minecraft.server;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
   /**
    * Two fixed levels, the first acting as overworld; Minecraft keys its levels by dimension.
    */
   private final List<ServerLevel> levels = List.of(new ServerLevel(this), new ServerLevel(this));

   public ServerLevel overworld() { return levels.get(0); }
   public List<ServerLevel> getAllLevels() { return levels; }
   public PlayerList getPlayerList() { return new PlayerList(); }
   public void tick() { levels.forEach(ServerLevel::tick); }

   public class PlayerList {
      public void broadcastSystemMessage(Component message, boolean overlay) {
         levels.forEach(level -> level.players().forEach(player -> player.displayClientMessage(message, overlay)));
      }
   }
}
