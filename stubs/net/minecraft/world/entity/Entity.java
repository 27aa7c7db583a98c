// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
   private final EntityType<?> type;
   private final Level level;
   protected final Random random = new Random();
   public int tickCount;
   private double x, y, z;
   private Pose pose = Pose.STANDING;
   protected final SynchedEntityData entityData;

   protected Entity(EntityType<?> type, Level level) {
      this.type = type;
      this.level = level;
      entityData = new SynchedEntityData(this, new HashMap<>(), new HashMap<>());
      defineSynchedData(new SynchedEntityData.Builder(entityData));
   }

   public Level level() { return level; }
   public double getX() { return x; }
   public double getY() { return y; }
   public double getZ() { return z; }
   public Pose getPose() { return pose; }
   public void setPose(Pose pose) { this.pose = pose; }
   public Component getDisplayName() { return Component.translatable(type.getDescriptionId()); }
   public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
   /**
    * Always true here; Minecraft's Entity reports false once removed.
    */
   public boolean isAlive() { return true; }
   public boolean hurt(DamageSource source, float amount) { return false; }
   public void tick() { tickCount++; }
   public void startSeenByPlayer(ServerPlayer player) {}
   public void stopSeenByPlayer(ServerPlayer player) {}
   public void addAdditionalSaveData(CompoundTag tag) {}
   public void readAdditionalSaveData(CompoundTag tag) {}
   protected void defineSynchedData(SynchedEntityData.Builder builder) {}
   public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}
   public SynchedEntityData getEntityData() { return entityData; }

   /**
    * Ignores both rotations, while Minecraft also sets yaw and pitch.
    */
   public void moveTo(double x, double y, double z, float yRot, float xRot) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public AABB getBoundingBox() {
      float half = type.builder.width() / 2;
      return new AABB(x - half, y, z - half, x + half, y + type.builder.height(), z + half);
   }

   public double distanceToSqr(Entity other) {
      double dx = x - other.x, dy = y - other.y, dz = z - other.z;
      return dx * dx + dy * dy + dz * dz;
   }

   /**
    * Always uses the hostile source and the block position, with no silence check as in Minecraft.
    */
   public void playSound(String sound, float volume, float pitch) {
      level.playSound(null, blockPosition(), sound, SoundSource.HOSTILE, volume, pitch);
   }
}
