// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): j() sets defaults, e() fetches and activates.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import tasks.TaskResult;

public class a_2 {
    public static boolean fail;

    private static a_2 instance;

    private final Map<String, String> values = new HashMap<>();

    private a_2() {
    }

    public static synchronized a_2 g() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void j(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            values.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    public TaskResult e() {
        return new TaskResult(!fail);
    }

    public String getString(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        String v = values.get(key);
        if (v == null) {
            return 0;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Not a long: " + v, ex);
        }
    }

    public boolean getBoolean(String key) {
        String v = values.get(key);
        if (v == null) {
            return false;
        }
        switch (v.toLowerCase(Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "0": case "false": case "f": case "no": case "n": case "off": case "":
                return false;
            default:
                throw new IllegalArgumentException("Not a boolean: " + v);
        }
    }
}
