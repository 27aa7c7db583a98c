/*
 * Keeps one server-wide flag saying whether the corruption scourge has ended. cleanseAll fetches
 * the Scourge record from the overworld's data storage, creating it on first use, and sets the
 * flag at most once. Scourge stores the flag in its tag as an int.
 */
package com.syrivio.corruption;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class Purification {
    /** Ends the world's corruption scourge, kept in the overworld's saved data; false if already ended. */
    public static boolean cleanseAll(ServerLevel level) {
        // Going through the server's overworld means a call from any dimension reads and ends the
        // same record.
        Scourge scourge = level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(Scourge::new, Scourge::load, null), "corruption_scourge");
        if (scourge.ended) {
            return false;
        }
        scourge.ended = true;
        // Marking the record dirty is what gets the new flag written at the next save.
        scourge.setDirty();
        return true;
    }

    private static class Scourge extends SavedData {
        private boolean ended;

        private static Scourge load(CompoundTag tag, HolderLookup.Provider registries) {
            Scourge scourge = new Scourge();
            // A tag without the key reads 0, so a new record starts not ended.
            scourge.ended = tag.getInt("Ended") == 1;
            return scourge;
        }

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
            tag.putInt("Ended", ended ? 1 : 0);
            return tag;
        }
    }
}
