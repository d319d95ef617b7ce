package video;

import com.google.android.gms.internal.ads.Dc;

/**
 * Something that has a video controller associated with it.
 */
public interface VideoControllerHolder {
    /**
     * Returns the video controller.
     */
    Dc getVideoController();
}
