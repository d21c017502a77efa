/*
 * Stages a JSON object per Config instance; load copies its entries into one map shared by every
 * instance, which get reads. A later load overwrites same-named keys but never removes old ones.
 */
package com.github.ralmelia.spider;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** The plug-in's settings: a pending JSON object, loaded into the key-value store on load. */
public final class Config {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();
    private JSONObject pending = new JSONObject();

    public static String get(String key) {
        // A missing key reads as empty text, never null.
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public static void apply(Config config, JSONObject json) {
        config.pending = json;
    }

    public static void load(Config config) {
        for (java.util.Iterator<String> keys = config.pending.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, config.pending.optString(key));
        }
    }
}
