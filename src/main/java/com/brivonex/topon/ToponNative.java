/*
 * Keeps one native ad rendered into a single reusable ad view and places that view in a caller's
 * container. loadNative builds the view and the request; each successful load destroys the
 * previous ad and renders the new one into the view through NativeAdRender. showNative attaches
 * the view and sets the container's top offset to a fraction of the screen height. A click, a
 * close, or hiding before any ad has loaded empties the container and requests a new ad.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.brivonex.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ToponNative extends ATNativeDislikeListener implements ATNativeNetworkListener, ATNativeEventListener {
    private static ToponNative _instance;

    public static ToponNative getInstance() {
        if (_instance == null)
            _instance = new ToponNative();
        return _instance;
    }


    ATNative atNatives;

    ATNative[] upArapuNatives = new ATNative[1];

    ATNativeAdView atNativeAdView;

    Activity mActivity;

    ViewGroup mViewGroup;

    NativeAd mNativeAd;

    RadioGroup mRadioGroup;

    RelativeLayout.LayoutParams rl;

    /**
     * True from a successful load until a click or close; hideNative empties the container and
     * requests again only while it is false.
     */
    private boolean mAdLoaded=false;

    public void loadNative(Activity activity, String id) {
        mActivity = activity;
        // The ad view is created once; later loads detach it from its container, if it is still
        // in one, so it can be added again.
        if (atNativeAdView == null) {
            atNativeAdView = new ATNativeAdView(mActivity);
        } else if (atNativeAdView.getParent() != null) {
            ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
        }

        atNatives = new ATNative(mActivity, id, this);

        //native size fix
        Map<String, Object> localParams = new HashMap<String, Object>();
        AppUtils.getInstance().getScreenSize(mActivity, 0);
        localParams.put("tt_image_width", 800);
        localParams.put("tt_image_height", 0);
        atNatives.setLocalExtra(localParams);

        atNatives.makeAdRequest();
    }


    public void showNative(ViewGroup adContainer, String adinfo) {
        if (mViewGroup != null) {

            mViewGroup.setVisibility(View.VISIBLE);

            // A container that still holds the view is only made visible again and keeps its old
            // position. It is refilled only after a click, close or hide has emptied it.
            if (mViewGroup.getChildCount() > 0)
                return;
            mViewGroup.removeAllViews();

        }
        mViewGroup = adContainer;

        // atNativeAdView is created in loadNative, so that must have run first.
        mViewGroup.addView(atNativeAdView);


        mViewGroup.bringToFront();

        atNativeAdView.setVisibility(View.VISIBLE);

        mViewGroup.setVisibility(View.VISIBLE);


        // These are RelativeLayout params, so the container is expected to sit directly in a
        // RelativeLayout, where it is centered horizontally.
        rl = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);

        int screenHeight = AppUtils.getInstance().getScreenSize(mActivity, 1);//获取屏幕分辨率高度

        // y is the top margin as a fraction of the screen height: {"y":0.25} on a 1920 px screen
        // gives 480 px. An empty config, bad JSON or a missing y keeps 0.1, and adinfo must not be
        // null.
        double y = 0.1;
        if (!adinfo.isEmpty()) {

            try {
                y = new JSONObject(adinfo).getDouble("y");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        rl.topMargin = (int) (screenHeight * y);

        mViewGroup.setLayoutParams(rl);

    }

    public void hideNative() {

        if (mViewGroup != null) {
            mViewGroup.setVisibility(View.GONE);
            if (!mAdLoaded) {
                mViewGroup.removeAllViews();
                atNatives.makeAdRequest();
            }
        }


    }

    @Override
    public void onNativeAdLoaded() {

        Log.d("adlog", "onNativeAdLoaded");


        NativeAd nativeAd = atNatives.getNativeAd();

        if (nativeAd != null) {
            mAdLoaded=true;
            // The ad it replaces is released.
            if (mNativeAd != null) {
                mNativeAd.destroy();
            }
            mNativeAd = nativeAd;
            nativeAd.setDislikeCallbackListener(this);
            nativeAd.setNativeEventListener(this);

            // Each load gets a new renderer, so each successful load inflates a fresh item layout
            // inside the same ad view.
            NativeAdRender render = new NativeAdRender(mActivity);

            nativeAd.renderAdView(atNativeAdView, render);
            nativeAd.prepare(atNativeAdView);


        }
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {

        Log.d("adlog", "onNativeAdLoadFail：" + adError.getCode() + adError.getDesc());
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {

    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {

        Log.d("adlog", "nativeadclicked");
        // Emptying the container lets the next showNative add the view again, and the new request
        // renders into that same view.
        mAdLoaded=false;

        mViewGroup.removeAllViews();
        atNatives.makeAdRequest();
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {

    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {

    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {

    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {

        Log.d("adlog", "onAdCloseButtonClick");
        // Handled the same way as a click.
        mAdLoaded=false;

        mViewGroup.removeAllViews();
        atNatives.makeAdRequest();
    }
}
