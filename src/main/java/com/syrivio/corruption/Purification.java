package com.syrivio.corruption;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** The corruption scourge ends once per world, kept in the overworld's saved data. */
public final class Purification {
    /** Returns true when this call ended the scourge, false when it had already ended. */
    public static boolean cleanseAll(ServerLevel level) {
        Scourge scourge = level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(Scourge::new, Scourge::load, null), "corruption_scourge");
        if (scourge.ended) {
            return false;
        }
        scourge.ended = true;
        scourge.setDirty();
        return true;
    }

    private static class Scourge extends SavedData {
        private boolean ended;

        private static Scourge load(CompoundTag tag, HolderLookup.Provider registries) {
            Scourge scourge = new Scourge();
            scourge.ended = tag.getBoolean("Ended");
            return scourge;
        }

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
            tag.putBoolean("Ended", ended);
            return tag;
        }
    }
}
