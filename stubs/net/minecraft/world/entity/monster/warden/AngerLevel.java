// Minecraft stand-in.
package net.minecraft.world.entity.monster.warden;

public enum AngerLevel {
   CALM, AGITATED, ANGRY;

   public static AngerLevel byAnger(int anger) { return anger < 40 ? CALM : anger < 80 ? AGITATED : ANGRY; }
}
