// Stand-in for the game's launcher: starts the mod as NeoForge does, then plays one short fight.
package net.minecraft.client.main;

import com.syrivio.corruptionboss.*;
import com.syrivio.corruptionboss.client.CorruptionBossClient;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageTypes;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
   public static EntityRenderersEvent.RegisterRenderers start() {
      IEventBus modBus = BusBuilder.builder().build();
      new CorruptionBoss(modBus);
      new CorruptionBossClient(modBus);
      modBus.post(new RegisterEvent());
      modBus.post(new EntityAttributeCreationEvent());
      return modBus.post(new EntityRenderersEvent.RegisterRenderers());
   }

   public static ServerPlayer join(ServerLevel level, double x) {
      ServerPlayer player = new ServerPlayer(level);
      player.moveTo(x, 0, 0, 0, 0);
      level.addFreshEntity(player);
      return player;
   }

   public static WithernderEntity spawnBoss(ServerLevel level) {
      WithernderEntity boss = CorruptionBoss.WITHERNDER.get().create(level);
      level.addFreshEntity(boss);
      return boss;
   }

   public static void main(String[] args) {
      start();
      MinecraftServer server = new MinecraftServer();
      ServerPlayer player = join(server.overworld(), 6);
      WithernderEntity boss = spawnBoss(server.overworld());
      for (int hit : new int[] {0, 240, 190, 30}) {
         boss.hurt(boss.level().damageSources().source(DamageTypes.GENERIC), hit);
         for (int i = 0; i < 100; i++) {
            server.tick();
         }
         System.out.printf("boss: health %.0f, form %d; player: health %.0f, boss bars %s, wither %s%n", boss.getHealth(), boss.getPhase(),
               player.getHealth(), player.bossBars.stream().map(bar -> bar.name.key() + " " + bar.color).toList(), player.getEffect("wither"));
      }
      System.out.println("action bar: " + player.actionBar + "\nchat: " + player.chat + "\nsounds: " + boss.level().sounds);
   }
}
