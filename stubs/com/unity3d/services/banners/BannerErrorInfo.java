// Stand-in for the Unity banner error info: handed to the listener when a banner fails to load.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public BannerErrorInfo(String errorMessage) {
    }
}
