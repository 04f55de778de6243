package com.brivonex.topon;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.brivonex.commonlib.LLWApi;

import org.json.JSONObject;

/**
 * Full-screen ad using the interstitial API. One ad object is loaded in init and reloaded after
 * each close.
 */
public class ToponFullscreen implements ATInterstitialListener {
    private static ToponFullscreen _instance;

    public static ToponFullscreen getInstance() {
        if (_instance == null) {
            _instance = new ToponFullscreen();
        }
        return _instance;
    }

    private ATInterstitial mFullscreen;

    private ATInterstitial mInterstitialAd;

    private LLWApi.LLWCallback mCallback;
    private String adid;

    public void loadFullscreen(Activity activity, String adid) {
        mFullscreen = new ATInterstitial(activity, adid);
        mFullscreen.setAdListener(this);
        mFullscreen.load();
    }

    /**
     * loadFullscreen must run first; otherwise mFullscreen is null.
     */
    public void showFullscreen(Activity activity, String adid, LLWApi.LLWCallback callback) {

        mCallback = callback;
        this.adid = adid;

        // If no ad is ready, only a load starts. The stored callback gets -1 if that load fails,
        // else it fires only after a later shown ad ends.
        if (mFullscreen.isAdReady()) {
            mFullscreen.show();
        } else {
            mFullscreen.load();
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.d("adlog", "onInterstitialAdLoaded");

    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.d("adlog", "onInterstitialAdLoadFail");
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

        // Reports 1 on close, while video errors report -1. The callback answers once, so a later
        // close does not reach it.
        answer(1);
        // Reload right after close so the next show can find an ad ready.
        mFullscreen.load();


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
