/*
 * Stand-in for the TopOn ad SDK (an ad service, not rebuilt): only the members this app calls.
 * Loads answer on the main looper; an empty unit id fails to load.
 */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

/**
 * show() reports show, video start and end, then close.
 */
public class ATInterstitial {
    private final String unitId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATStandIn.load(unitId, () -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        }, error -> listener.onInterstitialAdLoadFail(error));
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        ready = false;
        ATAdInfo info = new ATAdInfo(unitId);
        ATStandIn.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart();
            listener.onInterstitialAdVideoEnd();
            listener.onInterstitialAdClose(info);
        });
    }
}
