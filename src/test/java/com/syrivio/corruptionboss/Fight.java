package com.syrivio.corruptionboss;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageTypes;

/** The started mod, a server, a player 6 blocks away and a boss of the registered type. */
class Fight {
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = join(level, 6);
    final WithernderEntity boss;

    Fight() {
        Main.start();
        boss = (WithernderEntity) CorruptionBoss.WITHERNDER.get().create(level);
        level.addFreshEntity(boss);
    }

    static ServerPlayer join(ServerLevel level, double x) {
        ServerPlayer player = new ServerPlayer(level);
        player.moveTo(x, 0, 0, 0, 0);
        level.addFreshEntity(player);
        return player;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    void hurtTo(float health) {
        boss.hurt(level.damageSources().source(DamageTypes.GENERIC), boss.getHealth() - health);
    }

    double value(String attribute) {
        return boss.getAttribute(attribute).getValue();
    }
}
