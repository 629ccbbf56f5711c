/*
 * Converts values for saving by a fixed mode. A FontWeight becomes its weight; ContentCallbacks
 * become a title, a clamped progress and a subtitle; a SaverMapHolder has its map refreshed from
 * its scatter map and returned; other modes pick the first SuspendMarker seen. The map mode walks
 * the scatter map's metadata groups, writes each occupied slot's non-empty entry map under its key
 * and removes keys whose entry map is empty. Only the default branch leaves its result in visitor,
 * and the others return directly.
 */
package app.compose.saver;

import java.util.List;
import java.util.Map;

import app.collections.SaverLists;
import app.compose.text.FontWeight;
import app.coroutines.SuspendMarker;
import app.functions.SaverFunction2;
import app.ranges.FloatRanges;
import app.saveable.SaverEntry;
import app.saveable.SaverMapHolder;
import app.saveable.SaverScope;
import app.scatter.ScatterMap;
import app.support.callbacks.ContentCallbacks;
import kotlin.coroutines.d_2;

public final class StateMapSaver implements SaverFunction2 {
    public final int mode;

    public StateMapSaver(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        SuspendMarker visitor;
        switch (this.mode) {
            case 0 -> {
                SaverScope saverScope = (SaverScope) scope;
                return ((FontWeight) value).weight;
            }
            case 1 -> {
                SaverScope saverScope = (SaverScope) scope;
                ContentCallbacks contentCallbacks = (ContentCallbacks) value;
                Object[] saved = new Object[3];
                saved[0] = contentCallbacks.getTitle();
                // Progress is clamped to [-0.5, 0.5], so 0.8 is saved as 0.5 and -0.7 as -0.5.
                saved[1] = FloatRanges.coerceIn(contentCallbacks.getProgress(), -0.5f, 0.5f);
                saved[2] = contentCallbacks.getSubtitle();
                return SaverLists.listOfNullable(saved);
            }
            case 2 -> {
                SaverScope saverScope4 = (SaverScope) scope;
                SaverMapHolder linkedMapHolder = (SaverMapHolder) value;
                ScatterMap scatterMap = linkedMapHolder.scatter;
                Object[] keys = scatterMap.keys;
                Object[] values = scatterMap.values;
                long[] metadata = scatterMap.metadata;
                // length is the index of the last group visited; with fewer than two metadata
                // words, the loop never runs.
                int length = metadata.length - 2;
                // The holder's own map is updated in place and returned, so keys absent from the
                // scatter map keep whatever the map already held.
                Map<Object, Map<String, List<Object>>> map = linkedMapHolder.map;
                // Walks the occupied slots of the scatter map, eight metadata bytes per group
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long j = metadata[i];
                        if (((~(j << 7)) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Every group before the last scans 8 slots; for i == length the shift
                            // yields 1, so the final group scans 7.
                            int slotCount = 8 - ((~(i - length)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A slot is occupied when its metadata byte is below 128; the
                                // lowest byte belongs to the current slot.
                                if (((j & 255) < 128)) {
                                    // Slot 3 of group 2 maps to index 19 in keys and values.
                                    int index = (i << 3) + slot;
                                    Object key = keys[index];
                                    Map<String, List<Object>> entryMap = ((SaverEntry) values[index]).toMap();
                                    // An entry with nothing to save drops its key, so the map
                                    // holds only non-empty entries.
                                    if (entryMap.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, entryMap);
                                    }
                                }
                                // Shifting by 8 brings the next slot's byte into the low position.
                                j >>= 8;
                            }
                            // Stops after the shorter final group.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                // Returns null, not an empty map, when nothing is left to save.
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            }
            default -> {
                // A non-null scope must be a SuspendMarker for this cast to succeed; a null scope
                // lets the element decide the result.
                SuspendMarker saverScope5 = (SuspendMarker) scope;
                d_2.a_2 element = (d_2.a_2) value;
                // Keeps the marker already found, else takes the element if it is one
                visitor = (saverScope5 instanceof SuspendMarker ? saverScope5 : null);
                if (visitor == null) {
                    visitor = (element instanceof SuspendMarker) ? (SuspendMarker) element : null;
                }
            }
        }
        return visitor;
    }
}
