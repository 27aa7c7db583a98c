// Stand-in for the game's PoseStack: only the scale.
package com.mojang.blaze3d.vertex;

public class PoseStack {
   public float scale = 1.0F;

   public void scale(float x, float y, float z) { scale *= x; }
}
