/*
 * Client-only entry point, loaded only on the client through its dist, that binds the withernder
 * type to WithernderRenderer when renderers are registered; it relies on CorruptionBoss having
 * registered that type.
 */
package com.syrivio.corruptionboss.client;

import com.syrivio.corruptionboss.CorruptionBoss;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@Mod(value = CorruptionBoss.MODID, dist = Dist.CLIENT)
public class CorruptionBossClient {
   public CorruptionBossClient(IEventBus modBus) {
      modBus.addListener(EntityRenderersEvent.RegisterRenderers.class,
            event -> event.registerEntityRenderer(CorruptionBoss.WITHERNDER.get(), WithernderRenderer::new));
   }
}
