/*
 * Draws the parent model a second time over the base render, using the entity's armor texture with
 * a cutout, no-cull render type, uncolored and without the phase tint.
 */
package com.syrivio.corruptionboss.client;

import com.syrivio.corruptionboss.WithernderEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class WithernderArmorLayer extends RenderLayer<WithernderEntity, WithernderModel> {
   public WithernderArmorLayer(WithernderRenderer renderer) {
      super(renderer);
   }

   public void render(PoseStack pose, MultiBufferSource multiBufferSource, int light, WithernderEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
      VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(entity.getArmorTexture()));
      WithernderModel model = this.getParentModel();
      // The tint flag is saved and cleared so the model does not multiply the white color -1 by
      // the phase tint, then restored for the layers drawn after this one.
      boolean wasTinting = model.isTinting();
      model.setTinting(false);
      model.renderToBuffer(pose, vertexConsumer, light, OverlayTexture.NO_OVERLAY, -1);
      model.setTinting(wasTinting);
   }
}
