/*
 * Background thread that, about 400 ms after start, shows the interstitial if one is ready and
 * stores adTime as lastAdTime, then after a further 2.8 s leaves the in-game loading scene for the
 * menu.
 */
package com.privanex.colormusic;

class DelayedSceneStarter extends Thread {
    final MainActivity activity;
    final long adTime;

    DelayedSceneStarter(MainActivity activity, long adTime) {
        this.activity = activity;
        this.adTime = adTime;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(400L);
            activity.showInterstitialIfReady();
            activity.lastAdTime = adTime;
            Thread.sleep(2800L);
            if (activity.sceneName.equals("loadingInGameScene") && activity.mEngine != null) {
                activity.showMenuScene();
            }
        } catch (InterruptedException e) {
            // An interrupt during either sleep skips every later step.
            e.printStackTrace();
        }
    }
}
