// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> {
   private final M model;
   private final List<RenderLayer<T, M>> layers = new ArrayList<>();

   public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }

   public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
   public M getModel() { return model; }
   public abstract ResourceLocation getTextureLocation(T entity);
   protected void scale(T entity, PoseStack poseStack, float partialTicks) {}

   /**
    * Unlike Minecraft, this renderer does no pose push, body rotation or hurt overlay, and it
    * passes zero limb swing, yaw and pitch.
    */
   public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
      scale(entity, poseStack, partialTicks);
      float ageInTicks = entity.tickCount + partialTicks;
      model.setupAnim(entity, 0, 0, ageInTicks, 0, 0);
      model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY, -1);
      layers.forEach(layer -> layer.render(poseStack, buffer, packedLight, entity, 0, 0, partialTicks, ageInTicks, 0, 0));
   }
}
