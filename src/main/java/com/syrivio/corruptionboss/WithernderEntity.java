/*
 * Runs a Warden-based boss whose form (1 to 3) is worked out each server tick from its health
 * fraction and synced to clients through a tracked data value, which the client-side getters read
 * for tint, glow alpha and textures. customServerAiStep drives the whole fight: it updates the
 * boss bar, keeps nearby players angering the boss, applies form attribute bonuses once the
 * emerging pose ends, emits aura particles, calls evolve when the form changes, and runs the
 * summon and pulse cooldowns. evolve and loading share phaseColor, and they rely on
 * applyFormAttributes removing its named modifiers before adding them, so reapplying never stacks.
 * On death it calls Purification.cleanseAll and broadcasts a server-wide message chosen by the
 * result.
 */
package com.syrivio.corruptionboss;

import com.syrivio.corruption.Purification;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.AngerLevel;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Withernder, a Warden-based boss with three forms. It moves to form 2 at 50%
 * health and to form 3 at 10% health; later forms summon wither skeletons,
 * gain speed and damage, and in form 3 emit damaging corruption pulses.
 * Its death cleanses the corruption across the server.
 */
public class WithernderEntity extends Warden {
    /**
     * Health fractions for the forms: with the default 450 max health, form 2 starts at 225 or
     * less and form 3 at 45 or less.
     */
    private static final float PHASE_2_AT = 0.5f;
    private static final float PHASE_3_AT = 0.1f;
    /**
     * Summoning stops once this many wither skeletons are within 32 blocks; any wither skeleton
     * counts, not only this boss's own.
     */
    private static final int MINION_CAP = 8;
    /**
     * ARGB colours indexed by form minus one, so form 1 uses index 0.
     */
    private static final int[] PHASE_TINTS = {0xFFE6DED0, 0xFF8A6BD8, 0xFF6D5CE8};
    /**
     * Synced copy of phase: the server writes it in evolve and on load, and clients copy it into
     * phase in onSyncedDataUpdated.
     */
    private static final EntityDataAccessor<Integer> DATA_PHASE =
            SynchedEntityData.defineId(WithernderEntity.class, EntityDataSerializers.INT);

    /**
     * Fixed modifier ids let removeModifier find and replace an earlier bonus instead of adding a
     * second one.
     */
    private static final ResourceLocation PHASE_2_SPEED =
            ResourceLocation.fromNamespaceAndPath("corruptionboss", "withernder_phase_2_speed");
    private static final ResourceLocation PHASE_3_SPEED =
            ResourceLocation.fromNamespaceAndPath("corruptionboss", "withernder_phase_3_speed");
    private static final ResourceLocation FORM_ARMOR =
            ResourceLocation.fromNamespaceAndPath("corruptionboss", "withernder_form_armor");
    private static final ResourceLocation FORM_DAMAGE =
            ResourceLocation.fromNamespaceAndPath("corruptionboss", "withernder_form_damage");

    /**
     * Boss bar whose progress, fog, colour and name are driven by the server tick, evolve and
     * loading.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            this.getDisplayName(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Current form, 1 to 3: set by evolve and load on the server and mirrored from DATA_PHASE on
     * clients.
     */
    private int phase = 1;
    /**
     * The starting value sets the delay before the first cooldown summon; the counter only runs
     * down in form 2 or later.
     */
    private int summonCooldown = 200;
    /**
     * Only runs down in form 3, so the first pulse comes 80 ticks after first entering form 3.
     */
    private int pulseCooldown = 80;
    private int angerCooldown = 20;
    /**
     * Not saved, so it is false after both construction and loading, which makes the tick reapply
     * the bonuses once.
     */
    private boolean formAttributesApplied;

    public WithernderEntity(EntityType<? extends Warden> type, Level level) {
        super(type, level);
        this.xpReward = 500;
        // Keeps the boss from despawning naturally.
        this.setPersistenceRequired();
    }

    /**
     * These values replace the Warden defaults for the listed stats and keep the rest.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Warden.createAttributes()
                .add(Attributes.MAX_HEALTH, 450.0)
                .add(Attributes.ATTACK_DAMAGE, 22.0)
                .add(Attributes.MOVEMENT_SPEED, 0.30)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.ATTACK_KNOCKBACK, 1.5)
                .add(Attributes.FOLLOW_RANGE, 48.0);
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // Only players currently tracking this entity see the bar.
        bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        bossEvent.removePlayer(player);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_PHASE, 1);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);
        if (DATA_PHASE.equals(key)) {
            // Without this, client-side renders would keep showing form 1 because phase would
            // never change there.
            phase = this.entityData.get(DATA_PHASE);
        }
    }

    public int getPhase() {
        return phase;
    }

    public int getPhaseTint() {
        // Clamps phase to 1..3 before indexing, so phase 0 maps to index 0 and phase 5 to index 2.
        return PHASE_TINTS[Math.min(PHASE_TINTS.length, Math.max(1, phase)) - 1];
    }

    public float getGlowAlpha() {
        return switch (phase) {
            case 2 -> 0.80f;
            case 3 -> 1.0f;
            default -> 0.55f;
        };
    }

    public ResourceLocation getArmorTexture() {
        return formTexture("withernder_armor_");
    }

    public ResourceLocation getGlowTexture() {
        return formTexture("withernder_glow_");
    }

    private ResourceLocation formTexture(String prefix) {
        // Clamped to 1..3; for example form 2 with prefix withernder_glow_ gives
        // textures/entity/withernder_glow_2.png.
        int form = Math.min(3, Math.max(1, phase));
        return ResourceLocation.fromNamespaceAndPath(
                "corruptionboss", "textures/entity/" + prefix + form + ".png");
    }

    /**
     * Both hurt and the server tick check this: damage is ignored and form logic is skipped while
     * the boss is emerging.
     */
    public boolean isForming() {
        return getPose() == Pose.EMERGING;
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // For example 225 of 450 health gives a bar at 0.5.
        bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
        // Phase 3 wraps the arena in fog.
        bossEvent.setCreateWorldFog(phase >= 3);

        // Keep the boss angry at nearby players while it is not yet fully angry.
        if (--angerCooldown <= 0) {
            // Every 20 ticks, each player within 32 blocks raises anger by 40 until the boss
            // reaches ANGRY.
            angerCooldown = 20;
            if (this.getAngerLevel() != AngerLevel.ANGRY
                    && this.level() instanceof ServerLevel serverLevel) {
                for (Player nearby : serverLevel.getEntitiesOfClass(
                        Player.class, this.getBoundingBox().inflate(32.0))) {
                    this.increaseAngerAt(nearby, 40, false);
                }
            }
        }

        // Returning here stops evolution, summons and pulses during emergence, while the bar and
        // anger updates above still run.
        if (this.isForming()) {
            return;
        }
        // This flag is not saved, so after a reload the first tick out of the emerging pose
        // applies the speed, armor and damage bonuses for the loaded phase.
        if (!formAttributesApplied) {
            formAttributesApplied = true;
            applyFormAttributes();
        }

        // Every 6 ticks: 2 particles in forms 1 and 2, and 6 in form 3.
        if (this.level() instanceof ServerLevel auraLevel && this.tickCount % 6 == 0) {
            var aura = switch (phase) {
                case 2 -> ParticleTypes.SCULK_SOUL;
                case 3 -> ParticleTypes.SOUL_FIRE_FLAME;
                default -> ParticleTypes.SMOKE;
            };
            auraLevel.sendParticles(aura, this.getX(), this.getY() + 1.6, this.getZ(),
                    phase >= 3 ? 6 : 2, 0.7, 1.1, 0.7, 0.01);
        }

        // For example, 40 of 450 health is at or below 45, which gives form 3, while 200 health
        // gives form 2. Because the form is recomputed from health every tick, healing back above
        // a threshold also goes through evolve, to a lower form.
        int newPhase = this.getHealth() <= this.getMaxHealth() * PHASE_3_AT ? 3
                : this.getHealth() <= this.getMaxHealth() * PHASE_2_AT ? 2 : 1;
        if (newPhase != phase) {
            evolve(newPhase);
        }

        if (phase >= 2 && --summonCooldown <= 0) {
            // Resets to 240 ticks in form 2 and 160 in form 3.
            summonCooldown = phase >= 3 ? 160 : 240;
            summonMinions();
        }
        if (phase >= 3 && --pulseCooldown <= 0) {
            // After the first pulse, pulses repeat every 70 ticks.
            pulseCooldown = 70;
            corruptionPulse();
        }
    }

    private void applyFormAttributes() {
        AttributeInstance speed = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            // Removes both bonuses first so they never stack, and form 1 keeps none. Base speed 0.30
            // becomes 0.336 in form 2 and 0.375 in form 3.
            speed.removeModifier(PHASE_2_SPEED);
            speed.removeModifier(PHASE_3_SPEED);
            if (phase >= 2) {
                speed.addOrUpdateTransientModifier(new AttributeModifier(
                        phase >= 3 ? PHASE_3_SPEED : PHASE_2_SPEED,
                        phase >= 3 ? 0.25 : 0.12,
                        AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
            }
        }
        AttributeInstance armor = this.getAttribute(Attributes.ARMOR);
        if (armor != null) {
            // The armour bonus shrinks as forms advance: +8 in form 1, +3 in form 2 and none in
            // form 3, where the earlier bonus is only removed.
            armor.removeModifier(FORM_ARMOR);
            double bonus = switch (phase) {
                case 2 -> 3.0;
                case 3 -> 0.0;
                default -> 8.0;
            };
            if (bonus > 0) {
                armor.addOrUpdateTransientModifier(new AttributeModifier(
                        FORM_ARMOR, bonus, AttributeModifier.Operation.ADD_VALUE));
            }
        }
        AttributeInstance damage = this.getAttribute(Attributes.ATTACK_DAMAGE);
        if (damage != null) {
            // With base damage 22 this gives 26.4 in form 2 and 33 in form 3, and form 1 keeps 22.
            damage.removeModifier(FORM_DAMAGE);
            double bonus = switch (phase) {
                case 2 -> 0.2;
                case 3 -> 0.5;
                default -> 0.0;
            };
            if (bonus > 0) {
                damage.addOrUpdateTransientModifier(new AttributeModifier(
                        FORM_DAMAGE, bonus, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
            }
        }
    }

    private BossEvent.BossBarColor phaseColor() {
        return switch (phase) {
            case 2 -> BossEvent.BossBarColor.RED;
            case 3 -> BossEvent.BossBarColor.BLUE;
            default -> BossEvent.BossBarColor.PURPLE;
        };
    }

    /**
     * phase must be set first because phaseColor and applyFormAttributes both read it. It is
     * called for any change, including a drop back to a lower form.
     */
    private void evolve(int newPhase) {
        phase = newPhase;
        this.entityData.set(DATA_PHASE, phase);
        bossEvent.setColor(phaseColor());
        // The name key carries the form number, for example
        // entity.corruptionboss.withernder.form2.
        bossEvent.setName(Component.translatable("entity.corruptionboss.withernder.form" + newPhase));
        this.playSound(SoundEvents.WARDEN_ROAR, 4.0f, 0.6f);
        this.level().playSound(null, this.blockPosition(),
                SoundEvents.WARDEN_SONIC_CHARGE, SoundSource.HOSTILE, 4.0f, 0.7f);

        applyFormAttributes();

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.SCULK_SOUL,
                    this.getX(), this.getY() + 1.5, this.getZ(), 120, 2.0, 2.0, 2.0, 0.08);
            serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                    this.getX(), this.getY() + 1.0, this.getZ(), 80, 1.5, 1.5, 1.5, 0.05);
            // Players in this level within 64 blocks get the form number as an action-bar message.
            for (ServerPlayer player : serverLevel.getPlayers(p -> p.distanceToSqr(this) < 64.0 * 64.0)) {
                player.displayClientMessage(Component.translatable(
                        "message.corruptionboss.withernder.evolution", newPhase), true);
            }
        }

        if (newPhase >= 2) {
            // This immediate summon skips the cooldown but is still limited by MINION_CAP.
            summonMinions();
        }
    }

    private void summonMinions() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        List<WitherSkeleton> existing = serverLevel.getEntitiesOfClass(
                WitherSkeleton.class, this.getBoundingBox().inflate(32.0));
        // For example, with 7 skeletons nearby the room is 1, so only one spawns, even in form 3.
        int room = MINION_CAP - existing.size();
        if (room <= 0) {
            return;
        }
        int count = Math.min(room, phase >= 3 ? 3 : 2);
        for (int i = 0; i < count; i++) {
            WitherSkeleton minion = EntityType.WITHER_SKELETON.create(serverLevel);
            // If create returns null, that spawn is skipped, so fewer than count minions can
            // appear.
            if (minion == null) {
                continue;
            }
            // Picks a random point on a circle of radius 2.5 around the boss, at the boss's Y
            // level.
            double angle = this.random.nextDouble() * Math.PI * 2.0;
            double x = this.getX() + Math.cos(angle) * 2.5;
            double z = this.getZ() + Math.sin(angle) * 2.5;
            minion.moveTo(x, this.getY(), z, this.random.nextFloat() * 360.0f, 0.0f);
            minion.setPersistenceRequired();
            // Minions start attacking the boss's current target if it has one.
            LivingEntity target = this.getTarget();
            if (target != null) {
                minion.setTarget(target);
            }
            serverLevel.addFreshEntity(minion);
            serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                    x, this.getY() + 1.0, z, 25, 0.3, 0.6, 0.3, 0.02);
        }
        this.playSound(SoundEvents.WITHER_SKELETON_AMBIENT, 2.0f, 0.5f);
    }

    private void corruptionPulse() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        serverLevel.sendParticles(ParticleTypes.SCULK_SOUL,
                this.getX(), this.getY() + 1.5, this.getZ(), 80, 5.0, 2.0, 5.0, 0.06);
        serverLevel.playSound(null, this.blockPosition(),
                SoundEvents.WARDEN_SONIC_BOOM, SoundSource.HOSTILE, 3.0f, 0.7f);
        // Players within 9 blocks of the bounding box take 6 magic damage, Darkness for 6 seconds,
        // Slowness II for 4 seconds and Wither II for 6 seconds, all without effect particles.
        for (Player player : serverLevel.getEntitiesOfClass(
                Player.class, this.getBoundingBox().inflate(9.0))) {
            player.hurt(serverLevel.damageSources().magic(), 6.0f);
            player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 120, 0, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 1, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.WITHER, 120, 1, false, false));
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hurt = super.doHurtTarget(target);
        if (hurt && phase >= 2 && target instanceof LivingEntity living) {
            living.addEffect(new MobEffectInstance(
                    MobEffects.WITHER, phase >= 3 ? 160 : 90, phase >= 3 ? 1 : 0, false, true));
        }
        return hurt;
    }

    /**
     * Always returns false, so the boss takes no fall damage.
     */
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.isForming()) {
            return false;
        }
        // The boss is immune to hot-floor damage in every form.
        if (source.is(DamageTypes.HOT_FLOOR)) {
            return false;
        }
        return super.hurt(source, amount);
    }

    @Override
    public void die(DamageSource source) {
        Level level = this.level();
        super.die(source);
        // Removes the bar from every player once the boss has died.
        bossEvent.removeAllPlayers();
        if (level instanceof ServerLevel serverLevel) {
            MinecraftServer server = serverLevel.getServer();
            // cleanseAll's result picks the message: true gives the scourge-ended text and false
            // gives the already-ended text, sent to the whole server.
            boolean ended = Purification.cleanseAll(serverLevel);
            server.getPlayerList().broadcastSystemMessage(Component.translatable(
                    ended ? "message.corruptionboss.scourge_ended"
                          : "message.corruptionboss.scourge_already_ended"), false);
            serverLevel.playSound(null, this.blockPosition(),
                    SoundEvents.WARDEN_DEATH, SoundSource.HOSTILE, 5.0f, 0.6f);
            // Every player in every dimension gets a burst of particles above their head.
            for (ServerLevel otherLevel : server.getAllLevels()) {
                for (ServerPlayer player : otherLevel.players()) {
                    otherLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                            player.getX(), player.getY() + 2.0, player.getZ(),
                            40, 1.2, 1.2, 1.2, 0.02);
                }
            }
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("WithernderPhase", phase);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing key reads as 0 and is raised to 1.
        phase = Math.max(1, tag.getInt("WithernderPhase"));
        this.entityData.set(DATA_PHASE, phase);
        // Restores the bar colour and name for the loaded form; form 1 uses the base entity name.
        // Attribute bonuses are not applied here but by the first tick after emergence.
        bossEvent.setColor(phaseColor());
        bossEvent.setName(Component.translatable(
                phase > 1 ? "entity.corruptionboss.withernder.form" + phase
                          : "entity.corruptionboss.withernder"));
    }
}
