package com.syrivio.corruptionboss;

import static org.junit.jupiter.api.Assertions.*;

import com.syrivio.corruptionboss.client.WithernderRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startedModMakesTheBossFromItsRegisteredTypeAndRendersIt() {
        Fight fight = new Fight();
        WithernderEntity.createAttributes().build().values().forEach((attribute, value) -> assertEquals(value, fight.value(attribute), attribute));
        assertEquals(450, fight.boss.getHealth());
        assertEquals("entity.corruptionboss.withernder", fight.boss.getDisplayName().key());
        var provider = fight.renderers.providers.get(CorruptionBoss.WITHERNDER.get());
        assertInstanceOf(WithernderRenderer.class, provider.create(new EntityRendererProvider.Context()));
    }
}
