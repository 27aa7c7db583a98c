package com.syrivio.corruptionboss;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.*;
import net.minecraft.server.level.ServerLevel.Particles;
import org.junit.jupiter.api.Test;

class DeathTest extends Fight {
    final ServerLevel nether = server.getAllLevels().get(1);
    final ServerPlayer netherPlayer = Main.join(nether, 20);

    @Test
    void firstKillEndsTheScourgeForEveryPlayer() {
        tick(1);
        hurtTo(0);
        assertTrue(player.bossBars.isEmpty());
        assertEquals(player.chat, netherPlayer.chat);
        assertEquals("message.corruptionboss.scourge_ended", netherPlayer.chat.get(0).key());
        assertTrue(level.sounds.contains("entity.warden.death"));
        assertTrue(level.particles.contains(new Particles("soul_fire_flame", 40, 6, 2, 0)));
        assertTrue(nether.particles.contains(new Particles("soul_fire_flame", 40, 20, 2, 0)));
    }

    @Test
    void laterKillsInThatWorldFindItEndedWhileAnotherWorldHasItsOwn() {
        hurtTo(0);
        Main.spawnBoss(nether).hurt(nether.damageSources().magic(), 450);
        assertEquals("message.corruptionboss.scourge_already_ended", netherPlayer.chat.get(1).key());
        Fight other = new Fight();
        other.hurtTo(0);
        assertEquals("message.corruptionboss.scourge_ended", other.player.chat.get(0).key());
    }
}
