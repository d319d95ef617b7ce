/*
 * Dismiss handler that refreshes ad visibility and sets the scene name by mode: mode 0 returns to
 * menuScene, any other mode goes to optionsScene.
 */
package com.privanex.colormusic;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    final MainActivity activity;
    public final int mode;

    public DialogDismissListener(MainActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                this.activity = activity;
                break;
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                activity.updateAdVisibility();
                activity.sceneName = "menuScene";
                break;
            default:
                activity.updateAdVisibility();
                activity.sceneName = "optionsScene";
                // Starts the mode-0 UiDelayThread, which reaches the activity through this
                // listener's field and posts a ConsentDialogTask to the UI thread.
                new UiDelayThread(this).start();
                break;
        }
    }
}
