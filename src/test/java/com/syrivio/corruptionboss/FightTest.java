package com.syrivio.corruptionboss;

import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.AngerLevel;
import org.junit.jupiter.api.Test;

class FightTest {
    final Fight fight = new Fight();
    final WithernderEntity boss = fight.boss;

    static String bar(Fight fight) {
        var bar = fight.player.bossBars.iterator().next();
        return bar.name.key() + " " + bar.color + " " + bar.progress + " " + bar.createWorldFog;
    }

    String form() {
        return String.format("%d %.3f %.0f %.1f", boss.getPhase(), fight.value(MOVEMENT_SPEED), fight.value(ARMOR), fight.value(ATTACK_DAMAGE));
    }

    int minions() {
        return fight.level.getEntitiesOfClass(WitherSkeleton.class, boss.getBoundingBox().inflate(32)).size();
    }

    @Test
    void bossBarShowsHealthAndFormWhileAPlayerTracksTheBoss() {
        fight.tick(1);
        assertEquals("entity.corruptionboss.withernder PURPLE 1.0 false", bar(fight));
        fight.hurtTo(45);
        fight.tick(2);
        assertEquals("entity.corruptionboss.withernder.form3 BLUE 0.1 true", bar(fight));
        fight.player.moveTo(200, 0, 0, 0, 0);
        fight.tick(1);
        assertTrue(fight.player.bossBars.isEmpty());
    }

    @Test
    void angerRisesEvery20TicksAtPlayersWithin32BlocksOfItsBox() {
        fight.player.moveTo(32.5, 0, 0, 0, 0);
        fight.tick(19);
        assertEquals(AngerLevel.CALM, boss.getAngerLevel());
        fight.tick(1);
        assertEquals(AngerLevel.AGITATED, boss.getAngerLevel());
    }

    @Test
    void formsFollowHealthBothWays() {
        ServerPlayer far = Main.join(fight.level, 64.5);
        String[] forms = {"3 0.375 0 33.0", "2 0.336 3 26.4", "1 0.300 8 22.0"};
        float[] healths = {45, 225, 226};
        for (int i = 0; i < 3; i++) {
            boss.setHealth(healths[i]);
            fight.tick(1);
            assertEquals(forms[i], form());
        }
        assertEquals("message.corruptionboss.withernder.evolution[3]", fight.player.actionBar.get(0).key() + fight.player.actionBar.get(0).args());
        assertTrue(far.actionBar.isEmpty());
        assertEquals(3 + 2, minions());
    }

    @Test
    void minionsCircleTheBossAimedAtItsTargetThenComeOnTheirTimer() {
        boss.setTarget(fight.player);
        fight.hurtTo(225);
        fight.tick(1);
        for (WitherSkeleton minion : fight.level.getEntitiesOfClass(WitherSkeleton.class, boss.getBoundingBox())) {
            assertEquals(2.5, Math.hypot(minion.getX(), minion.getZ()), 1e-9);
            assertTrue(minion.getY() == 0 && minion.isPersistenceRequired() && minion.getTarget() == fight.player);
        }
        int[] ticks = {198, 1, 239, 1};
        int[] counts = {2, 4, 4, 6};
        for (int i = 0; i < 4; i++) {
            fight.tick(ticks[i]);
            assertEquals(counts[i], minions());
        }
    }

    @Test
    void minionsStopAt8WitherSkeletonsWithin32Blocks() {
        for (double x : new double[] {3, 3, 3, 3, 3, 3, 40}) {
            WitherSkeleton skeleton = EntityType.WITHER_SKELETON.create(fight.level);
            skeleton.moveTo(x, 0, 0, 0, 0);
            fight.level.addFreshEntity(skeleton);
        }
        fight.hurtTo(45);
        fight.tick(1);
        assertEquals(8, minions());
    }

    @Test
    void form3PulsesEvery70TicksAtPlayersWithin9BlocksOfItsBox() {
        ServerPlayer out = Main.join(fight.level, 10);
        fight.hurtTo(45);
        fight.tick(80);
        assertEquals("14.0 120 0 80 1 120 1", fight.player.getHealth() + " " + fight.player.getEffect(DARKNESS).duration() + " " + fight.player.getEffect(DARKNESS).amplifier()
                + " " + fight.player.getEffect(MOVEMENT_SLOWDOWN).duration() + " " + fight.player.getEffect(MOVEMENT_SLOWDOWN).amplifier()
                + " " + fight.player.getEffect(WITHER).duration() + " " + fight.player.getEffect(WITHER).amplifier());
        fight.tick(69);
        assertEquals(14, fight.player.getHealth());
        fight.tick(1);
        assertEquals("8.0 20.0", fight.player.getHealth() + " " + out.getHealth());
    }

    @Test
    void meleeWithersFromForm2() {
        float[] healths = {450, 225, 45};
        String[] withers = {"null", "90 0", "160 1"};
        for (int i = 0; i < 3; i++) {
            boss.setHealth(healths[i]);
            fight.tick(1);
            ServerPlayer target = Main.join(fight.level, 3);
            assertTrue(boss.doHurtTarget(target));
            var wither = target.getEffect(WITHER);
            assertEquals(withers[i], wither == null ? "null" : wither.duration() + " " + wither.amplifier());
        }
    }

    @Test
    void nothingHurtsItWhileEmergingNorHotFloorNorFalls() {
        boss.setPose(Pose.EMERGING);
        assertFalse(boss.hurt(fight.level.damageSources().magic(), 10));
        boss.setPose(Pose.STANDING);
        assertFalse(boss.hurt(fight.level.damageSources().source(DamageTypes.HOT_FLOOR), 10));
        assertFalse(boss.causeFallDamage(30, 1, fight.level.damageSources().source(DamageTypes.FALL)));
        assertEquals(450, boss.getHealth());
    }

    @Test
    void auraEvery6TicksByForm() {
        fight.tick(6);
        assertEquals("[Particles[type=smoke, count=2, x=0.0, y=1.6, z=0.0]]", fight.level.particles.toString());
        fight.hurtTo(45);
        fight.tick(6);
        assertEquals("Particles[type=soul_fire_flame, count=6, x=0.0, y=1.6, z=0.0]", fight.level.particles.get(fight.level.particles.size() - 1).toString());
    }

    @Test
    void savedFormComesBackWithItsBarAndOnTheFirstTickItsDamage() {
        fight.hurtTo(45);
        fight.tick(1);
        CompoundTag tag = new CompoundTag();
        boss.addAdditionalSaveData(tag);
        Fight loaded = new Fight();
        loaded.boss.setHealth(45);
        loaded.boss.readAdditionalSaveData(tag);
        loaded.tick(1);
        assertEquals("entity.corruptionboss.withernder.form3 BLUE 0.1 true", bar(loaded));
        assertEquals(33, loaded.value(ATTACK_DAMAGE), 1e-9);
        boss.readAdditionalSaveData(new CompoundTag());
        assertEquals("1 entity.corruptionboss.withernder PURPLE 0.1 false", boss.getPhase() + " " + bar(fight));
    }
}
