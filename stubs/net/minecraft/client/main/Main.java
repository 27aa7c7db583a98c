// Minecraft launcher stand-in: starts the mod as NeoForge does and plays a fight.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.syrivio.corruptionboss.*;
import com.syrivio.corruptionboss.client.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

/**
 * Minecraft's client Main only launches the game; this one builds the mod on a fresh event bus and
 * offers test helpers.
 */
public class Main {
   public static EntityRenderersEvent.RegisterRenderers start() {
      IEventBus modBus = BusBuilder.builder().build();
      new CorruptionBoss(modBus);
      new CorruptionBossClient(modBus);
      modBus.post(new EntityAttributeCreationEvent());
      return modBus.post(new EntityRenderersEvent.RegisterRenderers());
   }

   public static ServerPlayer join(ServerLevel level, double x) {
      ServerPlayer player = new ServerPlayer(level);
      player.moveTo(x, 0, 0, 0, 0);
      level.addFreshEntity(player);
      return player;
   }

   public static <T extends Entity> T spawn(EntityType<T> type, Level level, double x) {
      T entity = type.create(level);
      entity.moveTo(x, 0, 0, 0, 0);
      level.addFreshEntity(entity);
      return entity;
   }

   public static WithernderRenderer renderer(EntityRenderersEvent.RegisterRenderers renderers) {
      return (WithernderRenderer) renderers.providers.get(CorruptionBoss.WITHERNDER.get()).create(new EntityRendererProvider.Context());
   }

   // The client copy gets the data that packets would carry.
   public static WithernderEntity clientCopy(WithernderEntity entity) {
      WithernderEntity copy = spawn(CorruptionBoss.WITHERNDER.get(), new Level(), 0);
      copy.getEntityData().assignValues(entity.getEntityData().getNonDefaultValues());
      return copy;
   }

   /**
    * Plays a fixed four-hit fight and prints the results instead of opening a game.
    */
   public static void main(String[] args) {
      WithernderRenderer renderer = renderer(start());
      MinecraftServer server = new MinecraftServer();
      ServerPlayer player = join(server.overworld(), 6);
      WithernderEntity boss = spawn(CorruptionBoss.WITHERNDER.get(), server.overworld(), 0);
      for (int hit : new int[] {0, 240, 190, 30}) {
         boss.hurt(boss.level().damageSources().magic(), hit);
         for (int i = 0; i < 100; i++) {
            server.tick();
         }
         MultiBufferSource buffer = new MultiBufferSource();
         renderer.render(clientCopy(boss), 0, 0, new PoseStack(), buffer, 0);
         System.out.println(player.bossBars.stream().map(bar -> bar.name.key() + " " + bar.color + " " + bar.progress).toList()
               + ", player " + player.getHealth() + " " + player.getEffect("wither") + "\n" + buffer.draws.get(0));
      }
      System.out.println(player.actionBar + "\n" + player.chat + "\n" + boss.level().sounds);
   }
}
