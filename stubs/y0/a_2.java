// Stand-in for the AdMob interstitial ad (InterstitialAd): load(), b() sets the full-screen callback, d() shows it.
package y0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public static boolean fail;

    private q0.h_2 callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, y0.b_2 callback) {
        boolean failNow = fail;
        post(() -> {
            if (failNow) {
                callback.a(new q0.i_2(3, "No fill"));
            } else {
                callback.b(new a_2());
            }
        });
    }

    public void b(q0.h_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        q0.h_2 cb = callback;
        boolean again = shown;
        shown = true;
        if (cb == null) {
            return;
        }
        if (again) {
            post(() -> cb.b(new q0.a_2(1, "The ad has already been shown")));
        } else {
            post(cb::d);
            post(cb::a);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
