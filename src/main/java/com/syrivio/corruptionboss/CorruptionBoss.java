/*
 * Registers the withernder entity type and its attribute set with NeoForge. The constructor binds
 * the deferred register to the mod bus. WITHERNDER can only be resolved once registration has run,
 * so the attribute listener calls get() when its event fires, not during construction.
 */
package com.syrivio.corruptionboss;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(CorruptionBoss.MODID)
public class CorruptionBoss {
    public static final String MODID = "corruptionboss";
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, MODID);
    /**
     * Hitbox 0.9 blocks wide and 2.9 tall, in the monster category.
     */
    public static final Supplier<EntityType<WithernderEntity>> WITHERNDER = ENTITY_TYPES.register("withernder",
            () -> EntityType.Builder.of(WithernderEntity::new, MobCategory.MONSTER).sized(0.9f, 2.9f).build("withernder"));

    public CorruptionBoss(IEventBus modBus) {
        ENTITY_TYPES.register(modBus);
        modBus.addListener(EntityAttributeCreationEvent.class,
                event -> event.put(WITHERNDER.get(), WithernderEntity.createAttributes().build()));
    }
}
