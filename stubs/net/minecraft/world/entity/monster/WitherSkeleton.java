// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends Mob {
   public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) { super(type, level); }
}
