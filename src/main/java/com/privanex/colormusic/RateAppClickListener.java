/*
 * Rating-dialog button handler: mode 0 marks the app as rated, saves preferences and opens the
 * store's details page for the app; every other mode does nothing.
 */
package com.privanex.colormusic;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

class RateAppClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    public final int mode;

    public RateAppClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                this.activity = activity;
                break;
            case 1:
                this.activity = activity;
                break;
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.rated = true;
                activity.savePreferences();
                Uri uri = Uri.parse("market://details?id=com.example.colormusic");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                PackageManager packageManager = activity.getPackageManager();
                // The store intent is started only when queryIntentActivities finds a handler, so
                // a device without a store app raises no exception and simply stays put, though
                // rated is already saved.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                if (activities.size() > 0) {
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
