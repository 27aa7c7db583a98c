package com.syrivio.corruptionboss;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

class Fight {
    final EntityRenderersEvent.RegisterRenderers renderers = Main.start();
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = Main.join(level, 6);
    final WithernderEntity boss = Main.spawnBoss(level);

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    void hurtTo(float health) {
        boss.hurt(level.damageSources().magic(), boss.getHealth() - health);
    }

    double value(String attribute) {
        return boss.getAttribute(attribute).getValue();
    }

    String bar() {
        var bar = player.bossBars.iterator().next();
        return bar.name.key() + " " + bar.color + " " + bar.progress + " " + bar.createWorldFog;
    }
}
