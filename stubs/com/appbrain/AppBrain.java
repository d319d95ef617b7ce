// Stand-in for the AppBrain SDK entry point (AppBrain): init and the event callback.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppBrain {
    private static boolean initialized;
    private static events.EventCallback callback;

    private AppBrain() {
    }

    public static void init(Context context) {
        // Only sets a flag and ignores the context in this stub, unlike the AppBrain SDK, which
        // sets itself up here.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setEventCallback(events.EventCallback cb) {
        callback = cb;
    }

    static void event(String key, String value) {
        events.EventCallback cb = callback;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(() -> cb.onEvent(key, value));
        }
    }
}
