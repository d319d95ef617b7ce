package com.privanex.colormusic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import java.time.Duration;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Does the host's part for the tests: starts MainActivity, runs the engine on the main looper,
 * taps entities and feeds a tone to the microphone.
 */
final class Host {
    /** Loudness of the tone the microphone hears, 0 to 1. */
    static volatile double amplitude;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    /** Starts the app with the microphone allowed and runs it until the start has settled. */
    static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        amplitude = 0;
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (amplitude * 32767 * Math.sin(i * 0.3));
                }
                return size;
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1000);
        settle();
        return activity;
    }

    /** Runs the engine and the main looper for the given time. */
    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app's own threads post their work to the UI thread, and runs it. */
    static void settle() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Beats: quiet and loud in turns, each held a little over one sampling interval. */
    static void beats(int count) {
        for (int i = 0; i < count; i++) {
            amplitude = 0.05;
            run(120);
            amplitude = 0.6;
            run(120);
        }
        amplitude = 0;
    }

    /** Touches the middle of an entity on the engine's current scene, as a finger would. */
    static void tap(MainActivity activity, RectangularShape shape) {
        float x = shape.getWidth() / 2, y = shape.getHeight() / 2;
        for (IEntity e = shape; e != null; e = e.getParent()) {
            x += e.getX();
            y += e.getY();
        }
        activity.mEngine.onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
        activity.mEngine.onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP));
    }

    /** Presses a dialog button (its listener runs from the UI thread's queue) and lets it run. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        settle();
    }

    static AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
