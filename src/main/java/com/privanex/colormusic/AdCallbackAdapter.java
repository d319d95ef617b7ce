package com.privanex.colormusic;

class AdCallbackAdapter extends q0.b_2 {

    final MainActivity activity;

    AdCallbackAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h() {
        activity.bannerLoaded = true;
        MainActivity.onBannerReady(activity);
    }

    /**
     * Failure handling runs only below consent 3.
     */
    @Override
    public void f(q0.i_2 error) {
        activity.bannerLoaded = false;
        if (activity.consentStatus < 3) {
            activity.onBannerLoadFailed();
        }
    }
}
