// Minecraft stand-in.
package net.minecraft.client.renderer.texture;

public interface OverlayTexture {
   /**
    * Zero, unlike Minecraft's packed value.
    */
   int NO_OVERLAY = 0;
}
