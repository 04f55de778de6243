/*
 * Contract for ad providers covering banner, interstitial, video, splash, native and full-screen
 * ads. Most of these calls are keyed by an sdkid string, and video, native and full-screen results
 * come back through an LLWCallback.
 */
package com.brivonex.base;

import android.view.ViewGroup;

import com.brivonex.commonlib.LLWApi;

public interface AdSDK {
    void showBanner(ViewGroup container,String sdkid);
    void hideBanner();
    void showInter(String sdkid);
    void showVideo( LLWApi.LLWCallback callback,String sdkid);
    void showSplash();
    void showNative( LLWApi.LLWCallback callback,ViewGroup container,String sdkid);
    void responseNative(String token);
    void showFullScreen( LLWApi.LLWCallback callback,String sdkid);
    void hideNative();
}
