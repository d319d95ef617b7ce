/*
 * Background worker whose mode picks one job in run(). Mode 0 posts the immersive-mode task to the
 * UI thread. Mode 1 waits 200 ms and then posts the startup task that sets up ads and analytics.
 * Any other mode registers remote-config defaults and starts a fetch. The mode 1 startup task
 * itself starts a mode 2 thread, so startup runs this thread in mode 1, then the UI task, then a
 * second thread in mode 2.
 */
package com.privanex.colormusic;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

class ConfigThread extends Thread {
    public final int mode;
    final MainActivity activity;

    /**
     * Every branch stores the same activity; the mode only changes what run() does.
     */
    public ConfigThread(MainActivity activity, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                this.activity = activity;
                break;
            case 2:
                this.activity = activity;
                break;
            default:
                this.activity = activity;
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    activity.runOnUiThread(new ConsentDialogTask(this));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // An interrupt during this wait skips the post, so no startup task runs.
                    Thread.sleep(200);
                    activity.runOnUiThread(new DialogTask(this));
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
                break;
            default:
                try {
                    activity.remoteConfig = FirebaseRemoteConfig.getInstance();
                    Map<String, Object> remoteConfigDefaults = new HashMap<>();
                    // Defaults come from the activity's current field values, so keys without
                    // fetched values resolve to the activity's own starting values.
                    remoteConfigDefaults.put("max_ad_content_rating", "G");
                    remoteConfigDefaults.put("interstitial_period", activity.interstitialPeriod);
                    remoteConfigDefaults.put("show_ad_on_exit", "false");
                    remoteConfigDefaults.put("show_banner_for_children", "true");
                    remoteConfigDefaults.put("more_button_mode", activity.moreButtonMode);
                    remoteConfigDefaults.put("home_interstitial_button_mode", activity.homeInterstitialButtonMode);
                    remoteConfigDefaults.put("home_interstitial_offline_mode", activity.homeInterstitialOfflineMode);
                    remoteConfigDefaults.put("home_banner_offline_mode", activity.homeBannerOfflineMode);

                    activity.remoteConfig.setDefaultsAsync(remoteConfigDefaults);
                    // The fetch does not wait for the defaults call to finish; AdEventListener
                    // receives the completed task.
                    activity.remoteConfig.fetchAndActivate().addOnCompleteListener(new AdEventListener(this));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
