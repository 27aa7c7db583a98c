// Minecraft stand-in.
package net.minecraft.network.syncher;

public interface EntityDataSerializers {
   /**
    * A name, not a serializer.
    */
   String INT = "int";
}
