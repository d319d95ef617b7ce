package rewarded;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Kg;

/**
 * Full screen ad that is loaded through {@link #load} and displayed with {@link #show}.
 */
public abstract class RewardedAd {

    /**
     * Load a new ad. All arguments are checked for null before loading starts.
     *
     * @param context the Context used to load the ad.
     * @param adUnitId the ad unit ID for the ad to be loaded.
     * @param adRequest the request used to load the ad.
     * @param loadCallback the callback passed on to the loader.
     */
    public static void load(@RecentlyNonNull final Context context,
                            @RecentlyNonNull final String adUnitId,
                            @RecentlyNonNull final AdRequest adRequest,
                            @RecentlyNonNull final AdLoadCallback loadCallback) {
        // Keep these checks ahead of creating the loader, so that loading never starts with a null
        // argument. Each message names the argument being checked, so keep the messages matched to
        // their arguments.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        // A new loader is built on every call and nothing is stored on this class. The caller gets
        // nothing back here, and loadCallback is the only handle passed on.
        new Kg(context, adUnitId).e(adRequest.a(), loadCallback);
    }

    /**
     * Set the FullScreenContentCallback that will be notified for full screen content events.
     *
     * @param contentCallback The FullScreenContentCallback to be notified.
     */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback contentCallback);

    /**
     * Set whether the ad is shown in immersive mode.
     *
     * @param isImmersiveModeEnabled if true, the ad will show in immersive mode.
     */
    public abstract void setImmersiveMode(boolean isImmersiveModeEnabled);

    /**
     * Show the ad.
     *
     * @param activity the activity used to show the ad.
     */
    public abstract void show(@RecentlyNonNull final Activity activity);
}
