// Stand-in for the GameMaker runner's bridge to the game: a ds_map made here is handed to the game as an async event,
// which this logs under the tag "yoyo", with the map's keys and values in the order that they were added, then frees.
package com.yoyogames.runner;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RunnerJNILib {
    private static final Map<Integer, Map<String, Object>> dsMaps = new HashMap<>();
    private static int nextIndex = 0;

    /**
     * Ignores the arrays; the runner's own adds their entries.
     */
    public static int jCreateDsMap(String[] keys, String[] strings, double[] doubles) {
        dsMaps.put(nextIndex, new LinkedHashMap<>());
        return nextIndex++;
    }

    public static void DsMapAddString(int index, String key, String value) {
        dsMaps.get(index).put(key, value);
    }

    public static void DsMapAddDouble(int index, String key, double value) {
        dsMaps.get(index).put(key, value);
    }

    public static void CreateAsynEventWithDSMap(int index, int eventType) {
        Log.i("yoyo", "async event " + eventType + ": " + dsMaps.remove(index));
    }
}
