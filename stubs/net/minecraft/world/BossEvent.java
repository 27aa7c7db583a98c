// Minecraft stand-in.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/**
 * Minecraft's BossEvent takes an id, name, color and overlay in its constructor; this one takes
 * none.
 */
public abstract class BossEvent {
   public Component name;
   public BossBarColor color;
   public float progress = 1.0F;
   public boolean createWorldFog;

   public void setName(Component name) { this.name = name; }
   public void setColor(BossBarColor color) { this.color = color; }
   public void setProgress(float progress) { this.progress = progress; }
   public void setCreateWorldFog(boolean createWorldFog) { this.createWorldFog = createWorldFog; }

   public enum BossBarColor { PURPLE, RED, BLUE }

   public enum BossBarOverlay { PROGRESS }
}
