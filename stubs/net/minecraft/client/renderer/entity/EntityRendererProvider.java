// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;

public interface EntityRendererProvider<T extends Mob> {
   MobRenderer<T, ?> create(Context context);

   class Context {
      /**
       * Builds the tree from the supplier instead of looking up baked models.
       */
      public ModelPart bakeLayer(Supplier<ModelPart> layer) { return layer.get(); }
   }
}
