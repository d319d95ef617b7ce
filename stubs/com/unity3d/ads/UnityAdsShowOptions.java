// Stand-in for the Unity Ads show options: carries nothing.
package com.unity3d.ads;

public class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
