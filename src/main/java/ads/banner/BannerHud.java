/*
 * Per-frame driver for AdBannerManager: while updated, a BannerHud advances the shared rotation
 * timers, reloads ads when their interval passes, swaps in newly loaded banner sprites and applies
 * pending show requests. All state lives in the owner, so the three instances share one set of
 * timers and flags, and whichever one is updated consumes them. Each sprite rebuild passes through
 * emptyHud and ends on the banner's own HUD when banners are visible.
 */
package ads.banner;

import org.andengine.engine.camera.hud.HUD;

class BannerHud extends HUD {
    final AdBannerManager owner;

    public BannerHud(AdBannerManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        // Both timers advance whichever banner is current; a reload fires only when the matching
        // HUD is on the camera, e.g. the offline image changes after more than 30 s with
        // offlineHud showing in mode 1.
        this.owner.offlineTimer += secondsElapsed;
        this.owner.homeTimer += secondsElapsed;
        if(this.owner.activity.getEngine().getCamera().getHUD().equals(this.owner.offlineHud) && this.owner.offlineTimer > this.owner.offlineInterval && this.owner.bannerMode == 1) {
        	this.owner.offlineTimer = 0.0F;
        	this.owner.loadOfflineAd();
        }

        if(this.owner.activity.getEngine().getCamera().getHUD().equals(this.owner.adHud) && this.owner.homeTimer > this.owner.homeInterval) {
        	this.owner.homeTimer = 0.0F;
        	this.owner.loadHomeAd();
        }

        if(this.owner.homeBannerPending) {
        	this.owner.homeBannerPending = false;
        	this.owner.activity.getEngine().getCamera().setHUD(this.owner.emptyHud);
        	// The old home sprite is detached and disposed, then rebuilt from atlasRegion at the
        	// same centred position and z-index 21.
        	this.owner.homeBanner.detachSelf();
        	this.owner.homeBanner.dispose();
        	this.owner.homeBanner = null;
        	this.owner.homeBanner = new BannerSprite(this, this.owner.screenWidth / 2.0F - this.owner.bannerWidth / 2.0F, 0.0F, this.owner.bannerWidth, this.owner.bannerHeight, this.owner.atlasRegion, this.owner.vertexManager);
        	this.owner.adHud.attachChild(this.owner.homeBanner);
        	this.owner.homeBanner.setZIndex(21);
        	this.owner.adHud.sortChildren();
            // With banners visible, the fresh home banner is shown at once and its impression
            // logged once.
            if(this.owner.visible) {
            	this.owner.activity.getEngine().getCamera().setHUD(this.owner.adHud);
            	if(!this.owner.homeShownLogged) {
                    this.owner.homeShownLogged = true;
                    EventTracker tracker = this.owner.analyticsTracker;
                    tracker.logShown("Home ad banner showed", this.owner.adPackage);
                }
            }
        }

        if(this.owner.offlineBannerPending) {
        	this.owner.offlineBannerPending = false;
        	this.owner.activity.getEngine().getCamera().setHUD(this.owner.emptyHud);
            // The null check covers an absent sprite; the new one is built from the textureRegion
            // that loadOfflineAd just extracted.
            if(this.owner.offlineBanner != null) {
            	this.owner.offlineBanner.detachSelf();
            	this.owner.offlineBanner.dispose();
            }

        	this.owner.offlineBanner = null;
        	this.owner.offlineBanner = new OfflineBannerSprite(this, this.owner.screenWidth / 2.0F - this.owner.offlineWidth / 2.0F, 0.0F, this.owner.offlineWidth, this.owner.bannerHeight, this.owner.textureRegion, this.owner.vertexManager);
        	this.owner.offlineHud.attachChild(this.owner.offlineBanner);
        	this.owner.offlineBanner.setZIndex(21);
        	this.owner.offlineHud.sortChildren();
            if(this.owner.visible) {
            	this.owner.activity.getEngine().getCamera().setHUD(this.owner.offlineHud);
            	if(!this.owner.offlineShownLogged) {
                    this.owner.offlineShownLogged = true;
                    EventTracker tracker = this.owner.analyticsTracker;
                    tracker.logShown("Home ad banner offline showed", this.owner.offlinePackage);
                }
            }
        }

        if(this.owner.homeShowRequested) {
        	this.owner.homeShowRequested = false;
            // A show request switches HUDs only when nothing is visible; otherwise it is simply
            // cleared.
            if(!this.owner.visible) {
            	this.owner.visible = true;
            	this.owner.activity.getEngine().getCamera().setHUD(this.owner.adHud);
            }
        }

        if(this.owner.offlineShowRequested) {
        	this.owner.offlineShowRequested = false;
            if(!this.owner.visible) {
            	this.owner.visible = true;
            	// Re-applies the banner mode, since a rebuilt offline sprite starts visible at y 0
            	// even in promo mode.
            	this.owner.setBannerMode(this.owner.bannerMode);
            	this.owner.activity.getEngine().getCamera().setHUD(this.owner.offlineHud);
            }
        }

        // Children and their modifiers, such as the tagline pulse, update after the flag handling.
        super.onManagedUpdate(secondsElapsed);
    }
}
