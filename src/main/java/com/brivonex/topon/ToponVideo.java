package com.brivonex.topon;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.brivonex.commonlib.LLWApi;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Rewarded video. One ad object is kept per unit id; the shown one is reloaded after it closes.
 */
public class ToponVideo implements ATRewardVideoListener {
    private static ToponVideo _instance;

    public static ToponVideo getInstance() {
        if (_instance == null) {
            _instance = new ToponVideo();
        }
        return _instance;
    }

    private HashMap<String, ATRewardVideoAd> mVideos = new HashMap<>();

    private ATRewardVideoAd mShowing;

    private LLWApi.LLWCallback mCallback;

    private boolean mRewarded;

    public void loadVideo(Activity activity, String adid) {
        ATRewardVideoAd video = mVideos.get(adid);
        if (video == null) {
            video = new ATRewardVideoAd(activity, adid);
            video.setAdListener(this);
            mVideos.put(adid, video);
        }
        video.load();
    }

    /**
     * If the ad of this id is not ready, only a load starts, as in ToponFullscreen; the callback
     * gets -1 if that load fails.
     */
    public void showVideo(Activity activity, String adid, LLWApi.LLWCallback callback) {
        mCallback = callback;
        ATRewardVideoAd video = mVideos.get(adid);
        if (video != null && video.isAdReady()) {
            mShowing = video;
            mRewarded = false;
            video.show(activity);
        } else {
            loadVideo(activity, adid);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d("adlog", "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.d("adlog", "onRewardedVideoAdFailed:" + adError.getCode() + adError.getDesc());
        answer(-1);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        Log.d("adlog", "onRewardedVideoAdPlayStart");
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Log.d("adlog", "onRewardedVideoAdPlayEnd");
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        Log.d("adlog", "onRewardedVideoAdPlayFailed");
        answer(-1);
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.d("adlog", "onReward");
        mRewarded = true;
    }

    /**
     * Reports 1 for a view that earned the reward, 0 for one closed before it; nothing more after
     * a failed play has reported -1.
     */
    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Log.d("adlog", "onRewardedVideoAdClosed");
        answer(mRewarded ? 1 : 0);
        mShowing.load();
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
