// Stand-in for the game's DataFixTypes.
package net.minecraft.util.datafix;

public enum DataFixTypes {}
