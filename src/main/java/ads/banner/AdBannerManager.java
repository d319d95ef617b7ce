/*
 * Drives an ad banner at the top of the camera HUD in two kinds: a home banner loaded by a
 * background AdLoaderThread, and an offline banner picked at random from images under
 * gfx/home_banner_offline, with a publisher promo as the alternative offline mode. The constructor
 * builds three BannerHud layers plus a plain root HUD that is installed first, so nothing shows
 * until a show call. Loads and show calls only set flags such as offlineBannerPending or
 * homeShowRequested, and BannerHud.onManagedUpdate later consumes them, rebuilds sprites and picks
 * the HUD. Clicks open a store page or URI, log to the analytics tracker and start a fresh load.
 */
package ads.banner;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.ScaleModifier;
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

import ui.EventLogger;
import ui.TextLabel;
import util.ColorUtil;

public class AdBannerManager {

	// Texture region for ad bitmap
    ITextureRegion                textureRegion;

    /**
     * Texture behind textureRegion; loadOfflineAd unloads it before creating the next one, so only
     * one offline image texture is held at a time.
     */
    private ITexture              texture;

    // Resource path for loading asset images
    String                        assetPath;

    // Input stream for loading asset images
    InputStream                   assetStream;

    EventLogger                   eventTracker;

    // Texture atlas to hold bitmap sprite
    BitmapTextureAtlas            atlas;

    // Texture region from texture atlas
    TextureRegion                 atlasRegion;

    /**
     * Region given to every sprite the constructor builds; BannerHud later rebuilds the banners
     * from atlasRegion or textureRegion.
     */
    private ITextureRegion        bannerRegion;

    // Package name of current ad
    String                        adPackage                        = "com.examplegames.illusion";

    /**
     * Candidate package with "_hor" appended in landscape, set by pickPackage.
     */
    String                        orientedPackage                  = "";

    /**
     * Random pick from offlineAdList made by pickPackage.
     */
    String                        candidatePackage                 = "";

    /**
     * pickPackage keeps drawing until the candidate differs from this value.
     */
    String                        blockedPackage                   = "";

    boolean                       loaded                           = false;

    Bitmap                        bitmap                           = null;

    boolean                       offlineReady                     = false;

    /**
     * Source list for pickPackage; its entries are cast to String.
     */
    protected ArrayList           offlineAdList                    = new ArrayList();

    // Home banner size
    float bannerWidth               = 480, bannerHeight                    = 60;

    /**
     * Makes requestHome start a home load only on its first call.
     */
    private boolean               homeRequested                    = false;

    /**
     * Set once the home banner impression is logged, so later calls to showHomeBanner and
     * BannerHud skip logging.
     */
    boolean                       homeShownLogged                  = false;

    // If banner should be visible on the screen
    boolean                       visible                          = false;

    // Set when a new home banner is ready to be attached
    boolean                       homeBannerPending                = false;

    /**
     * Set by showHomeBanner and cleared by BannerHud, which then makes adHud the camera HUD if no
     * banner is visible yet.
     */
    boolean                       homeShowRequested                = false;

    // Offline ads found in gfx/home_banner_offline
    public final ArrayList       offlineAds                       = new ArrayList();

    /**
     * Copied from bannerWidth during field initialization, before the constructor widens
     * bannerWidth to 615 in landscape, so the offline and promo banners stay 480 wide in either
     * orientation.
     */
    float offlineWidth              = bannerWidth;

    // Currently loaded package name
    String                        offlinePackage                   = "";

    // Relative path to current offline ad image
    String                        offlinePath                      = "";

    // Last loaded offline package name, not picked twice in a row
    private String                lastOfflinePackage               = "";

    // Set when a new offline banner texture is ready to be attached
    boolean                       offlineBannerPending             = false;

    /**
     * Offline counterpart of homeShowRequested, set by showOfflineBanner.
     */
    boolean                       offlineShowRequested             = false;

    /**
     * Reset by every successful loadOfflineAd, so each new offline image is logged as shown once.
     */
    boolean                       offlineShownLogged               = false;

    // If click on publisher page was logged before
    private boolean               publisherLogged                  = false;

    // Min interval in seconds between offline ad bitmap changes
    float                         offlineInterval                  = 30, offlineTimer = 0;

    // Min interval in seconds between home ad bitmap changes
    float                         homeInterval                     = 60, homeTimer    = 0;

    // Frequently used screen width
    int                           screenWidth                      = 800;

    BaseGameActivity              activity;

    /**
     * Own package name; both random pickers reject it so the app does not advertise itself.
     */
    final String                  appPackage;

    IFont						  font;

    VertexBufferObjectManager vertexManager;

	/**
	 * Inserted as utm_term into the store referrer of click URLs.
	 */
	String referrerSource;

	EventTracker analyticsTracker;
	
	/**
	 * adHud holds the home banner, offlineHud the offline and promo banners, and emptyHud no
	 * children; emptyHud is installed as an in-between HUD whose update consumes pending show
	 * requests.
	 */
	BannerHud adHud, offlineHud, emptyHud;
	
	/**
	 * Plain HUD with updates ignored, installed at start and by resetHud; being no BannerHud, it
	 * carries none of the timer or flag handling.
	 */
	HUD rootHud;
	
	Sprite homeBanner;
	
	// Sprite with offline dynamic ad
	Sprite offlineBanner;
	
	TextLabel homeAdLabel, offlineAdLabel;
	Sprite homeCloseButton, offlineCloseButton;
	
	// Default publisher promo banner for offline ads
	private Sprite promoBanner;
	
	TextLabel promoLabel, getMoreGamesLabel;
	
	// Scale effect values for pulse effects
	float baseScale = 1f, smallScale = 1f, midScale = 1f;
    // Easing modes
	IEaseFunction easeFunction = EaseCubicOut.getInstance();
    // Pulse effect durations
    float pulseDuration = 0.3f, hideDuration = 0.15f;
    
    ScaleModifier pulseModifier;
    ScaleModifier hideModifier;
    ScaleModifier showModifier;
    ScaleModifier bounceModifier;
    ScaleModifier loopModifier2;
    ScaleModifier jumpModifier;
    
	// Current banner mode: 1 - offline ad, 2 - publisher promo
	int bannerMode = 1;
    
    public AdBannerManager(BaseGameActivity activity, IFont font, ITextureRegion bannerRegion, String referrerSource, EventTracker analyticsTracker) {
        this.activity = activity;
        appPackage = activity.getPackageName();
        this.font = font;
        vertexManager = activity.getVertexBufferObjectManager();
        // All horizontal layout uses the camera width; e.g. a width of 800 centres a 480 banner at
        // x = 400 - 240 = 160.
        screenWidth = (int) activity.getEngine().getCamera().getWidth();
        activity.getEngine().getCamera().getHeight();
        
        this.bannerRegion = bannerRegion;
        this.referrerSource = referrerSource;
        this.analyticsTracker = analyticsTracker;
        // Loading offline ad list
        try {
        	// Get all offline dynamic ads file names
            String[] ads = activity.getAssets().list("gfx/home_banner_offline");
            // Each asset file name becomes an AdEntry; e.g. "com.some.game.png" gives package
            // "com.some.game", since lastIndexOf("/") is -1 for a bare name and the substring
            // stops before the last dot.
            for (String ad: ads) {
            	// Relative path to ad image
            	String offlinePath = "gfx/home_banner_offline/" + ad;
            	// Extract package name from the file name
            	String offlinePackage = ad.substring(ad.lastIndexOf("/") + 1, ad.lastIndexOf("."));
            	offlineAds.add(new AdEntry(offlinePackage, offlinePath));
            }
        } catch (IOException e) {
        	// A listing failure leaves offlineAds empty, after which loadOfflineAd returns without
        	// loading.
        	System.out.print("Failed to load textures from folder!");
            e.printStackTrace();
        }

        adHud = new BannerHud(this);
        offlineHud = new BannerHud(this);
        emptyHud = new BannerHud(this);
        
        rootHud = new HUD();
        rootHud.setIgnoreUpdate(true);
        
        adHud.setUserData("adHUD");
        offlineHud.setUserData("adHUDOffline");
        emptyHud.setUserData("emptyHUD");

        // Create empty HUD at start
        activity.getEngine().getCamera().setHUD(rootHud);
        
        // Wider home banner in landscape mode
        if ((activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
        	bannerWidth = 615;
        }

        // Home banner sprite
        homeBanner = new BannerSprite(this, screenWidth / 2.0F - bannerWidth / 2, 0, bannerWidth, bannerHeight, bannerRegion, vertexManager, 0);
        adHud.attachChild(homeBanner);
        homeBanner.setZIndex(21);
        // Registered on adHud, so touches reach the home banner only through that HUD.
        adHud.registerTouchArea(homeBanner);
        
        // Add text label "Ad" to the ad banner
        homeAdLabel = new TextLabel(screenWidth / 2.0F + bannerWidth / 2 - 9, -52, "Ad", this.font, activity.getResources().getString(2131492935).length(), vertexManager);
		homeAdLabel.setTextAligned("Ad", 1);
        
        homeAdLabel.setScale(0.135f);
        homeAdLabel.setColor(ColorUtil.hexToFloat("ff"), ColorUtil.hexToFloat("ff"), ColorUtil.hexToFloat("ff"));
        // Standard alpha blending, so the 0.75 alpha makes the label translucent over the banner.
        homeAdLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        homeAdLabel.setAlpha(0.75f);
        adHud.attachChild(homeAdLabel);
        homeAdLabel.setZIndex(23);
        
        offlineAdLabel = new TextLabel(screenWidth / 2.0F + offlineWidth / 2 - 9, -52, "Ad", this.font, activity.getResources().getString(2131492935).length(), vertexManager);
        offlineAdLabel.setTextAligned("Ad", 1);
        
        offlineAdLabel.setScale(0.135f);
        offlineAdLabel.setColor(ColorUtil.hexToFloat("ff"), ColorUtil.hexToFloat("ff"), ColorUtil.hexToFloat("ff"));
        offlineAdLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        offlineAdLabel.setAlpha(0.75f);
        offlineHud.attachChild(offlineAdLabel);
        offlineAdLabel.setZIndex(23);
        
        // Draw close button
        homeCloseButton = new Sprite(screenWidth / 2.0F + bannerWidth / 2 - 18, 0, 18, 18, bannerRegion,
        		vertexManager);
        homeCloseButton.setColor(ColorUtil.hexToFloat("00"), ColorUtil.hexToFloat("00"), ColorUtil.hexToFloat("00"));
        homeCloseButton.setAlpha(0.3f);
        adHud.attachChild(homeCloseButton);
        homeCloseButton.setZIndex(22);
        
        offlineCloseButton = new Sprite(screenWidth / 2.0F + offlineWidth / 2 - 18, 0, 18, 18, bannerRegion,
        		vertexManager);
        offlineCloseButton.setColor(ColorUtil.hexToFloat("00"), ColorUtil.hexToFloat("00"), ColorUtil.hexToFloat("00"));
        offlineCloseButton.setAlpha(0.3f);
        offlineHud.attachChild(offlineCloseButton);
        offlineCloseButton.setZIndex(22);

        // Offline ad sprite
        offlineBanner = new OfflineBannerSprite(this, screenWidth / 2.0F - offlineWidth / 2, 0, offlineWidth, bannerHeight, bannerRegion,
				vertexManager);
        offlineHud.attachChild(offlineBanner);
        offlineBanner.setZIndex(21);
        offlineHud.registerTouchArea(offlineBanner);
        
        // Publisher promo banner
        promoBanner = new BannerSprite(this, screenWidth / 2.0F - offlineWidth / 2, 0, offlineWidth, bannerHeight, bannerRegion,
        		vertexManager, 1);
        promoBanner.setColor(ColorUtil.hexToFloat("00"), ColorUtil.hexToFloat("ba"), ColorUtil.hexToFloat("ff"));
        offlineHud.attachChild(promoBanner);
        promoBanner.setZIndex(21);
        offlineHud.registerTouchArea(promoBanner);
        
        // Create labels for offline banner
        
        promoLabel = new TextLabel(promoBanner.getX() + promoBanner.getWidth() / 4, promoBanner.getY() - 32, "EXAMPLEGAMES", font, activity.getResources().getString(2131492935).length(), vertexManager);
		promoLabel.setTextAligned("EXAMPLEGAMES", 1);
        
        promoLabel.setScale(0.5f);
        promoLabel.setColor (ColorUtil.hexToFloat("ff"), ColorUtil.hexToFloat("ff"), ColorUtil.hexToFloat("ff"));
        offlineHud.attachChild(promoLabel);
        promoLabel.setZIndex(23);
        
        getMoreGamesLabel = new TextLabel(promoBanner.getX() + promoBanner.getWidth() * 3f / 4f, promoBanner.getY() - 92, "Get more games\n on Google Play!", font, activity.getResources().getString(2131492935).length(), vertexManager);
        getMoreGamesLabel.setTextAligned("Get more games\n on Google Play!", 1);
        
        getMoreGamesLabel.setScale(0.25f);
        getMoreGamesLabel.setColor(ColorUtil.hexToFloat("ff"), ColorUtil.hexToFloat("ff"), ColorUtil.hexToFloat("ff"));
        offlineHud.attachChild(getMoreGamesLabel);
        getMoreGamesLabel.setZIndex(23);
        
        // Pulse range derives from the tagline's scale: 0.25 gives smallScale 0.225 and midScale
        // 0.2375, and the loop scales both axes between mid and small over 0.3 s.
        baseScale = getMoreGamesLabel.getScaleX();
        smallScale = baseScale * 0.9f;
        midScale = (baseScale + smallScale) / 2f;
        pulseModifier = new LoopScaleModifier(this, 0, 0, 0, easeFunction, 0);
        pulseModifier.reset(pulseDuration, midScale, smallScale, midScale, smallScale);
        getMoreGamesLabel.registerEntityModifier(pulseModifier);
        
        hideModifier = new BounceScaleModifier(this, 0, 0, 0, 0);
        
        showModifier = new LoopScaleModifier(this, 0, 0, 0);
        
        bounceModifier = new BounceScaleModifier(this, 0, 0, 0, 1);
        
       loopModifier2 = new LoopScaleModifier(this, 0, 0, 0, easeFunction, 2);
        
        jumpModifier = new BounceScaleModifier(this, 0, 0, 0, 2);
		
        // Mode 1 at start, so offlineHud shows the offline banner and hides the promo.
        setBannerMode(this.bannerMode);
        
        // Children carry z-indexes 21 to 23; sorting draws banners under close buttons and labels.
        offlineHud.sortChildren();
        
        // Loads a first offline image now, leaving it pending for the next BannerHud update.
        loadOfflineAd();
        
        adHud.sortChildren();
    }
    
    // Picks random package name for dynamic offline ad banner
    public void pickPackage() {
        // Repeats the random draw until the candidate is neither this app nor blockedPackage; any
        // failure of the list access falls back to a fixed default package.
        do {
            if (offlineAdList != null) {
                try {
                	candidatePackage = (String) offlineAdList.get(ColorUtil.randomInt(offlineAdList.size()));
                } catch (Exception exc) {
                	candidatePackage = "com.examplegames.illusion";
                }

                // Choose banner size based on orientation
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                	orientedPackage = candidatePackage;
                } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                	orientedPackage = candidatePackage + "_hor";
                }
            }
        } while (candidatePackage.equals(appPackage) || candidatePackage.equals(blockedPackage));
        // Loading runs in AdLoaderThread with mode 1, off the calling thread.
        new AdLoaderThread(this, 1).start();
    }
    
    // Hides the banners by switching to the empty root HUD
    public void resetHud() {
    	// Clearing visible lets the next show request switch HUDs again.
    	visible = false;
        activity.getEngine().getCamera().setHUD(rootHud);
    }
    
    public void requestHome() {
        if (!homeRequested) {
        	homeRequested = true;
            loadHomeAd();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
    
    // Loading ad in background
    public void loadHomeAd() {
        // Each call starts a new thread; BannerHud calls this every time homeInterval passes while
        // adHud is current.
        new AdLoaderThread(this, 0).start();
    }

    // Called when ad banner is clicked
    public void onHomeClicked() {
        // Values starting with "com." are treated as store package ids, anything else as a URI to
        // open directly.
        if (adPackage.startsWith("com.")) {
        	// The referrer value is percent-encoded (%3D for =, %26 for &) so it travels as one
        	// query parameter; with source "menu" it decodes to
        	// utm_source=apps&utm_term=menu&utm_campaign=home_banner.
        	String trackingString = "&referrer=utm_source%3Dapps%26utm_term%3D" + referrerSource + "%26utm_campaign%3Dhome_banner";
			// Trying to launch Google Play
            try {
                Uri pictureURL = Uri
                        .parse("market://details?id=" + adPackage + trackingString);
                Intent launchGooglePlay = new Intent("android.intent.action.VIEW", pictureURL);
                // The store opens only when some activity can handle the market URI; otherwise
                // nothing opens and no click is logged.
                if (activity.getPackageManager().queryIntentActivities(launchGooglePlay, 0)
                        .size() > 0) {
                    activity.startActivity(launchGooglePlay);
                    analyticsTracker.logClicked("Home ad banner clicked", adPackage);
                }
            } catch (Exception e) {
                // On any exception the link is retried without the referrer.
                Uri pictureURL2 = Uri.parse("market://details?id=" + adPackage);
                Intent launchGooglePlay2 = new Intent("android.intent.action.VIEW", pictureURL2);
                if (activity.getPackageManager().queryIntentActivities(launchGooglePlay2, 0)
                        .size() > 0) {
                    activity.startActivity(launchGooglePlay2);
                    analyticsTracker.logClicked("Home ad banner clicked", adPackage);
                }
            }
        } else {
            try {
                // Failures opening a non-store URI are ignored.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse(adPackage)));
            } catch (Exception exc) {
            }
        }
        // Restarting the timer and loading at once replaces the clicked banner without waiting for
        // homeInterval.
        homeTimer = 0;
        loadHomeAd();
    }

    // Called when offline ad banner is clicked
    public void onOfflineClicked() {
        // Same flow as onHomeClicked, using the current offline package and its own log label.
        if (offlinePackage.startsWith("com.")) {
        	String trackingString = "&referrer=utm_source%3Dapps%26utm_term%3D" + referrerSource + "%26utm_campaign%3Dhome_banner";
			// Trying to launch Google Play
            try {
                Uri pictureURL = Uri
                        .parse("market://details?id=" + offlinePackage + trackingString);
                Intent launchGooglePlay = new Intent("android.intent.action.VIEW", pictureURL);
                if (activity.getPackageManager().queryIntentActivities(launchGooglePlay, 0)
                        .size() > 0) {
                    activity.startActivity(launchGooglePlay);
                    analyticsTracker.logClicked("Home ad banner offline clicked", offlinePackage);
                }
            } catch (Exception e) {
                Uri pictureURL2 = Uri.parse("market://details?id=" + offlinePackage);
                Intent launchGooglePlay2 = new Intent("android.intent.action.VIEW", pictureURL2);
                if (activity.getPackageManager().queryIntentActivities(launchGooglePlay2, 0)
                        .size() > 0) {
                    activity.startActivity(launchGooglePlay2);
                    analyticsTracker.logClicked("Home ad banner offline clicked", offlinePackage);
                }
            }
        } else {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse(offlinePackage)));
            } catch (Exception exc) {
            }
        }
        // A click replaces the offline image at once and restarts the rotation timer.
        offlineTimer = 0;
        loadOfflineAd();
    }
    
    // Opens the publisher's page in the store
    public void openPublisherPage() {
        Uri pictureURL2 = Uri.parse("market://search?q=pub:Examplegames");
        Intent launchGooglePlay2 = new Intent("android.intent.action.VIEW", pictureURL2);
        if (activity.getPackageManager().queryIntentActivities(launchGooglePlay2, 0)
                .size() > 0) {
            activity.startActivity(launchGooglePlay2);
            // The publisher click is logged once per manager instance, however often the page is
            // opened.
            if (!publisherLogged) {
                publisherLogged = true;
                analyticsTracker.logClicked("Home ad banner offline clicked", "pub:Examplegames");
            }
        }
    }
    
    // Method loads offline ad banner texture from local assets
    public void loadOfflineAd() {
    	ColorUtil.randomInt(offlineAds.size());
        // Picks random entries until one is neither this app nor the last loaded package, so no
        // image shows twice in a row; the last one may repeat when it is the only other entry.
        // With no entry but this app, nothing is loaded.
        int usable = 0, fresh = 0;
        // Counting first keeps the loop below finite: e.g. entries [this app, A, B] with A last
        // loaded give usable 2 and fresh 1, so only B ends the loop; with [this app, A], fresh is
        // 0 and A is accepted again.
        for (Object entry : offlineAds) {
        	String name = ((AdEntry) entry).packageName;
        	if (!name.equals(appPackage)) usable++;
        	if (!name.equals(appPackage) && !name.equals(lastOfflinePackage)) fresh++;
        }
        if (usable == 0) {
        	return;
        }
        do {
        	int randomIndex = ColorUtil.randomInt(offlineAds.size());
            try {
                offlinePackage = ((AdEntry) offlineAds.get(randomIndex)).packageName;
                offlinePath = ((AdEntry) offlineAds.get(randomIndex)).imagePath;
            } catch (Exception exc) {
            	offlinePackage = "";
            }
        } while (offlinePackage.equals(appPackage) || (fresh > 0 && offlinePackage.equals(lastOfflinePackage)));

        // Load texture of new banner from local assets
        if (texture != null) {
        	this.texture.unload();
        	this.texture = null;
        }
        try {
        	// The stream opener reads offlinePath when the texture loads, so the loop above must
        	// set the path first.
        	this.texture = new BitmapTexture(activity.getTextureManager(), new ResourceStreamOpener(this));
        	texture.load();
        	
        	textureRegion = null;
			
        	textureRegion = TextureRegionFactory.extractFromTexture(texture);
			// Only marks the banner as pending; BannerHud builds and attaches the new sprite on
			// its next update.
			offlineBannerPending = true;
			
			// Recorded only after a successful load, so a failed image does not count as last
			// shown.
			this.lastOfflinePackage = this.offlinePackage;
			
        	// Reset shown-logging flag
			offlineShownLogged = false;
			analyticsTracker.onOfflineBannerLoaded();
        } catch (IOException e) {
        	Debug.e(e);
        } catch (Exception exc) {}
    }
    
    // Setting banner mode: 1 - offline ad, 2 - publisher promo
    public void setBannerMode(int mode) {
    	// Modes other than 1 and 2 only store the value and change no sprite.
    	bannerMode = mode;
    	switch (this.bannerMode) {
		case 1:
			offlineBanner.setY(0);
        	offlineBanner.setVisible(true);
        	// The hidden banner is also moved to y 10000, out of the top strip.
        	promoBanner.setY(10000);
        	promoBanner.setVisible(false);
        	promoLabel.setVisible(false);
        	getMoreGamesLabel.setVisible(false);
			break;
		case 2:
        	offlineBanner.setY(10000);
        	offlineBanner.setVisible(false);
        	promoBanner.setY(0);
        	promoBanner.setVisible(true);
        	promoLabel.setVisible(true);
        	getMoreGamesLabel.setVisible(true);
			break;
    	}
    }
    
    // Requests showing the home banner
    public void showHomeBanner() {
    	homeShowRequested = true;
    	if (!homeShownLogged) {
            homeShownLogged = true;
            analyticsTracker.logShown("Home ad banner showed", adPackage);
        }
    	
    	// Installs emptyHud rather than adHud; the emptyHud update then handles homeShowRequested
    	// and switches to adHud unless a banner is already visible.
    	activity.getEngine().getCamera().setHUD(emptyHud);
    }
    
    public void showOfflineBanner() {
    	// Mode 0 ignores the request entirely.
    	if (this.bannerMode != 0) {
    		offlineShowRequested = true;
    		if (!this.offlineShownLogged) {
    			offlineShownLogged = true;
    			// The logged item is the offline package in mode 1 and the publisher tag in mode
    			// 2.
    			switch (this.bannerMode) {
    			case 1:
    				analyticsTracker.logShown("Home ad banner offline showed", offlinePackage);
    				break;
    			case 2:
    				analyticsTracker.logShown("Home ad banner offline showed", "pub:Examplegames");
    				break;
    			}
    		}
    		
    		activity.getEngine().getCamera().setHUD(emptyHud);
    	}
    }
}
