// Stand-in for Google Analytics (GoogleAnalytics): makes trackers from an id or an XML config resource.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public Tracker newTracker(int xmlResId) {
        String id = null;
        try (XmlResourceParser p = context.getResources().getXml(xmlResId)) {
            boolean inId = false;
            // Only the text of a string element named ga_trackingId is read, and other settings in
            // the config are ignored, unlike the real library.
            for (int t = p.getEventType(); t != XmlPullParser.END_DOCUMENT && id == null; t = p.next()) {
                if (t == XmlPullParser.START_TAG) {
                    inId = "string".equals(p.getName())
                            && "ga_trackingId".equals(p.getAttributeValue(null, "name"));
                } else if (t == XmlPullParser.TEXT && inId) {
                    id = p.getText().trim();
                } else if (t == XmlPullParser.END_TAG) {
                    inId = false;
                }
            }
        } catch (Exception ex) {
            throw new IllegalArgumentException("Cannot read analytics config " + xmlResId, ex);
        }
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("No ga_trackingId in analytics config " + xmlResId);
        }
        return new Tracker(id);
    }
}
