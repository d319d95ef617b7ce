/*
 * Starts MainActivity without preset preferences and lets it run for about three seconds of looper
 * time. It then prints the current scene, the showing dialog's title and visible buttons, and each
 * menu child with its position and a count of its own children by class name. It prints for a
 * person to read and asserts nothing.
 */
package com.privanex.colormusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import java.time.Duration;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (see README): Robolectric hosts MainActivity, the stand-in engine runs on its
 * own for three seconds, then this prints the scene, the dialog showing and what the menu holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirty steps of 100 ms give three seconds. The short real sleep each time lets the app's
        // threads post their work before the next idle runs it.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10); // the app's own threads post to the UI thread
        }
        System.out.println("scene: " + activity.sceneName);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle());
            // A button is printed only if it exists and is visible, so a dialog with one button
            // lists just that one.
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null && button.getVisibility() == android.view.View.VISIBLE) {
                    System.out.println("  button: " + button.getText());
                }
            }
        }
        System.out.println("menu:");
        for (int i = 0; i < activity.menuScene.getChildCount(); i++) {
            IEntity child = activity.menuScene.getChildByIndex(i);
            // A TreeMap prints the child kinds sorted by class name, and merge counts repeated
            // kinds, for example {Sprite=3}.
            java.util.Map<String, Integer> kinds = new java.util.TreeMap<>();
            for (int j = 0; j < child.getChildCount(); j++) {
                kinds.merge(child.getChildByIndex(j).getClass().getSimpleName(), 1, Integer::sum);
            }
            System.out.println("  " + child.getClass().getSimpleName() + " at " + child.getX() + "," + child.getY()
                    + (kinds.isEmpty() ? "" : " holding " + kinds));
        }
    }
}
