/*
 * Runs on the UI thread when a mode-1 AdWorkerThread posts it, starting an AdImageTask for the
 * owner's online ad if ColorUtil.isOnline passes.
 */
package ads.banner;

import l0.ColorUtil;

class AdShowRunnable implements Runnable {
    final AdWorkerThread worker;

    AdShowRunnable(AdWorkerThread worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        if (ColorUtil.isOnline(this.worker.owner.activity)) {
            try {
                if (this.worker.owner.onlineAdId != null) {
                    AdImageTask imageTask = new AdImageTask(this.worker.owner);
                    // The ad id goes first, the package second.
                    imageTask.execute(new String[]{this.worker.owner.onlineAdId, this.worker.owner.onlinePackage});
                }
            } catch (Exception e) {
            }
        }
    }
}
