/*
 * Stand-in for the TopOn ad SDK (an ad service, not rebuilt): only the members this app calls.
 * Loads answer on the main looper; an empty unit id fails to load.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

/**
 * Once loaded, the banner is a plain dark bar that shows its unit id.
 */
public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATStandIn.load(unitId, () -> {
            TextView bar = new TextView(getContext());
            bar.setText(unitId);
            bar.setTextColor(Color.WHITE);
            bar.setBackgroundColor(Color.DKGRAY);
            bar.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(unitId));
        }, error -> listener.onBannerFailed(error));
    }

    public void clean() {
        removeAllViews();
    }
}
