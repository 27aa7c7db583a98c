// Stand-in for the game's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
   public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("cutout", texture); }
   public static RenderType entityTranslucentEmissive(ResourceLocation texture) { return new RenderType("emissive", texture); }
}
