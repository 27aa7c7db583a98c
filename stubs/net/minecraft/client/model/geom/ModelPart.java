// Minecraft stand-in.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.stream.Stream;

public class ModelPart {
   public final String name;
   private final Map<String, ModelPart> children = new LinkedHashMap<>();
   public boolean visible = true;
   public float xRot, zRot;

   public ModelPart(String name, ModelPart... children) {
      this.name = name;
      for (ModelPart child : children) {
         this.children.put(child.name, child);
      }
   }

   public ModelPart getChild(String name) {
      return Optional.ofNullable(children.get(name)).orElseThrow(() -> new NoSuchElementException("Can't find part " + name));
   }

   public Stream<ModelPart> getAllParts() {
      return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
   }

   /**
    * Passes each visible part to the consumer without its offsets or rotations, where Minecraft
    * transforms the pose and emits cube vertices.
    */
   public void render(PoseStack pose, VertexConsumer consumer, int light, int overlay, int color) {
      if (visible) {
         consumer.addPart(this, pose, color);
         children.values().forEach(child -> child.render(pose, consumer, light, overlay, color));
      }
   }
}
