// Minecraft stand-in.
package net.minecraft.client.model.geom;

import java.util.function.Supplier;
import net.minecraft.client.model.WardenModel;

public interface ModelLayers {
   /**
    * A part-tree supplier, not a ModelLayerLocation as in Minecraft.
    */
   Supplier<ModelPart> WARDEN = WardenModel::createBodyLayer;
}
