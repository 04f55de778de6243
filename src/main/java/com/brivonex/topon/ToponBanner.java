/*
 * Puts a single banner view into a caller's container and afterwards only switches that
 * container's visibility. The first showBanner creates the banner, loads it and attaches it at
 * full width and 50 dp height. Later calls show the stored container again and ignore the
 * container and id they pass, until onDestroy clears the fields. Banner events are only logged.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ToponBanner implements ATBannerListener {


    Activity mActivity;
    private ATBannerView mBannerView;

    private ViewGroup mContainer;
    private static ToponBanner _instance;

    public static ToponBanner getInstance() {
        if (_instance == null)
            _instance = new ToponBanner();
        return _instance;
    }

    public void showBanner(final ViewGroup container, Activity activity, final String adid) {

        if (mBannerView != null) {
            mContainer.setVisibility(View.VISIBLE);
            return;

        }
        mContainer = container;
        // Raised above its siblings so other views do not cover the banner.
        container.bringToFront();
        container.setVisibility(View.VISIBLE);

        // dip2px reads the display density from this field, so it is assigned before the addView
        // call below uses dip2px.
        mActivity = activity;
        mBannerView = new ATBannerView(activity);

        mBannerView.setUnitId(adid);
        mBannerView.loadAd();
        container.addView(mBannerView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        dip2px(activity.getApplicationContext(), 50)));
        mBannerView.setBannerAdListener(this);
    }

    /**
     * Rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5 + 0.5 = 138 px.
     */
    public int dip2px(Context context, float dpValue) {
        // 1. 获取设备密度
        float density = mActivity.getResources().getDisplayMetrics().density;
        // 2. 四舍五入 + 0.5f
        return (int) (dpValue * density + 0.5f);
    }

    public void hideBanner() {




        if (mContainer != null) {
            mContainer.setVisibility(View.GONE);
        }

    }

    public void onDestroy() {
        if (mBannerView != null) {
            mBannerView.clean();
            mContainer.removeView(mBannerView);
        }
        // Clearing the fields lets the next showBanner build a new banner, and drops the
        // destroyed activity and its container.
        mBannerView = null;
        mContainer = null;
        mActivity = null;
    }

    @Override
    public void onBannerLoaded() {
    }

    @Override
    public void onBannerFailed(AdError adError) {
        Log.d("adlog", "onBannerFailed:" + adError.getCode() + adError.getDesc());
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        Log.d("adlog", "onBannerClicked");
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
        Log.d("adlog", "onBannerShow");
    }

    @Override
    public void onBannerClose() {
        Log.d("adlog", "onBannerClose");
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
        Log.d("adlog", "onBannerAutoRefreshed");
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        Log.d("adlog", "onBannerAutoRefreshFail");
    }
}
