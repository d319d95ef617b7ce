/*
 * Background thread owned by a StartupCallbacks that posts a ConsentDialogTask to the activity's
 * UI thread, using the one-argument constructor for mode 0 and the two-argument one otherwise,
 * then sleeps 10 ms before ending.
 */
package com.privanex.colormusic;

class UiThreadRunner extends Thread {

    final StartupCallbacks owner;
    public final int mode;

    public UiThreadRunner(StartupCallbacks owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    owner.activity.runOnUiThread(new ConsentDialogTask(this));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    owner.activity.runOnUiThread(new ConsentDialogTask(this, null));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
