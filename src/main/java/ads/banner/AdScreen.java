/*
 * Builds a full-screen ad panel with two stacked layers, an online ad and an offline ad from
 * bundled asset images, plus arrow, action and close buttons. The constructor lists the offline
 * asset folder for the current orientation into adEntries, builds the sprites and loads a first
 * offline ad. beginOnlineLoad starts an AdWorkerThread that fetches the package list through
 * AdListFetchTask, or picks from it once it is loaded. pickOnlinePackage then starts a second
 * worker that posts the image load. showOnline and showOffline choose the visible layer and slide
 * the panel in from the right.
 */
package ads.banner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import l0.ColorUtil;
import m0.EventTracker;
import m0.TextLabel;
import p.StringUtil;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AdScreen extends Entity {
    EventTracker labelStyle;
    String adUrl;
    InputStream imageStream;
    BitmapTextureAtlas textureAtlas;
    /**
     * Region that showOnline gives the rebuilt onlineSprite when needsRebuild is set.
     */
    TextureRegion offlineRegion;
    String clickedPackage = "";
    /**
     * Id handed to AdImageTask. In portrait it is the package name itself; in landscape it is the
     * package with _hor appended. pickOnlinePackage sets it.
     */
    String onlineAdId = "";
    String onlinePackage = "";
    boolean shown = false;
    private int cameraWidth = 800;
    private int cameraHeight = 480;
    Bitmap placeholderBitmap = null;
    float slideDuration = 0.5F;
    IEaseFunction easeFunction = EaseCubicOut.getInstance();
    /**
     * Set by AdListFetchTask once the list is parsed. While it is false, a mode-0 AdWorkerThread
     * fetches the list; afterwards it only picks a new package.
     */
    boolean listReady = false;
    /**
     * Package names repeated by their weight: a package with count 3 appears three times, so it
     * fills three index slots. AdListFetchTask only appends to this list.
     */
    protected ArrayList packageList = new ArrayList();
    boolean fetching = false;
	/**
	 * One entry per image in the orientation's offline asset folder, filled once by the
	 * constructor.
	 */
	public final ArrayList adEntries = new ArrayList();
    private String offlinePackage = "";
	String offlineImagePath = "";
    /**
     * Package of the last offline ad whose texture loaded, kept so loadOfflineAd can avoid showing
     * it twice in a row.
     */
    private String lastOfflinePackage = "";
    boolean onlineShowing = false;
    boolean needsRebuild = false;
    /**
     * Field initialisers run before the constructor body, so this uses the 800 default: 800 - 280
     * = 520. The constructor replaces it only for orientation 1 or 2.
     */
    float buttonWidth = (float) (cameraWidth - 280);
    float buttonHeight = 80.0F;
    /**
     * 0 shows the arrow buttons; any other value shows the action and close buttons instead.
     */
    private int displayMode = 0;
    private int interactive = 0;
    BaseGameActivity activity;
    /**
     * This app's package, which both the online and the offline pick loops reject.
     */
    final String ownPackage;
    Scene scene;
    IFont font;
    VertexBufferObjectManager bufferManager;
    String utmTerm;
    AnalyticsTracker tracker;
    private ITextureRegion backgroundRegion;
    private ITextureRegion buttonRegion;
    private ITextureRegion closeRegion;
    private ITextureRegion leftArrowRegion;
    private ITextureRegion rightArrowRegion;
    private ITexture backgroundTexture;
    Sprite panel;
    Sprite onlineSprite;
    private Sprite leftArrow;
    private Sprite rightArrow;
    private Sprite actionButton;
    private Sprite closeButton;
    TextLabel actionLabel;
    TextLabel adLabel;
    Sprite badgeSprite;
    MoveModifier showModifier;
    MoveModifier hideModifier;
    private Sprite offlineSprite;

    /**
     * Needs a running engine, since it reads the camera size. It also registers the arrow, action
     * and close buttons as touch areas on scene.
     */
    public AdScreen(BaseGameActivity activity, IFont font, ITextureRegion panelRegion, String utmTerm, Scene scene, AnalyticsTracker tracker) {
        this.activity = activity;
        this.ownPackage = activity.getPackageName();
        this.scene = scene;
        this.font = font;
        this.bufferManager = activity.getVertexBufferObjectManager();
        this.utmTerm = utmTerm;
        this.tracker = tracker;
        this.cameraWidth = (int) activity.getEngine().getCamera().getWidth();
        this.cameraHeight = (int) activity.getEngine().getCamera().getHeight();
        // An exception from any load or extraction skips the region assignments after it, leaving
        // those regions null.
        try {
            ITexture buttonTex = new BitmapTexture(this.activity.getTextureManager(), new ImageStreamOpener(this, 0));
            ITexture closeTex = new BitmapTexture(this.activity.getTextureManager(), new ResourceStreamOpener(this, 0));
            ITexture leftArrowTex = new BitmapTexture(this.activity.getTextureManager(), new ImageStreamOpener(this, 1));
            ITexture rightArrowTex = new BitmapTexture(this.activity.getTextureManager(), new ResourceStreamOpener(this, 1));
            buttonTex.load();
            closeTex.load();
            leftArrowTex.load();
            rightArrowTex.load();
            this.buttonRegion = TextureRegionFactory.extractFromTexture(buttonTex);
            this.closeRegion = TextureRegionFactory.extractFromTexture(closeTex);
            this.leftArrowRegion = TextureRegionFactory.extractFromTexture(leftArrowTex);
            this.rightArrowRegion = TextureRegionFactory.extractFromTexture(rightArrowTex);
        } catch (IOException e2) {
            Debug.e(e2);
        } catch (Exception e3) {
        }
        String offlineDir;
        // Orientation 1 is portrait in Android's Configuration; every other value, including 2 for
        // landscape, uses the landscape folder.
        if (this.activity.getResources().getConfiguration().orientation == 1) {
            offlineDir = "gfx/home_interstitial_offline_port/";
        } else {
            offlineDir = this.activity.getResources().getConfiguration().orientation == 2 ? "gfx/home_interstitial_offline_land/" : "gfx/home_interstitial_offline_land/";
        }
        try {
            // The trailing slash is cut for AssetManager.list, which returns bare file names, so
            // the folder is put back when imagePath is built.
            String[] fileNames = this.activity.getAssets().list(offlineDir.substring(0, offlineDir.lastIndexOf("/")));
            for (String fileName : fileNames) {
                String imagePath = offlineDir.concat(fileName);
                // The package name is the file name without its extension, so every asset name
                // needs a dot: pkg.name.png gives pkg.name.
                String packageName = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.lastIndexOf("."));
                if (packageName.contains("_hor")) {
                    // A landscape file such as pkg.name_hor.png is cut before _hor, giving
                    // pkg.name, so both folders map to the same package.
                    packageName = fileName.substring(0, fileName.lastIndexOf("_hor"));
                }
                this.adEntries.add(new AdEntry(packageName, imagePath));
            }
        } catch (IOException e) {
            System.out.print("Failed to load textures from folder!");
            e.printStackTrace();
        }
        // Root of every ad sprite, sized to the camera. The show and hide modifiers move only this
        // sprite, and its children follow.
        this.panel = new Sprite(0.0F, 0.0F, (float) this.cameraWidth, (float) this.cameraHeight, panelRegion, this.bufferManager);
        attachChild(this.panel);
        this.panel.setZIndex(20);
        // Starts with panelRegion; showOnline replaces it when needsRebuild is set.
        this.onlineSprite = new ActionSprite(this, 0.0F, 0.0F, (float) this.cameraWidth, (float) this.cameraHeight, panelRegion, this.bufferManager, 0);
        this.panel.attachChild(this.onlineSprite);
        this.onlineSprite.setZIndex(21);
        this.leftArrow = new ToggleSprite(this, 0.0F, 0.0F, 5.0F, 5.0F, this.leftArrowRegion, this.bufferManager, 2);
        this.leftArrow.setSize(100.0F, 100.0F);
        this.leftArrow.setZIndex(22);
        // Bottom-left corner with a 10-unit margin: on a 480-high camera, y = 480 - 100 - 10 =
        // 370.
        this.leftArrow.setPosition(10.0F, (this.onlineSprite.getHeight() - this.leftArrow.getHeight()) - 10.0F);
        this.panel.attachChild(this.leftArrow);
        this.scene.registerTouchArea(this.leftArrow);
        this.rightArrow = new ActionSprite(this, 0.0F, 0.0F, 5.0F, 5.0F, this.rightArrowRegion, this.bufferManager, 1);
        this.rightArrow.setSize(100.0F, 100.0F);
        // Bottom-right counterpart: on an 800-wide camera, x = 800 - 100 - 10 = 690.
        this.rightArrow.setPosition((this.onlineSprite.getWidth() - this.rightArrow.getWidth()) - 10.0F, (this.onlineSprite.getHeight() - this.rightArrow.getHeight()) - 10.0F);
        this.rightArrow.setZIndex(22);
        this.panel.attachChild(this.rightArrow);
        this.scene.registerTouchArea(this.rightArrow);
        // Portrait leaves 25 units on each side and landscape leaves 140, so a 480-wide portrait
        // camera gives 430.
        if (activity.getResources().getConfiguration().orientation == 1) {
            this.buttonWidth = (float) (this.cameraWidth - 50);
        } else if (activity.getResources().getConfiguration().orientation == 2) {
            this.buttonWidth = (float) (this.cameraWidth - 280);
        }
        // Centred horizontally, 20 units above the bottom: an 800x480 landscape camera gives x =
        // 400 - 260 = 140 and y = 480 - 80 - 20 = 380.
        this.actionButton = new ToggleSprite(this, ((float) this.cameraWidth / 2.0F) - (this.buttonWidth / 2.0F), ((float) this.cameraHeight - this.buttonHeight) - 20.0F, this.buttonWidth, this.buttonHeight, this.buttonRegion, this.bufferManager, 3);
        this.actionButton.setZIndex(22);
        this.panel.attachChild(this.actionButton);
        this.scene.registerTouchArea(this.actionButton);
        this.closeButton = new ActionSprite(this, this.onlineSprite.getWidth() - 55.0F, 5.0F, 50.0F, 50.0F, this.closeRegion, this.bufferManager, 2);
        this.closeButton.setZIndex(22);
        this.panel.attachChild(this.closeButton);
        this.scene.registerTouchArea(this.closeButton);
        this.actionLabel = new TextLabel(this.actionButton.getWidth() / 2.0F, -23.0F, activity.getResources().getString(R.string.ad_interstitial), this.font, activity.getResources().getString(R.string.tap_to_visit_the_store).length(), this.bufferManager);
        this.actionLabel.setTextAligned(activity.getResources().getString(R.string.ad_interstitial), 1);
        this.actionLabel.setScale(0.5F);
        this.actionLabel.setColor(ColorUtil.hexComponent("ff"), ColorUtil.hexComponent("ff"), ColorUtil.hexComponent("ff"));
        this.actionButton.attachChild(this.actionLabel);
        this.actionLabel.setZIndex(23);
        this.adLabel = new TextLabel(24.0F, -42.0F, "Ad", this.font, activity.getResources().getString(R.string.tap_to_visit_the_store).length(), this.bufferManager);
        this.adLabel.setTextAligned("Ad", 1);
        this.adLabel.setScale(0.3F);
        this.adLabel.setColor(ColorUtil.hexComponent("ff"), ColorUtil.hexComponent("ff"), ColorUtil.hexComponent("ff"));
        this.adLabel.setBlendFunction(770, 771);
        this.adLabel.setAlpha(0.75F);
        this.panel.attachChild(this.adLabel);
        this.adLabel.setZIndex(23);
        // Translucent backing box behind the Ad label, one z level below it.
        this.badgeSprite = new Sprite(0.0F, 0.0F, 49.0F, 40.0F, panelRegion, this.bufferManager);
        this.badgeSprite.setColor(ColorUtil.hexComponent("00"), ColorUtil.hexComponent("00"), ColorUtil.hexComponent("00"));
        this.badgeSprite.setAlpha(0.3F);
        this.panel.attachChild(this.badgeSprite);
        this.badgeSprite.setZIndex(22);
        // Each show or hide calls reset with the real duration and positions before registering,
        // so the values given here are overwritten.
        this.showModifier = new MoveModifier(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, easeFunction);
        this.hideModifier = new SlideModifier(this, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, easeFunction);
        this.offlineSprite = new ActionSprite(this, 0.0F, 0.0F, (float) this.cameraWidth, (float) this.cameraHeight, panelRegion, this.bufferManager, 3);
        this.panel.attachChild(this.offlineSprite);
        this.offlineSprite.setZIndex(21);
        // Must follow the panel's creation, because loadOfflineAd attaches its new sprite to the
        // panel and disposes the one created just above.
        loadOfflineAd();
        // AndEngine applies z-indices only when children are sorted, so this puts the layers set
        // above in order.
        this.panel.sortChildren();
        // Mode 0 by default, so the arrows show and the action and close buttons are parked
        // off-screen.
        setDisplayMode(this.displayMode);
        sortChildren();
    }

    /**
     * Opens the store page of clickedPackage with a referrer carrying utmTerm.
     * queryIntentActivities checks that some activity handles the URI before startActivity, and
     * the click is logged only when one does.
     */
    static void launchOnlineStore(AdScreen screen) {
        Uri uri;
        Intent intent;
        String url = "market://details?id=" + screen.clickedPackage + (StringUtil.concat(new StringBuilder("&referrer=utm_source%3Dapps%26utm_term%3D"), screen.utmTerm, "%26utm_campaign%3Dhome"));
        try {
            uri = Uri.parse(url);
            intent = new Intent("android.intent.action.VIEW", uri);
            if (screen.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                screen.activity.startActivity(intent);
                screen.tracker.logClicked("Home ad clicked", screen.clickedPackage);
            }
        } catch (Exception e) {
            // If building or starting the referrer URI throws, the page is tried again with the
            // bare package id.
            uri = Uri.parse("market://details?id=" + screen.clickedPackage);
            intent = new Intent("android.intent.action.VIEW", uri);
            if (screen.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                screen.activity.startActivity(intent);
                screen.tracker.logClicked("Home ad clicked", screen.clickedPackage);
            }
        }
    }

    /**
     * Same flow as launchOnlineStore, for offlinePackage and logged under the offline label.
     */
    static void launchOfflineStore(AdScreen screen) {
        Uri uri;
        Intent intent;
        String url = "market://details?id=" + screen.offlinePackage + (StringUtil.concat(new StringBuilder("&referrer=utm_source%3Dapps%26utm_term%3D"), screen.utmTerm, "%26utm_campaign%3Dhome"));
        try {
            uri = Uri.parse(url);
            intent = new Intent("android.intent.action.VIEW", uri);
            if (screen.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                screen.activity.startActivity(intent);
                screen.tracker.logClicked("Home ad offline clicked", screen.offlinePackage);
            }
        } catch (Exception e) {
            uri = Uri.parse("market://details?id=" + screen.offlinePackage);
            intent = new Intent("android.intent.action.VIEW", uri);
            if (screen.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                screen.activity.startActivity(intent);
                screen.tracker.logClicked("Home ad offline clicked", screen.offlinePackage);
            }
        }
    }

    /**
     * Called on the UI thread from AdListFetchTask and on a background thread from a mode-0
     * AdWorkerThread. It then starts a mode-1 worker to load the chosen image.
     */
    public void pickOnlinePackage() {
        // Retry until a package other than this app is picked
        do {
            if (this.packageList != null) {
                try {
                    // Any exception here, such as indexing an empty list, falls back to a fixed
                    // package, so onlinePackage is always reassigned.
                    this.onlinePackage = (String) this.packageList.get(ColorUtil.randomIndex(this.packageList.size()));
                } catch (Exception e) {
                    this.onlinePackage = "com.example.illusion";
                }
                // For orientations other than 1 and 2, onlineAdId keeps its previous value.
                if (this.activity.getResources().getConfiguration().orientation == 1) {
                    this.onlineAdId = this.onlinePackage;
                } else if (this.activity.getResources().getConfiguration().orientation == 2) {
                    this.onlineAdId = StringUtil.concat(new StringBuilder(), this.onlinePackage, "_hor");
                }
            }
        } while (this.onlinePackage.equals(this.ownPackage));
        new AdWorkerThread(this, 1).start();
    }

    /**
     * Both modifiers are removed first, so only the hide animation runs, starting from the panel's
     * current x.
     */
    public void slideOut() {
        this.panel.unregisterEntityModifier(this.showModifier);
        this.panel.unregisterEntityModifier(this.hideModifier);
        this.hideModifier.reset(this.slideDuration, this.panel.getX(), (float) (-this.cameraWidth), 0.0F, 0.0F);
        this.panel.registerEntityModifier(this.hideModifier);
    }

    public boolean isShown() {
        return this.shown;
    }

    public boolean isFetching() {
        return this.fetching;
    }

    public boolean isInteractive() {
        // Any non-zero value counts as interactive.
        return this.interactive != 0;
    }

    /**
     * Clears shown and marks a fetch in progress before the mode-0 worker decides whether to fetch
     * the list or pick from it.
     */
    public void beginOnlineLoad() {
        try {
            this.shown = false;
            this.fetching = true;
            new AdWorkerThread(this, 0).start();
        } catch (Exception e) {
        }
    }

    /**
     * Draws entries until one is neither this app nor the previous offline package, so consecutive
     * calls repeat a package only when it is the only other one. With no entry but this app,
     * nothing is loaded.
     */
    public void loadOfflineAd() {
        ColorUtil.randomIndex(this.adEntries.size());
        // usable counts entries other than this app, and fresh also excludes the last shown
        // package. With entries [own, a] and last a, usable is 1 and fresh 0, so a may repeat.
        // With [own, a, b], fresh is 1, so the loop below rejects a.
        int usable = 0, fresh = 0;
        for (Object entry : this.adEntries) {
            String name = ((AdEntry) entry).packageName;
            if (!name.equals(this.ownPackage)) usable++;
            if (!name.equals(this.ownPackage) && !name.equals(this.lastOfflinePackage)) fresh++;
        }
        // With nothing else to show, the previous offline ad stays as it was.
        if (usable == 0) {
            return;
        }
        do {
            int randomIndex = ColorUtil.randomIndex(this.adEntries.size());
            try {
                this.offlinePackage = ((AdEntry) this.adEntries.get(randomIndex)).packageName;
                this.offlineImagePath = ((AdEntry) this.adEntries.get(randomIndex)).imagePath;
            } catch (Exception e) {
                this.offlinePackage = "";
            }
        } while (this.offlinePackage.equals(this.ownPackage) || (fresh > 0 && this.offlinePackage.equals(this.lastOfflinePackage)));
        // Only one background texture is kept loaded: the old one is unloaded before its
        // replacement is built.
        if (this.backgroundTexture != null) {
            this.backgroundTexture.unload();
            this.backgroundTexture = null;
        }
        try {
            this.backgroundTexture = new BitmapTexture(this.activity.getTextureManager(), new ImageStreamOpener(this, 2));
            this.backgroundTexture.load();
            this.backgroundRegion = null;
            this.backgroundRegion = TextureRegionFactory.extractFromTexture(this.backgroundTexture);
            // Updated only after the texture loads, so a failed load leaves the earlier package as
            // the one to avoid.
            this.lastOfflinePackage = this.offlinePackage;
            if (this.offlineSprite != null) {
                // The old sprite is detached and disposed so repeated calls do not stack layers on
                // the panel.
                this.offlineSprite.detachSelf();
                this.offlineSprite.dispose();
            }
            this.offlineSprite = null;
            // Shares z-index 21 with onlineSprite, so the panel is re-sorted, and visibility alone
            // decides which of the two shows.
            this.offlineSprite = new ToggleSprite(this, 0.0F, 0.0F, (float) this.cameraWidth, (float) this.cameraHeight, this.backgroundRegion, this.bufferManager, 1);
            this.panel.attachChild(this.offlineSprite);
            this.offlineSprite.setZIndex(21);
            this.panel.sortChildren();
        } catch (IOException e2) {
            Debug.e(e2);
        } catch (Exception e3) {
        }
    }

    /**
     * Buttons are hidden by moving them to (10000, 10000), beyond any camera, rather than by
     * visibility. They stay registered as touch areas but can no longer be reached.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        if (mode == 0) {
            this.leftArrow.setPosition(10.0F, (this.onlineSprite.getHeight() - this.leftArrow.getHeight()) - 10.0F);
            this.rightArrow.setPosition((this.onlineSprite.getWidth() - this.rightArrow.getWidth()) - 10.0F, (this.onlineSprite.getHeight() - this.rightArrow.getHeight()) - 10.0F);
            this.actionButton.setPosition(10000.0F, 10000.0F);
            this.closeButton.setPosition(10000.0F, 10000.0F);
            return;
        }
        this.leftArrow.setPosition(10000.0F, 10000.0F);
        this.rightArrow.setPosition(10000.0F, 10000.0F);
        this.actionButton.setPosition(((float) this.cameraWidth / 2.0F) - (this.buttonWidth / 2.0F), ((float) this.cameraHeight - this.buttonHeight) - 20.0F);
        this.closeButton.setPosition(this.onlineSprite.getWidth() - 55.0F, 5.0F);
    }

    public void setInteractive(int interactive) {
        this.interactive = interactive;
    }

    public void showOnline() {
        // Swaps onlineSprite for one textured with offlineRegion, once per needsRebuild flag.
        if (this.needsRebuild) {
            this.needsRebuild = false;
            if (this.onlineSprite != null) {
                this.onlineSprite.detachSelf();
                this.onlineSprite.dispose();
            }
            this.onlineSprite = null;
            this.onlineSprite = new ToggleSprite(this, 0.0F, 0.0F, (float) this.cameraWidth, (float) this.cameraHeight, this.offlineRegion, this.bufferManager, 0);
            this.panel.attachChild(this.onlineSprite);
            this.onlineSprite.setZIndex(21);
            this.panel.sortChildren();
        }
        if (!(this.onlineSprite == null || this.onlineSprite.isVisible())) {
            this.onlineSprite.setVisible(true);
        }
        if (!(this.offlineSprite == null || !this.offlineSprite.isVisible())) {
            this.offlineSprite.setVisible(false);
        }
        this.onlineShowing = true;
        this.panel.unregisterEntityModifier(this.showModifier);
        this.panel.unregisterEntityModifier(this.hideModifier);
        this.panel.setAlpha(0.0F);
        // The panel starts just past the right edge and moves to x = 0. With an 800-wide camera it
        // covers 800 units in slideDuration, 0.5 seconds by default.
        this.panel.setX((float) this.cameraWidth);
        this.showModifier.reset(this.slideDuration, (float) this.cameraWidth, 0.0F, 0.0F, 0.0F);
        this.panel.registerEntityModifier(this.showModifier);
        // The shown event is logged with clickedPackage, the package launchOnlineStore opens.
        this.tracker.logShown("Home ad showed", this.clickedPackage);
    }

    public void showOffline() {
        // Mirror of showOnline: the offline layer becomes visible and the online one hidden,
        // without any rebuild.
        if (!(this.offlineSprite == null || this.offlineSprite.isVisible())) {
            this.offlineSprite.setVisible(true);
        }
        if (!(this.onlineSprite == null || !this.onlineSprite.isVisible())) {
            this.onlineSprite.setVisible(false);
        }
        this.onlineShowing = false;
        this.panel.unregisterEntityModifier(this.showModifier);
        this.panel.unregisterEntityModifier(this.hideModifier);
        this.panel.setAlpha(0.0F);
        this.panel.setX((float) this.cameraWidth);
        this.showModifier.reset(this.slideDuration, (float) this.cameraWidth, 0.0F, 0.0F, 0.0F);
        this.panel.registerEntityModifier(this.showModifier);
        // Logged with offlinePackage as chosen by the last loadOfflineAd.
        this.tracker.logShown("Home ad offline showed", this.offlinePackage);
    }
}
