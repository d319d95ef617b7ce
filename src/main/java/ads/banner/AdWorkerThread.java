package ads.banner;

import l0.ColorUtil;

/**
 * Background thread for ad operations.
 * Mode 0: when online, fetches the ad list (if not loaded yet) or picks an online package.
 * Mode 1: posts the online ad image load to the UI thread, then sleeps 10ms.
 */
class AdWorkerThread extends Thread {
    public final int mode;
    final AdScreen owner;

    public AdWorkerThread(AdScreen screen, int mode) {
        this.mode = mode;
        this.owner = screen;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (ColorUtil.isOnline(this.owner.activity)) {
                    try {
                        if (!this.owner.listReady) {
                            AdListFetchTask fetchTask = new AdListFetchTask(this.owner);
                            // The task appends "home_ads.txt" to this base, so the trailing slash
                            // matters.
                            fetchTask.execute(new String[]{"https://apps.example/home_ads_interstitial/"});
                        } else {
                            // The list is already parsed, so no network fetch; only a new package
                            // is picked.
                            this.owner.pickOnlinePackage();
                        }
                    } catch (Exception e) {
                    }
                    break;
                }
                break;
            default:
                try {
                    // The image task is started from the UI thread rather than from this worker
                    // thread.
                    this.owner.activity.runOnUiThread(new AdShowRunnable(this));
                    Thread.sleep(10L);
                    break;
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                    break;
                }
        }
    }
}
