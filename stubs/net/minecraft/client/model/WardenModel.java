// Minecraft stand-in.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.warden.Warden;

public class WardenModel<T extends Warden> extends EntityModel<T> {
   private final ModelPart root;

   public WardenModel(ModelPart root) { this.root = root; }

   /**
    * Returns a bare tree of named parts with no cubes, where Minecraft returns a layer definition.
    */
   public static ModelPart createBodyLayer() {
      ModelPart head = new ModelPart("head", new ModelPart("right_tendril"), new ModelPart("left_tendril"));
      ModelPart body = new ModelPart("body", head, new ModelPart("right_arm"), new ModelPart("left_arm"),
            new ModelPart("right_ribcage"), new ModelPart("left_ribcage"));
      return new ModelPart("root", new ModelPart("bone", body, new ModelPart("right_leg"), new ModelPart("left_leg")));
   }

   private List<ModelPart> parts(String names) {
      return root.getAllParts().filter(part -> List.of(names.split(" ")).contains(part.name)).toList();
   }
   public ModelPart root() { return root; }
   public List<ModelPart> getTendrilsLayerModelParts() { return parts("left_tendril right_tendril"); }
   public List<ModelPart> getHeartLayerModelParts() { return parts("body"); }
   public List<ModelPart> getBioluminescentLayerModelParts() { return parts("head left_arm right_arm left_leg right_leg"); }
   public List<ModelPart> getPulsatingSpotsLayerModelParts() { return parts("body head left_arm right_arm left_leg right_leg"); }

   /**
    * Only zeroes x and z rotation; Minecraft's WardenModel also animates the head, tendrils, limbs
    * and keyframes.
    */
   public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      root.getAllParts().forEach(part -> part.xRot = part.zRot = 0.0F);
   }

   public void renderToBuffer(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay, int color) {
      root.render(pose, consumer, packedLight, packedOverlay, color);
   }
}
