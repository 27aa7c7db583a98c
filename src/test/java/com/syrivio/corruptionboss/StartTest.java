package com.syrivio.corruptionboss;

import static org.junit.jupiter.api.Assertions.*;

import com.syrivio.corruptionboss.client.WithernderRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import org.junit.jupiter.api.Test;

class StartTest extends Fight {
    @Test
    void startedModMakesTheBossFromItsRegisteredTypeAndRendersIt() {
        WithernderEntity.createAttributes().build().values().forEach((attribute, value) -> assertEquals(value, value(attribute), attribute));
        assertEquals(450, boss.getHealth());
        assertEquals("entity.corruptionboss.withernder", boss.getDisplayName().key());
        var provider = renderers.providers.get(CorruptionBoss.WITHERNDER.get());
        assertInstanceOf(WithernderRenderer.class, provider.create(new EntityRendererProvider.Context()));
    }
}
