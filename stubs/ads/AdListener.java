// Stand-in for the AppBrain interstitial listener (AdListener): opened, clicked, closed, failed, loaded, finished.
package ads;

public interface AdListener {
    void onOpened();

    void onClicked();

    void onClosed(boolean clicked);

    void onFailed(com.appbrain.InterstitialError reason);

    void onLoaded();

    void onAdFinished();
}
