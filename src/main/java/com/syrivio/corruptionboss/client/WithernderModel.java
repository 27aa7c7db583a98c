/*
 * Warden-based model that adds a phase color tint and phase-dependent arm poses. The renderer
 * stores the tint on the model before drawing. While the tinting flag is on, renderToBuffer
 * multiplies any caller color by that tint, and the armor and glow layers clear the flag around
 * their own draws. setupAnim runs the warden animation first, then overrides the arm rotations
 * from phase 2 on.
 */
package com.syrivio.corruptionboss.client;

import com.syrivio.corruptionboss.WithernderEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.WardenModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.FastColor;

public class WithernderModel extends WardenModel<WithernderEntity> {
   private final ModelPart root;
   private final ModelPart rightArm;
   private final ModelPart leftArm;
   private final List<ModelPart> bodyParts;
   /**
    * -1 is opaque white, so until setTint is called the multiply leaves colors unchanged.
    */
   private int tint = -1;
   private boolean tinting = true;

   public WithernderModel(ModelPart rootPart) {
      super(rootPart);
      this.root = rootPart;
      ModelPart body = rootPart.getChild("bone").getChild("body");
      this.rightArm = body.getChild("right_arm");
      this.leftArm = body.getChild("left_arm");
      this.bodyParts = rootPart.getAllParts().toList();
   }

   public List<ModelPart> allParts() {
      return this.bodyParts;
   }

   public void setTint(int tint) { this.tint = tint; }

   public boolean isTinting() {
      return this.tinting;
   }

   public void setTinting(boolean tinting) {
      this.tinting = tinting;
   }

   public void setTendrilsVisible(boolean visible) {
      for(ModelPart part : this.getTendrilsLayerModelParts()) {
         part.visible = visible;
      }

   }

   public void renderToBuffer(PoseStack pose, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
      // When tinting is on, the caller's color is multiplied by the stored tint, so its alpha stays.
      super.renderToBuffer(pose, vertexConsumer, packedLight, packedOverlay, this.tinting ? FastColor.ARGB32.multiply(this.tint, color) : color);
   }

   public void setupAnim(WithernderEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
      // Phase 2 poses the arms at 0.45 strength and phase 3 at full strength. The right arm's xRot
      // drops by 1.25 (0.5625 in phase 2) on top of the warden pose, while zRot is set outright to
      // -0.4 (-0.18), with the left arm mirrored.
      if (entity.getPhase() >= 2) {
         float rage = entity.getPhase() >= 3 ? 1.0F : 0.45F;
         this.rightArm.xRot -= 1.25F * rage;
         this.leftArm.xRot -= 1.25F * rage;
         this.rightArm.zRot = -0.4F * rage;
         this.leftArm.zRot = 0.4F * rage;
      }

   }
}
