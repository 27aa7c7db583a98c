// Minecraft stand-in.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.warden.Warden;

public class WardenEmissiveLayer<T extends Warden, M extends WardenModel<T>> extends RenderLayer<T, M> {
   private final ResourceLocation texture;
   private final AlphaFunction<T> alphaFunction;
   private final DrawSelector<T, M> drawSelector;

   public WardenEmissiveLayer(MobRenderer<T, M> parent, ResourceLocation texture, AlphaFunction<T> alphaFunction, DrawSelector<T, M> drawSelector) {
      super(parent);
      this.texture = texture;
      this.alphaFunction = alphaFunction;
      this.drawSelector = drawSelector;
   }

   /**
    * Draws even for invisible entities and passes no overlay, where Minecraft's layer skips
    * invisible entities and uses the entity's overlay.
    */
   public void render(PoseStack pose, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
      List<ModelPart> selected = drawSelector.getPartsToDraw(getParentModel());
      VertexConsumer consumer = buffer.getBuffer(RenderType.entityTranslucentEmissive(texture));
      int alpha = (int) (alphaFunction.apply(entity, partialTicks, ageInTicks) * 255.0F);
      // Filters parts at the consumer, where Minecraft marks the unselected parts to skip drawing.
      getParentModel().renderToBuffer(pose, (part, partPose, color) -> {
         if (selected.contains(part)) {
            consumer.addPart(part, partPose, color);
         }
      }, light, OverlayTexture.NO_OVERLAY, alpha << 24 | 0xFFFFFF);
   }

   public interface AlphaFunction<T extends Warden> {
      float apply(T entity, float partialTick, float ageInTicks);
   }

   public interface DrawSelector<T extends Warden, M extends EntityModel<T>> {
      List<ModelPart> getPartsToDraw(M model);
   }
}
