/*
 * Lazily creates one Google Analytics tracker per TrackerName and caches it on the application
 * object, so later requests for the same name return the same instance.
 */
package com.privanex.colormusic;

import android.app.Application;

import java.util.HashMap;

public class MyApplication extends Application {
    // Trackers created so far, keyed by TrackerName
    private HashMap trackers = new HashMap();

    public MyApplication()
    {
    }

    /**
     * Synchronized so two threads missing the cache together cannot each create a tracker for one
     * name.
     */
    final synchronized com.google.android.gms.analytics.Tracker getTracker(TrackerName trackerName)
    {
        if(!trackers.containsKey(trackerName))
        {
            com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
            com.google.android.gms.analytics.Tracker tracker;
            // Any name other than APP_TRACKER or GLOBAL_TRACKER, null included, gets the ecommerce
            // tracker config.
            if(trackerName == TrackerName.APP_TRACKER)
                tracker = analytics.newTracker(R.xml.app_tracker);
            else
            if(trackerName == TrackerName.GLOBAL_TRACKER)
                tracker = analytics.newTracker("UA-XXXXXXXX-X");
            else
                tracker = analytics.newTracker(R.xml.ecommerce_tracker);
            trackers.put(trackerName, tracker);
        }
        return (com.google.android.gms.analytics.Tracker)trackers.get(trackerName);
    }
}
