// Minecraft stand-in: records each draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public class MultiBufferSource {
   public record Draw(RenderType type, String part, int color, float scale) {}

   public final List<Draw> draws = new ArrayList<>();

   /**
    * Records one Draw per part instead of returning a vertex buffer.
    */
   public VertexConsumer getBuffer(RenderType type) {
      return (part, pose, color) -> draws.add(new Draw(type, part.name, color, pose.scale));
   }
}
