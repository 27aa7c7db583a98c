// Stand-in for the game's ModelLayers.
package net.minecraft.client.model.geom;

import java.util.function.Supplier;
import net.minecraft.client.model.WardenModel;

public interface ModelLayers {
   Supplier<ModelPart> WARDEN = WardenModel::createBodyLayer;
}
