// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.ModelPart;

public interface VertexConsumer {
   /**
    * Minecraft's VertexConsumer takes vertices, not whole parts.
    */
   void addPart(ModelPart part, PoseStack pose, int color);
}
