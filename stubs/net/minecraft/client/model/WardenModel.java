// Stand-in for the game's WardenModel: its part tree and part groups.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.warden.Warden;

public class WardenModel<T extends Warden> extends EntityModel<T> {
    private final ModelPart root;
    private final List<ModelPart> tendrils, heart, limbs, spots;

    public WardenModel(ModelPart root) {
        this.root = root;
        ModelPart bone = root.getChild("bone"), body = bone.getChild("body"), head = body.getChild("head");
        ModelPart leftArm = body.getChild("left_arm"), rightArm = body.getChild("right_arm");
        ModelPart leftLeg = bone.getChild("left_leg"), rightLeg = bone.getChild("right_leg");
        tendrils = List.of(head.getChild("left_tendril"), head.getChild("right_tendril"));
        heart = List.of(body);
        limbs = List.of(head, leftArm, rightArm, leftLeg, rightLeg);
        spots = List.of(body, head, leftArm, rightArm, leftLeg, rightLeg);
    }

    public static ModelPart createBodyLayer() {
        ModelPart head = new ModelPart("head", new ModelPart("right_tendril"), new ModelPart("left_tendril"));
        ModelPart body = new ModelPart("body", head, new ModelPart("right_arm"), new ModelPart("left_arm"),
                new ModelPart("right_ribcage"), new ModelPart("left_ribcage"));
        return new ModelPart("root", new ModelPart("bone", body, new ModelPart("right_leg"), new ModelPart("left_leg")));
    }

    public ModelPart root() { return root; }
    public List<ModelPart> getTendrilsLayerModelParts() { return tendrils; }
    public List<ModelPart> getHeartLayerModelParts() { return heart; }
    public List<ModelPart> getBioluminescentLayerModelParts() { return limbs; }
    public List<ModelPart> getPulsatingSpotsLayerModelParts() { return spots; }

    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root.getAllParts().forEach(part -> part.xRot = part.zRot = 0.0F);
    }

    public void renderToBuffer(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay, int color) {
        root.render(pose, consumer, packedLight, packedOverlay, color);
    }
}
