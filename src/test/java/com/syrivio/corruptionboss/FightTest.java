package com.syrivio.corruptionboss;

import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel.Particles;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.AngerLevel;
import org.junit.jupiter.api.Test;

class FightTest extends Fight {
    static String effect(ServerPlayer player, String effect) {
        var instance = player.getEffect(effect);
        return instance == null ? " none" : " " + instance.duration() + " " + instance.amplifier();
    }

    String form() {
        return String.format("%d %.3f %.0f %.1f", boss.getPhase(), value(MOVEMENT_SPEED), value(ARMOR), value(ATTACK_DAMAGE));
    }

    int minions() {
        return level.getEntitiesOfClass(WitherSkeleton.class, boss.getBoundingBox().inflate(32)).size();
    }

    @Test
    void bossBarShowsHealthAndFormWhileAPlayerTracksTheBoss() {
        tick(1);
        assertEquals("entity.corruptionboss.withernder PURPLE 1.0 false", bar());
        hurtTo(45);
        tick(2);
        assertEquals("entity.corruptionboss.withernder.form3 BLUE 0.1 true", bar());
        player.moveTo(200, 0, 0, 0, 0);
        tick(1);
        assertTrue(player.bossBars.isEmpty());
    }

    @Test
    void angerRisesEvery20TicksAtPlayersWithin32BlocksOfItsBox() {
        player.moveTo(32.5, 0, 0, 0, 0);
        tick(19);
        assertEquals(AngerLevel.CALM, boss.getAngerLevel());
        tick(1);
        assertEquals(AngerLevel.AGITATED, boss.getAngerLevel());
    }

    @Test
    void formsFollowHealthBothWays() {
        ServerPlayer far = Main.join(level, 64.5);
        String[] forms = {"3 0.375 0 33.0", "2 0.336 3 26.4", "1 0.300 8 22.0"};
        float[] healths = {45, 225, 226};
        for (int i = 0; i < 3; i++) {
            boss.setHealth(healths[i]);
            tick(1);
            assertEquals(forms[i], form());
        }
        assertEquals("[Component[key=message.corruptionboss.withernder.evolution, args=[3]]]", player.actionBar.subList(0, 1).toString());
        assertTrue(far.actionBar.isEmpty());
        assertEquals(3 + 2, minions());
    }

    @Test
    void minionsCircleTheBossAimedAtItsTargetThenComeOnTheirTimer() {
        boss.setTarget(player);
        hurtTo(225);
        tick(1);
        for (WitherSkeleton minion : level.getEntitiesOfClass(WitherSkeleton.class, boss.getBoundingBox())) {
            assertEquals(2.5, Math.hypot(minion.getX(), minion.getZ()), 1e-9);
            assertTrue(minion.getY() == 0 && minion.isPersistenceRequired() && minion.getTarget() == player);
        }
        int[] ticks = {198, 1, 239, 1};
        int[] counts = {2, 4, 4, 6};
        for (int i = 0; i < 4; i++) {
            tick(ticks[i]);
            assertEquals(counts[i], minions());
        }
    }

    @Test
    void minionsStopAt8WitherSkeletonsWithin32Blocks() {
        for (double x : new double[] {3, 3, 3, 3, 3, 3, 40}) {
            WitherSkeleton skeleton = EntityType.WITHER_SKELETON.create(level);
            skeleton.moveTo(x, 0, 0, 0, 0);
            level.addFreshEntity(skeleton);
        }
        hurtTo(45);
        tick(1);
        assertEquals(8, minions());
    }

    @Test
    void form3PulsesEvery70TicksAtPlayersWithin9BlocksOfItsBox() {
        ServerPlayer out = Main.join(level, 10);
        hurtTo(45);
        tick(80);
        assertEquals("14.0 120 0 80 1 120 1", player.getHealth() + effect(player, DARKNESS) + effect(player, MOVEMENT_SLOWDOWN) + effect(player, WITHER));
        tick(69);
        assertEquals(14, player.getHealth());
        tick(1);
        assertEquals("8.0 20.0", player.getHealth() + " " + out.getHealth());
    }

    @Test
    void meleeWithersFromForm2() {
        float[] healths = {450, 225, 45};
        String[] withers = {" none", " 90 0", " 160 1"};
        for (int i = 0; i < 3; i++) {
            boss.setHealth(healths[i]);
            tick(1);
            ServerPlayer target = Main.join(level, 3);
            assertTrue(boss.doHurtTarget(target));
            assertEquals(withers[i], effect(target, WITHER));
        }
    }

    @Test
    void nothingHurtsItWhileEmergingNorHotFloorNorFalls() {
        boss.setPose(Pose.EMERGING);
        assertFalse(boss.hurt(level.damageSources().magic(), 10));
        boss.setPose(Pose.STANDING);
        assertFalse(boss.hurt(level.damageSources().source(DamageTypes.HOT_FLOOR), 10));
        assertFalse(boss.causeFallDamage(30, 1, level.damageSources().source(DamageTypes.FALL)));
        assertEquals(450, boss.getHealth());
    }

    @Test
    void auraEvery6TicksByForm() {
        tick(6);
        assertEquals(List.of(new Particles("smoke", 2, 0, 1.6, 0)), level.particles);
        hurtTo(45);
        tick(6);
        assertTrue(level.particles.contains(new Particles("soul_fire_flame", 6, 0, 1.6, 0)));
    }

    @Test
    void savedFormComesBackWithItsBarAndOnTheFirstTickItsDamage() {
        hurtTo(45);
        tick(1);
        CompoundTag tag = new CompoundTag();
        boss.addAdditionalSaveData(tag);
        Fight loaded = new Fight();
        loaded.boss.setHealth(45);
        loaded.boss.readAdditionalSaveData(tag);
        loaded.tick(1);
        assertEquals("entity.corruptionboss.withernder.form3 BLUE 0.1 true", loaded.bar());
        assertEquals(33, loaded.value(ATTACK_DAMAGE), 1e-9);
        boss.readAdditionalSaveData(new CompoundTag());
        assertEquals("1 entity.corruptionboss.withernder PURPLE 0.1 false", boss.getPhase() + " " + bar());
    }
}
