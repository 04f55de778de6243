/*
 * Wraps one interstitial ad unit, keeping a preloaded ad and at most one waiting callback.
 * loadInter must run before showInter, which uses the ad object that loadInter created. showInter
 * stores the callback, then shows the ad if one is ready or starts another load. A close reports 1
 * and starts a new load at once, while load and video failures report -1.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.brivonex.commonlib.LLWApi;

import org.json.JSONObject;

public class ToponInter implements ATInterstitialListener {
    private static ToponInter _instance;

    public static ToponInter getInstance() {
        if (_instance == null) {
            _instance = new ToponInter();
        }
        return _instance;
    }

    private ATInterstitial mFullscreen;
    private ATInterstitial mInterstitialAd;

    /**
     * Holds the callback from the latest showInter; a new call replaces it, so an earlier caller
     * that was still waiting is never answered.
     */
    private LLWApi.LLWCallback mCallback;
    private String adid;

    public void loadInter(Activity activity, String adid) {
        mInterstitialAd = new ATInterstitial(activity, adid);
        mInterstitialAd.setAdListener(this);
        mInterstitialAd.load();
    }

    public void showInter(Activity activity, String adid, LLWApi.LLWCallback callback) {

        mCallback = callback;
        this.adid = adid;

        // When no ad is ready, only a load starts; the caller must call again to show it. The
        // callback gets 1 when the shown ad closes, -1 when it or that load fails.
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show();
        } else {
            mInterstitialAd.load();
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.d("adlog", "onInterstitialAdLoaded");
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.d("adlog", "onInterstitialAdLoadFail");
        // Also fires for the preload from loadInter, when no callback is stored and answer does
        // nothing.
        answer(-1);
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        Log.d("adlog", "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        Log.d("adlog", "onInterstitialAdShow");
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        Log.d("adlog", "onInterstitialAdClose");
        answer(1);
        // The next ad is requested right after the close is reported, so a later showInter has an
        // ad on the way.
        mInterstitialAd.load();
    }

    @Override
    public void onInterstitialAdVideoStart() {
        Log.d("adlog", "onInterstitialAdVideoStart");
    }

    @Override
    public void onInterstitialAdVideoEnd() {
        Log.d("adlog", "onInterstitialAdVideoEnd");
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Log.d("adlog", "onInterstitialAdVideoError");
        answer(-1);
    }

    /**
     * Answers the waiting caller once; a later event does not reach it.
     */
    private void answer(int retCode) {
        if (mCallback != null) {
            mCallback.onFinished(retCode, new JSONObject());
            mCallback = null;
        }
    }
}
