/*
 * Drives the game scenes under Robolectric by feeding the microphone tones through Host and
 * advancing the engine clock. Each test starts with consent given and the rate prompt off, so the
 * menu is ready for taps. startTile is the common way in, from any scene, to a given skin. look,
 * chain and inPalette turn the sprites' state into numbers the assertions compare. Tests covering
 * the sampled level, random skin and colour modes, sprite reuse, the menu's level line and page
 * slide, and a refused microphone read MainActivity's fields directly after each run.
 */
package com.privanex.colormusic;

import static com.privanex.colormusic.Host.beats;
import static com.privanex.colormusic.Host.run;
import static com.privanex.colormusic.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LightShowTest {

    MainActivity activity;

    @Before
    public void startWithConsentAndNoRatePrompt() {
        Host.prefs().edit().putInt("consentStatus", 1).putBoolean("dialogDisabled", true).apply();
        activity = Host.start();
    }

    @After
    public void clearMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /** Taps a menu tile, going back to the menu and sliding to the tile's page first, as a user would. */
    void startTile(AnimatedSprite tile) {
        // Works from any scene and page, so a test can start tiles one after another without
        // tracking where the previous one left it.
        MenuScene menu = activity.menuScene;
        if (activity.mEngine.getScene() != menu) {
            // Marking an ad as just shown keeps onBackPressed from going through the interstitial,
            // so the menu comes back at once.
            activity.lastAdTime = activity.currentTime; // no interstitial on the way
            activity.onBackPressed();
        }
        // A tile whose x plus the layer's offset is 480 or more lies on the second page. The slide
        // button is pressed only when that disagrees with panelState being 1; a tile on the shown
        // page is tapped straight away.
        if ((tile.getX() + menu.tileLayer.getX() >= 480) != (activity.panelState == 1)) {
            tap(activity, (Sprite) menu.slideButton);
            run(500);
        }
        tap(activity, tile);
    }

    /** Sum of what the level can change on the game's sprites. */
    double look() {
        // Starting from the sprite count means a change in how many sprites are active also
        // changes the sum, not just a change in their position, scale, alpha, frame or red.
        double sum = activity.activeSprites.size();
        for (BaseSprite s : activity.activeSprites) {
            sum += s.getX() + s.getY() + s.getScaleX() + s.getScaleY() + s.getAlpha() + s.getCurrentTileIndex() + s.getRed();
        }
        return sum;
    }

    List<AnimatedSprite> tiles() {
        MenuScene m = activity.menuScene;
        return List.of(m.tile1, m.tile2, m.tile3, m.tile4, m.tile5, m.tile6, m.tile7, m.tile8, m.tile9, m.tile10,
                m.tile11, m.tile12, m.tile13, m.tile14, m.tile15, m.tile16, m.tile17, m.tile18, m.tile19, m.tile20,
                m.tile21, m.tile22, m.tile23, m.tile24, m.tile25, m.tile26, m.tile27, m.tile28, m.tile29, m.tile30,
                m.tile31, m.tile32);
    }

    @Test
    public void everyTileStartsItsSkinWhoseSpritesFollowTheBeat() {
        // A sorted set, so first and last give the smallest and largest skin ids seen.
        TreeSet<Integer> skins = new TreeSet<>();
        for (AnimatedSprite tile : tiles()) {
            startTile(tile);
            assertEquals("gameScene", activity.sceneName);
            assertTrue(activity.mEngine.getScene() == activity.gameScene);
            skins.add(activity.skinId);
            // Lets the skin settle in silence before the quiet reading, so start-up motion is not
            // mistaken for a reaction to the beats.
            run(300);
            double quiet = look();
            beats(6);
            assertFalse("skin " + activity.skinId, activity.activeSprites.isEmpty());
            // The sums must differ by more than 0.001 for the skin to count as following the beat.
            assertNotEquals("skin " + activity.skinId, quiet, look(), 0.001);
        }
        // Thirty-two distinct ids from 1 to 32 means each tile starts its own skin.
        assertEquals(32, skins.size());
        assertEquals(1, (int) skins.first());
        assertEquals(32, (int) skins.last());
    }

    @Test
    public void leavingHandsEverySpriteBackAndTheNextStartReusesThem() {
        startTile(activity.menuScene.tile17); // skin 17: thirty side bars
        List<BaseSprite> first = new ArrayList<>(activity.activeSprites);
        int children = activity.gameScene.getChildCount();
        assertEquals(30, first.size());
        // The touch sprite is the in-game back button; this leave skips the ad because startTile
        // marked one as just shown.
        tap(activity, activity.touchSprite);
        assertEquals("menuScene", activity.sceneName);
        assertTrue(activity.activeSprites.isEmpty());
        for (BaseSprite s : first) {
            assertFalse(s.isVisible());
            assertTrue(s.isIgnoreUpdate());
        }
        startTile(activity.menuScene.tile17);
        // The same sprite objects come back, compared as sets since the order may differ.
        assertTrue(new HashSet<>(activity.activeSprites).equals(new HashSet<>(first)));
        // An unchanged child count shows the reused sprites were not attached to the scene a
        // second time.
        assertEquals(children, activity.gameScene.getChildCount());
        assertTrue(first.get(0).isVisible());
    }

    @Test
    public void backButtonFadesAndLeavesTheGameThroughTheInterstitialNowAndThen() {
        startTile(activity.menuScene.tile2);
        // The back button starts fully opaque and has faded out 3.5 seconds later.
        assertEquals(1f, activity.touchSprite.getAlpha(), 0.01f);
        run(3500);
        assertEquals(0f, activity.touchSprite.getAlpha(), 0.01f);
        tap(activity, activity.touchSprite); // an ad was shown less than interstitialPeriod ago
        assertEquals("menuScene", activity.sceneName);
        assertTrue(activity.mEngine.getScene() == activity.menuScene);

        startTile(activity.menuScene.tile2);
        // Waiting a full interstitialPeriod here makes the next back press go through
        // loadingInGameScene.
        run(activity.interstitialPeriod);
        activity.onBackPressed();
        assertEquals("loadingInGameScene", activity.sceneName);
        assertTrue(activity.mEngine.getScene() == activity.loadingScene);
        for (int i = 0; i < 10 && !activity.sceneName.equals("menuScene"); i++) {
            Host.settle();
        }
        assertEquals("menuScene", activity.sceneName);
        assertTrue(activity.mEngine.getScene() == activity.menuScene);
    }

    @Test
    public void randomSkinChangesAfterItsTimeWithoutATouch() {
        // Mode 1 waits about thirty seconds without a touch. lastTouchTime also moves when a new
        // skin starts, which is how the test sees the change.
        activity.randomSkinMode = 1;
        startTile(activity.menuScene.tile2);
        long started = activity.lastTouchTime;
        run(29000);
        assertEquals(started, activity.lastTouchTime);
        activity.mEngine.onTouchEvent(TouchEvent.obtain(240, 400, TouchEvent.ACTION_DOWN));
        long touched = activity.lastTouchTime;
        // The touch has to carry the engine's current time, which is past 28 seconds after the
        // start.
        assertTrue(touched > started + 28000);
        // At 29 s the skin has not changed; by 31 s it has, so the wait counts from the last
        // touch.
        run(29000); // 58 s in, 29 s after the touch
        assertEquals(touched, activity.lastTouchTime);
        run(2000);
        assertTrue("a new skin started", activity.lastTouchTime > touched);

        // Mode 2 changes between 9 and 10.5 seconds, matching the ten-second option.
        activity.randomSkinMode = 2;
        long restarted = activity.lastTouchTime;
        run(9000);
        assertEquals(restarted, activity.lastTouchTime);
        run(1500);
        assertTrue(activity.lastTouchTime > restarted);
    }

    @Test
    public void randomColourTakesPaletteColoursAndFadesOnPeaks() {
        // With random colour off, skin 1's sprites keep pure red after beats.
        startTile(activity.menuScene.tile1); // skin 1: falling shapes, red of their own
        beats(3);
        assertFalse(activity.activeSprites.isEmpty());
        for (BaseSprite s : activity.activeSprites) {
            assertEquals(1f, s.getRed(), 0f);
            assertEquals(0f, s.getGreen() + s.getBlue(), 0f);
        }
        activity.randomColorEnabled = true;
        // Random colour is turned on before this start, so the backdrop's first colour must
        // already come from the palette.
        startTile(activity.menuScene.tile25); // skin 25: a backdrop that peaks on loud beats
        BaseSprite backdrop = activity.activeSprites.get(0);
        assertTrue(inPalette(backdrop));
        beats(3);
        // A steady quiet tone gives no new peak, so by 800 ms the last colour fade has finished
        // and rests on a palette colour.
        Host.amplitude = 0.05; // a steady tone: no more peaks
        run(800);
        assertTrue(backdrop.colorFade != null && backdrop.colorFade.isFinished());
        assertTrue(inPalette(backdrop));
    }

    @Test
    public void randomColourOffGivesReusedSpritesTheirOwnColoursAgain() {
        activity.randomColorEnabled = true;
        // Skin 31 is left while a colour fade is still running, so its sprites go back to the pool
        // with a changed colour.
        startTile(activity.menuScene.tile31); // skin 31: white spokes that peak on loud beats
        Host.amplitude = 0.05;
        run(120);
        Host.amplitude = 0.6;
        run(120); // left mid-fade
        startTile(activity.menuScene.tile22); // skin 22: four crossing lines, three copy the first
        beats(3);
        // Turning random colour off only between starts shows that reused sprites get their own
        // white back, both for skin 31 and for skin 22's copies.
        activity.randomColorEnabled = false;
        startTile(activity.menuScene.tile31);
        run(600);
        assertAllWhite();
        startTile(activity.menuScene.tile22);
        beats(1);
        assertAllWhite();
    }

    /**
     * Red, green and blue must add up to 3, the sum for white at full intensity, within 1e-5.
     */
    void assertAllWhite() {
        assertFalse(activity.activeSprites.isEmpty());
        for (BaseSprite s : activity.activeSprites) {
            assertEquals(3f, s.getRed() + s.getGreen() + s.getBlue(), 1e-5f);
        }
    }

    /**
     * A sprite counts as in the palette when the summed channel differences from any palette
     * colour are under 1e-5.
     */
    boolean inPalette(BaseSprite s) {
        for (Color c : activity.colors) {
            float off = Math.abs(c.getRed() - s.getRed()) + Math.abs(c.getGreen() - s.getGreen()) + Math.abs(c.getBlue() - s.getBlue());
            if (off < 1e-5f) return true; // a fade ends on its colour up to rounding
        }
        return false;
    }

    @Test
    public void menuLevelLineFollowsTheMicrophone() {
        // The line's end x grows with the level: 0.3 reaches the full 480 width and 0.6 stays
        // clamped there.
        Host.amplitude = 0.1;
        run(200);
        float quiet = activity.menuScene.levelLine.getX2();
        Host.amplitude = 0.3;
        run(200);
        float loud = activity.menuScene.levelLine.getX2();
        assertTrue(quiet > 0);
        assertTrue(loud > quiet);
        assertEquals(480f, loud, 1f); // a level of 30 spans the width
        Host.amplitude = 0.6;
        run(200);
        assertEquals(480f, activity.menuScene.levelLine.getX2(), 1f);
    }

    @Test
    public void slideButtonMovesTheTilesBetweenTheTwoPages() {
        // Each slide moves the layer by one page width of 480.
        tap(activity, activity.menuScene.slideButton);
        run(500);
        assertEquals(-480f, activity.menuScene.tileLayer.getX(), 0.01f);
        tap(activity, activity.menuScene.slideButton);
        run(500);
        assertEquals(0f, activity.menuScene.tileLayer.getX(), 0.01f);

        tap(activity, activity.menuScene.slideButton);
        run(100);
        // The second tap during the slide sends the layer back to 0, moving at the usual slide
        // speed.
        tap(activity, activity.menuScene.slideButton); // back again mid-slide: one slide, at its own pace
        // A 0.15 s update after the reversal still leaves the layer left of -1, so the slide back
        // has not jumped to its end.
        activity.mEngine.onUpdate(0.15f);
        assertTrue(activity.menuScene.tileLayer.getX() < -1f);
        run(500);
        assertEquals(0f, activity.menuScene.tileLayer.getX(), 0.01f);
    }

    @Test
    public void levelIsSampledOncePerRateIntervalAndTheRatioClampedToThree() {
        startTile(activity.menuScene.tile11); // skin 11
        int samples = 0;
        long last = activity.lastRateTime;
        // Sixty frames of 16 ms alternate quiet and loud, about 960 ms in all.
        for (int frame = 0; frame < 60; frame++) {
            Host.amplitude = frame % 2 == 0 ? 0.05 : 0.6;
            run(16);
            if (activity.lastRateTime != last) {
                // Samples must be more than rateInterval apart; only the first may come sooner
                // after the start.
                assertTrue(activity.lastRateTime - last > activity.rateInterval || samples == 0);
                last = activity.lastRateTime;
                samples++;
            }
            // An event at this frame with a level over 50 should have its ratio clamped: a reading
            // of 60 after 5 gives 12, stored as 3.
            if (activity.lastEventTime == activity.currentTime && activity.measuredLevel > 50) {
                assertEquals(3.0, activity.lastRate, 0.0); // 60 after 5 is 12, clamped
            }
        }
        // Seven to ten samples in about 960 ms is what sampling once per rate interval gives here.
        assertTrue(samples >= 7 && samples <= 10);
    }

    @Test
    public void chainsHandTheHeadsValueDownTheirOrder() {
        startTile(activity.menuScene.tile19); // skin 19: fading squares, alpha down the chain
        beats(3);
        run(50);
        float[] before = chain(false);
        activity.mEngine.onUpdate(0.016f);
        float[] after = chain(false);
        // After one update the second square equals the head, and each later one holds what its
        // predecessor held before the update.
        assertEquals(after[0], after[1], 0f);
        for (int k = 2; k < after.length; k++) {
            assertEquals(before[k - 1], after[k], 0f);
        }
        assertTrue(after[1] > 0);

        startTile(activity.menuScene.tile18); // skin 18: bars, width down the chain
        beats(3);
        run(50);
        activity.mEngine.onUpdate(0.016f);
        before = chain(true);
        activity.mEngine.onUpdate(0.02f);
        after = chain(true);
        // Here each bar's width scale takes its predecessor's old value, compared within 1e-4.
        for (int k = 1; k < after.length; k++) {
            assertEquals(before[k - 1], after[k], 1e-4f);
        }
        // Head and sixth bar differ, so the copy check is not passing on an unchanging chain.
        assertTrue(before[0] != before[5]);
    }

    /** Alpha, or width scale, of the game's sprites by their place in the chain. */
    float[] chain(boolean scale) {
        // The array is indexed by sortOrder, so it expects each sprite to have its own sortOrder
        // from 0 to size minus 1.
        float[] values = new float[activity.activeSprites.size()];
        for (BaseSprite s : activity.activeSprites) {
            values[s.sortOrder] = scale ? s.getScaleX() : s.getAlpha();
        }
        return values;
    }

    @Test
    public void refusedMicrophoneShowsTheToast() {
        // The first activity had the microphone granted by Host.start; a second one is built with
        // the permission denied.
        assertTrue(activity.audioReady);
        shadowOf(RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1000);
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(refused).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer the permission request itself, so the refusal is delivered
        // here by calling the callback directly.
        refused.onRequestPermissionsResult(MainActivity.AUDIO_PERMISSION_REQUEST,
                new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(refused.getString(R.string.mic_refused), ShadowToast.getTextOfLatestToast());
        assertFalse(refused.audioReady);
    }
}
