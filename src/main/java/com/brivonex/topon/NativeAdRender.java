/*
 * Fills one inflated layout with a loaded native ad and reuses that layout for every ad. Through
 * the ATNativeAdRenderer interface, createView hands out the layout and renderAdView fills it with
 * the icon, the ad-choice mark, the media or main image, the title, the description, the button
 * text and the source. Each render first clears what the previous ad left in the icon and media
 * areas and shows again any text that was hidden. It ends by resetting the click list to the
 * button alone, which getClickView returns.
 */
package com.brivonex.topon;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRender implements ATNativeAdRenderer<CustomNativeAd> {

    /**
     * Inflated on the first createView and returned on every later call, so all ads drawn by this
     * renderer share one set of child views.
     */
    View mDevelopView;

    int mNetworkType;

    List<View> mClickView = new ArrayList<>();

    Context mContext;

    public NativeAdRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {

        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType;
        // A view can have only one parent, and adding it while it still has one throws, so it is
        // detached before it is handed out again.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView descView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_install_btn);
        TextView adfrom = view.findViewById(R.id.native_ad_from);
        ImageView imgBtn=view.findViewById(R.id.imgBtn);

        /**
         * 如果广告商返回了AdMediaView则优先使用，否则使用主图
         */
        FrameLayout mediaView = view.findViewById(R.id.native_ad_content_image_area);
        // Passes the media area's current width, which is 0 before layout has run; a null result
        // selects the main-image branch below.
        View videoView = customNativeAd.getAdMediaView(mediaView, mediaView.getWidth());
        View logoView = customNativeAd.getAdIconView();
        FrameLayout logoLayout = view.findViewById(R.id.native_ad_image);
        // A new icon view is built on every render, but it is added only when the network gives no
        // icon view of its own.
        SimpleDraweeView logoImg = new SimpleDraweeView(mContext);
        logoImg.setImageDrawable(null);
        // The layout is reused, so the previous ad's icon is removed first.
        logoLayout.removeAllViews();
        if (logoView == null) {
            logoLayout.addView(logoImg);
            logoImg.setImageURI(customNativeAd.getIconImageUrl());
        } else {
            logoLayout.addView(logoView);
        }

        SimpleDraweeView adChoiceIconImageView = view.findViewById(R.id.native_ad_logo);
        if (!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())) { //adchoice icon url可能为空
            adChoiceIconImageView.setVisibility(View.VISIBLE);
            adChoiceIconImageView.setImageURI(customNativeAd.getAdChoiceIconUrl());
        } else {
            adChoiceIconImageView.setVisibility(View.GONE);
        }

        // Clear the previous ad's media before adding the video or the main image, and show the
        // text and button that an earlier express ad hid.
        mediaView.removeAllViews();
        titleView.setVisibility(View.VISIBLE);
        descView.setVisibility(View.VISIBLE);
        ctaView.setVisibility(View.VISIBLE);
        // For an express ad the media view is shown alone: the title, description, button,
        // ad-choice mark and fallback icon are hidden.
        if (videoView != null) {
            if (customNativeAd.isNativeExpress()) {
                titleView.setVisibility(View.GONE);
                descView.setVisibility(View.GONE);
                ctaView.setVisibility(View.GONE);
                adChoiceIconImageView.setVisibility(View.GONE);
                logoImg.setVisibility(View.GONE);
            }
            mediaView.addView(videoView, new FrameLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // With no media view, the main image URL loads into a new full-size image view, and
            // FIT_CENTER keeps the whole image inside the area.
            SimpleDraweeView mainImageView = new SimpleDraweeView(mContext);
            String mainImageUrl = customNativeAd.getMainImageUrl();
            Log.d("adlog", "native imgurl:" + mainImageUrl);
            mainImageView.setImageURI(mainImageUrl);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mainImageView.setLayoutParams(layoutParams);
            mainImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mediaView.addView(mainImageView, layoutParams);
        }

        titleView.setText(customNativeAd.getTitle());
        descView.setText(customNativeAd.getDescriptionText());
        ctaView.setText(customNativeAd.getCallToActionText());
        // The source label shows only for a non-empty value; otherwise it is hidden and any
        // earlier text stays unseen.
        if (!TextUtils.isEmpty(customNativeAd.getAdFrom())) {
            adfrom.setText(customNativeAd.getAdFrom() != null ? customNativeAd.getAdFrom() : "");
            adfrom.setVisibility(View.VISIBLE);
        } else {
            adfrom.setVisibility(View.GONE);
        }
        // Clearing first keeps repeated renders from piling up views, so after each render the
        // list holds only the call-to-action button.
        mClickView.clear();
        mClickView.add(ctaView);

    }

    public List<View> getClickView() {
        return mClickView;
    }
}
