// Stand-in for the AdMob consent information (ConsentInformation): b() requests it and reports NOT_REQUIRED.
package u0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private static a_2 instance;

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void b(Activity activity, u0.c_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new b_2(b_2.NOT_REQUIRED)));
    }
}
