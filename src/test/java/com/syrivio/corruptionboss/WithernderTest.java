/*
 * JUnit tests that run the withernder boss on the stubbed server. Each instance builds its own
 * server with an overworld and a nether, places an overworld player 6 blocks from a boss at the
 * origin and a nether player at x 20, and starts the mod through Main. Time moves only through
 * tick, which ticks every level once per call. Results are read from what the stubs record: boss
 * bars, chat and action-bar messages, particles, sounds and buffered draws.
 */
package com.syrivio.corruptionboss;

import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.AngerLevel;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;

class WithernderTest {
    /**
     * Field order matters: this runs first, so the withernder type is registered before the boss
     * field below spawns one.
     */
    final EntityRenderersEvent.RegisterRenderers renderers = Main.start();
    /**
     * A fresh server per instance, so the scourge record starts not ended in every test.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = Main.join(level, 6);
    final WithernderEntity boss = Main.spawn(CorruptionBoss.WITHERNDER.get(), level, 0);
    final ServerLevel nether = server.getAllLevels().get(1);
    final ServerPlayer netherPlayer = Main.join(nether, 20);
    /**
     * One health per form, indexed by form minus one: full health for form 1, half for form 2, a
     * tenth for form 3.
     */
    final float[] healths = {450, 225, 45};

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    void hurtTo(float health) {
        // Deals the current health minus the target as magic damage; from 450 down to 45 that is
        // 405.
        boss.hurt(level.damageSources().magic(), boss.getHealth() - health);
    }

    double value(String attribute) {
        return boss.getAttribute(attribute).getValue();
    }

    String bar() {
        var bar = player.bossBars.iterator().next();
        return bar.name.key() + " " + bar.color + " " + bar.progress + " " + bar.createWorldFog;
    }

    String effect(ServerPlayer player, String effect) {
        var instance = player.getEffect(effect);
        return instance == null ? " none" : " " + instance.duration() + " " + instance.amplifier();
    }

    List<WitherSkeleton> minions(double range) {
        return level.getEntitiesOfClass(WitherSkeleton.class, boss.getBoundingBox().inflate(range));
    }

    @Test
    void bossBarShowsHealthAndFormWhileAPlayerTracksTheBoss() {
        tick(1);
        // One tick lets the level register the player 6 blocks away as seeing the boss, and the
        // bar then shows at full progress.
        assertEquals("entity.corruptionboss.withernder PURPLE 1.0 false", bar());
        hurtTo(45);
        tick(2);
        // 45 of 450 health gives progress 0.1; form 3 also renames the bar, turns it blue and
        // turns on world fog.
        assertEquals("entity.corruptionboss.withernder.form3 BLUE 0.1 true", bar());
        // 200 blocks is past the stub level's 128-block tracking distance, so the next tick stops
        // tracking and the bar is removed.
        player.moveTo(200, 0, 0, 0, 0);
        tick(1);
        assertTrue(player.bossBars.isEmpty());
    }

    @Test
    void angerRisesEvery20TicksAtPlayersWithin32BlocksOfItsBox() {
        // Range is measured from the boss's box, so a player at x 32.5 is expected to count; tick
        // 19 must still be calm and tick 20 must raise the anger.
        player.moveTo(32.5, 0, 0, 0, 0);
        tick(19);
        assertEquals(AngerLevel.CALM, boss.getAngerLevel());
        tick(1);
        assertEquals(AngerLevel.AGITATED, boss.getAngerLevel());
    }

    @Test
    void formsFollowHealthBothWaysAndEvolvingTellsPlayersWithin64Blocks() {
        ServerPlayer far = Main.join(level, 64.5);
        String[] forms = {"3 0.375 0 33.0", "2 0.336 3 26.4", "1 0.300 8 22.0"};
        // Health drops to form 3 and then climbs back through 225 (form 2) and 226 (form 1), so
        // bonuses must be removed as well as added.
        float[] down = {45, 225, 226};
        for (int i = 0; i < 3; i++) {
            boss.setHealth(down[i]);
            tick(1);
            // Form 1 has 0.3 speed and 22 damage. Form 2 is expected at 1.12 and 1.2 times those
            // (0.336, 26.4), form 3 at 1.25 and 1.5 times (0.375, 33). Armor goes from 8 to 3 to
            // 0.
            assertEquals(forms[i], String.format(Locale.ROOT, "%d %.3f %.0f %.1f", boss.getPhase(), value(MOVEMENT_SPEED), value(ARMOR), value(ATTACK_DAMAGE)));
        }
        // The first action-bar message carries form 3, the player at 64.5 blocks got none, and
        // five wither skeletons are within 32 blocks.
        assertEquals("[3] 0 5", player.actionBar.get(0).args() + " " + far.actionBar.size() + " " + minions(32).size());
    }

    @Test
    void minionsCircleTheBossAimedAtItsTargetThenComeOnTheirTimerUpTo8Near() {
        for (double x : new double[] {10, 40}) {
            // The skeleton at x 10 lies within 32 blocks and counts toward the totals below; the
            // one at x 40 does not.
            Main.spawn(EntityType.WITHER_SKELETON, level, x);
        }
        boss.setTarget(player);
        hurtTo(225);
        tick(1);
        // Summoned minions stand on a ring 2.5 blocks from the boss's centre at its height, are
        // set to persist and take the boss's target.
        assertTrue(minions(2.6).stream().allMatch(minion -> Math.abs(Math.hypot(minion.getX(), minion.getZ()) - 2.5) < 1e-9
                && minion.getY() == 0 && minion.isPersistenceRequired() && minion.getTarget() == player));
        // Cumulative ticks after the form change are 199, 200, 439, 440 and 680. Counts rise by
        // two at 200 and at 440, then by only one at 680, because at most 8 may be near.
        int[] ticks = {198, 1, 239, 1, 240};
        int[] counts = {3, 5, 5, 7, 8};
        for (int i = 0; i < 5; i++) {
            tick(ticks[i]);
            assertEquals(counts[i], minions(32).size());
        }
    }

    @Test
    void form3PulsesEvery70TicksAtPlayersWithin9BlocksOfItsBox() {
        ServerPlayer out = Main.join(level, 10);
        hurtTo(45);
        tick(80);
        assertEquals("14.0 120 0 80 1 120 1", player.getHealth() + effect(player, DARKNESS) + effect(player, MOVEMENT_SLOWDOWN) + effect(player, WITHER));
        // Health holds at 14 through tick 149 and drops another 6 at tick 150, which shows pulses
        // 70 ticks apart.
        tick(69);
        assertEquals(14, player.getHealth());
        tick(1);
        assertEquals("8.0 20.0", player.getHealth() + " " + out.getHealth());
    }

    @Test
    void meleeWithersFromForm2() {
        // Each entry gives duration then amplifier: no wither in form 1, 90 ticks at level 0 in
        // form 2, 160 ticks at level 1 in form 3.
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
        // After six ticks in form 1 there must be exactly one puff: 2 smoke particles 1.6 above
        // the boss.
        assertEquals(List.of("smoke 2 0.0 1.6 0.0"), level.particles);
        hurtTo(45);
        tick(6);
        assertTrue(level.particles.contains("soul_fire_flame 6 0.0 1.6 0.0"));
    }

    @Test
    void savedFormComesBackWithItsBarAndOnTheFirstTickItsBonuses() {
        hurtTo(45);
        tick(1);
        CompoundTag tag = new CompoundTag();
        boss.addAdditionalSaveData(tag);
        // A second instance has its own server, so only the saved tag carries the form across.
        WithernderTest loaded = new WithernderTest();
        // Health must fit form 3, because forms follow health on every tick.
        loaded.boss.setHealth(45);
        loaded.boss.readAdditionalSaveData(tag);
        loaded.tick(1);
        assertEquals("entity.corruptionboss.withernder.form3 BLUE 0.1 true 33.0 0.375", loaded.bar() + " " + loaded.value(ATTACK_DAMAGE) + " " + loaded.value(MOVEMENT_SPEED));
        // An empty tag must bring back form 1 and restyle the bar at once, with no tick; progress
        // stays 0.1 because health is unchanged.
        boss.readAdditionalSaveData(new CompoundTag());
        assertEquals("1 entity.corruptionboss.withernder PURPLE 0.1 false", boss.getPhase() + " " + bar());
    }

    @Test
    void startedModMakesTheBossFromItsRegisteredTypeAndRendersIt() {
        WithernderEntity.createAttributes().build().values().forEach((attribute, value) -> assertEquals(value, value(attribute), attribute));
        assertEquals("entity.corruptionboss.withernder 450.0", boss.getDisplayName().key() + " " + boss.getHealth());
        assertNotNull(Main.renderer(renderers));
    }

    @Test
    void firstKillEndsTheScourgeForEveryPlayer() {
        tick(1);
        hurtTo(0);
        assertTrue(player.bossBars.isEmpty() && level.sounds.contains("entity.warden.death"));
        assertEquals(player.chat, netherPlayer.chat);
        assertEquals("message.corruptionboss.scourge_ended", player.chat.get(0).key());
        // Each player gets 40 soul fire flames 2 blocks above them in their own level: x 6 in the
        // overworld and x 20 in the nether.
        assertTrue(level.particles.contains("soul_fire_flame 40 6.0 2.0 0.0") && nether.particles.contains("soul_fire_flame 40 20.0 2.0 0.0"));
    }

    @Test
    void laterKillsInThatWorldFindItEndedWhileAnotherWorldHasItsOwn() {
        hurtTo(0);
        Main.spawn(CorruptionBoss.WITHERNDER.get(), nether, 0).hurt(nether.damageSources().magic(), 450);
        // This is index 1 because the first kill's broadcast came first; the nether kill reads the
        // overworld's record, which is already ended.
        assertEquals("message.corruptionboss.scourge_already_ended", netherPlayer.chat.get(1).key());
        WithernderTest other = new WithernderTest();
        other.hurtTo(0);
        assertEquals("message.corruptionboss.scourge_ended", other.player.chat.get(0).key());
    }

    @Test
    void clientCopyDrawsTheServerBossFormWithItsTintScaleLayersTendrilsAndArms() {
        var renderer = Main.renderer(renderers);
        // Each frame holds the first draw's scale, the colour of each head draw in order, the
        // tendril draw count and part 6's x rotation.
        String[] frames = {"1.0 ffe6ded0 ffe6ded0 3fe6ded0 e6ded0 ffffffff 8cffffff 8 0.0", "1.14 ff8a6bd8 ff8a6bd8 3f8a6bd8 8a6bd8 ffffffff ccffffff 8 -0.5625",
                "1.28 ff6d5ce8 ff6d5ce8 3f6d5ce8 6d5ce8 ffffffff ffffffff 0 -1.25"};
        for (int form = 1; form <= 3; form++) {
            boss.setHealth(healths[form - 1]);
            tick(1);
            MultiBufferSource buffer = new MultiBufferSource();
            // The renderer gets a copy built only from synced data, so the form must reach the
            // client through synced entity data.
            renderer.render(Main.clientCopy(boss), 0, 0, new PoseStack(), buffer, 0);
            String frame = "" + buffer.draws.get(0).scale();
            for (var draw : buffer.draws) {
                frame += draw.part().equals("head") ? " " + Integer.toHexString(draw.color()) : "";
            }
            assertEquals(frames[form - 1], frame + " " + buffer.draws.stream().filter(draw -> draw.part().endsWith("tendril")).count()
                    + " " + renderer.getModel().allParts().get(6).xRot);
            var textures = buffer.draws.stream().map(draw -> draw.type().texture().path()).toList();
            assertTrue(textures.contains("textures/entity/withernder_armor_" + form + ".png") && textures.contains("textures/entity/withernder_glow_" + form + ".png"));
        }
    }
}
