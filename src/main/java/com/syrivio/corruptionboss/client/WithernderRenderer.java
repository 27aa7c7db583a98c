/*
 * Renders the entity with the vanilla warden model and textures, adding the warden's emissive
 * overlays plus this mod's armor and glow layers. Before each frame, render pushes the entity's
 * phase tint into the model and asks to hide the tendrils in phase 3. It then hands off to the
 * standard mob rendering, which applies scale, draws the base model and runs the layers in the
 * order they were added.
 */
package com.syrivio.corruptionboss.client;

import com.syrivio.corruptionboss.WithernderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WardenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.WardenEmissiveLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class WithernderRenderer extends MobRenderer<WithernderEntity, WithernderModel> {
   private static final ResourceLocation WARDEN_TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/warden/warden.png");
   private static final ResourceLocation BIOLUMINESCENT = ResourceLocation.withDefaultNamespace("textures/entity/warden/warden_bioluminescent_layer.png");
   private static final ResourceLocation HEART = ResourceLocation.withDefaultNamespace("textures/entity/warden/warden_heart.png");
   private static final ResourceLocation SPOTS_1 = ResourceLocation.withDefaultNamespace("textures/entity/warden/warden_pulsating_spots_1.png");
   private static final ResourceLocation SPOTS_2 = ResourceLocation.withDefaultNamespace("textures/entity/warden/warden_pulsating_spots_2.png");

   public WithernderRenderer(EntityRendererProvider.Context context) {
      // Bakes the vanilla warden model layer; 1.1 is the shadow radius.
      super(context, new WithernderModel(context.bakeLayer(ModelLayers.WARDEN)), 1.1F);
      this.addLayer(new WardenEmissiveLayer<>(this, BIOLUMINESCENT, (entity, partialTick, ageInTicks) -> 1.0F, WardenModel::getBioluminescentLayerModelParts));
      // The two spot layers pulse in turn: the PI offset puts one cosine at its peak of 0.25 while
      // the other is at its trough. Math.max clamps that trough to zero, and each cycle lasts
      // about 140 ticks.
      this.addLayer(new WardenEmissiveLayer<>(this, SPOTS_1, (entity, partialTick, ageInTicks) -> Math.max(0.0F, Mth.cos(ageInTicks * 0.045F) * 0.25F), WardenModel::getPulsatingSpotsLayerModelParts));
      this.addLayer(new WardenEmissiveLayer<>(this, SPOTS_2, (entity, partialTick, ageInTicks) -> Math.max(0.0F, Mth.cos(ageInTicks * 0.045F + Mth.PI) * 0.25F), WardenModel::getPulsatingSpotsLayerModelParts));
      this.addLayer(new WardenEmissiveLayer<>(this, WARDEN_TEXTURE, (entity, partialTick, ageInTicks) -> entity.getTendrilAnimation(partialTick), WardenModel::getTendrilsLayerModelParts));
      this.addLayer(new WardenEmissiveLayer<>(this, HEART, (entity, partialTick, ageInTicks) -> entity.getHeartAnimation(partialTick), WardenModel::getHeartLayerModelParts));
      this.addLayer(new WithernderArmorLayer(this));
      this.addLayer(new WithernderGlowLayer(this));
   }

   public ResourceLocation getTextureLocation(WithernderEntity entity) {
      return WARDEN_TEXTURE;
   }

   public void render(WithernderEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
      WithernderModel model = this.getModel();
      // One model instance serves every entity this renderer draws, so the tint and tendril
      // visibility are set anew on each call before super.render.
      model.setTint(entity.getPhaseTint());
      model.setTendrilsVisible(entity.getPhase() < 3);
      super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
   }

   protected void scale(WithernderEntity entity, PoseStack poseStack, float partialTicks) {
      // Phase 2 draws 14% larger and phase 3 28% larger; every other phase value, including 0 and
      // 1, stays at normal size.
      float scale = switch (entity.getPhase()) {
         case 2 -> 1.14f;
         case 3 -> 1.28f;
         default -> 1.0f;
      };
      poseStack.scale(scale, scale, scale);
   }
}
