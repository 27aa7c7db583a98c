package com.syrivio.corruptionboss.client;

import com.syrivio.corruptionboss.WithernderEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;

/**
 * Draws the model again with the entity's glow texture in a translucent emissive pass. The visible
 * strength follows the entity's glow alpha.
 */
public class WithernderGlowLayer extends RenderLayer<WithernderEntity, WithernderModel> {
   public WithernderGlowLayer(WithernderRenderer renderer) {
      super(renderer);
   }

   public void render(PoseStack pose, MultiBufferSource multiBufferSource, int light, WithernderEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
      VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityTranslucentEmissive(entity.getGlowTexture()));
      // Clamped to 0..1 before scaling, so out-of-range values cannot wrap the byte. For example,
      // 0.5 gives 127 and 1.3 gives 255.
      int alpha = (int)(Math.max(0.0F, Math.min(1.0F, entity.getGlowAlpha())) * 255.0F);
      // white with the clamped glow alpha in the top byte
      int color = alpha << 24 | 0xFFFFFF;
      WithernderModel model = this.getParentModel();
      // With tinting on, the model would tint this color. The flag is therefore cleared for this
      // draw, so the glow stays white, and then restored.
      boolean wasTinting = model.isTinting();
      model.setTinting(false);
      model.renderToBuffer(pose, vertexConsumer, light, OverlayTexture.NO_OVERLAY, color);
      model.setTinting(wasTinting);
   }
}
