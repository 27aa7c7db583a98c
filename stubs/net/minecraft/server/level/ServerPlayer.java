// Minecraft stand-in: records what its client is sent.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
   public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();
   public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

   public ServerPlayer(ServerLevel level) { super(level); }

   /**
    * Stores the message in a list instead of sending a packet.
    */
   public void displayClientMessage(Component message, boolean overlay) { (overlay ? actionBar : chat).add(message); }
}
