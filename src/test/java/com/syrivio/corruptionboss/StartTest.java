package com.syrivio.corruptionboss;

import static org.junit.jupiter.api.Assertions.*;

import com.syrivio.corruptionboss.client.WithernderRenderer;
import java.util.Map;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startedModMakesTheBossFromItsRegisteredTypeAndRendersIt() {
        Fight fight = new Fight();
        Map.of(Attributes.MAX_HEALTH, 450.0, Attributes.ATTACK_DAMAGE, 22.0, Attributes.MOVEMENT_SPEED, 0.30, Attributes.KNOCKBACK_RESISTANCE, 1.0,
                Attributes.ATTACK_KNOCKBACK, 1.5, Attributes.FOLLOW_RANGE, 48.0, Attributes.ARMOR, 0.0)
                .forEach((attribute, value) -> assertEquals(value, fight.value(attribute), attribute));
        assertEquals(450, fight.boss.getHealth());
        assertEquals("entity.corruptionboss.withernder", fight.boss.getDisplayName().key());
        var provider = Main.start().providers.get(CorruptionBoss.WITHERNDER.get());
        assertInstanceOf(WithernderRenderer.class, provider.create(new EntityRendererProvider.Context()));
    }
}
