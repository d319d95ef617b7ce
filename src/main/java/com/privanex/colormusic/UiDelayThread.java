/*
 * Background thread that posts one ConsentDialogTask to the UI thread through the activity reached
 * from its owner, then sleeps briefly before ending. owner is kept as Object and cast back by
 * mode, so each constructor's mode must match the cast in run.
 */
package com.privanex.colormusic;

/**
 * Mode follows the constructor's owner type: DialogDismissListener 0, ButtonSprite 1,
 * LegalDialogDismissListener 2 (or 4 with the ignored D_2 argument), LegalDialogClickListener 3.
 */
class UiDelayThread extends Thread {

    final Object owner;
    public final int mode;

    public UiDelayThread(DialogDismissListener owner) {
        this.mode = 0;
        this.owner = owner;
    }

    public UiDelayThread(LegalDialogDismissListener owner) {
        this.mode = 2;
        this.owner = owner;
    }

    public UiDelayThread(LegalDialogClickListener owner) {
        this.mode = 3;
        this.owner = owner;
    }

    public UiDelayThread(ButtonSprite owner) {
        this.mode = 1;
        this.owner = owner;
    }

    public UiDelayThread(LegalDialogDismissListener owner, androidx.core.view.D_2 marker) {
        this.mode = 4;
        this.owner = owner;
    }

    // the typed null arguments select the matching ConsentDialogTask constructor
    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The sleep follows the post, so it delays only the end of this thread, not the
                // task.
                try {
                    ((DialogDismissListener) this.owner).activity.runOnUiThread(new ConsentDialogTask(this));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // The button path sleeps 300 ms instead of 10 and finds the activity through the
                // sprite's owner.
                try {
                    ((ButtonSprite) this.owner).owner.activity.runOnUiThread(new ConsentDialogTask(this, (androidx.core.view.D_2) null));
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            // Modes 2 and 4 both reach the activity through the LegalDialog held by the dismiss
            // listener, differing only in which task constructor they pick.
            case 2:
                try {
                    ((LegalDialog) ((LegalDialogDismissListener) this.owner).owner).activity.runOnUiThread(new ConsentDialogTask(this, (androidx.core.view.E_2) null));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            // Mode 3 casts the click listener's owner to LegalDialog in the same way.
            case 3:
                try {
                    ((LegalDialog) ((LegalDialogClickListener) this.owner).owner).activity.runOnUiThread(new ConsentDialogTask(this, (androidx.core.view.F_2) null));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            // Only mode 4 reaches this branch.
            default:
                try {
                    ((LegalDialog) ((LegalDialogDismissListener) this.owner).owner).activity.runOnUiThread(new ConsentDialogTask(this, null, null));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
