// Minecraft stand-in.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps only the texture, so both factories give equal values.
 */
public record RenderType(ResourceLocation texture) {
   public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType(texture); }
   public static RenderType entityTranslucentEmissive(ResourceLocation texture) { return new RenderType(texture); }
}
