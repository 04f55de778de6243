/*
 * Robolectric tests for the ad flows, driven through the game bridge. Each test starts the app
 * with the harness and fires game events with JSON params. It then checks the scripts sent back to
 * the game, the ad lines logged under "adlog", and the views placed in the main screen's two
 * containers.
 */
package com.brivonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.brivonex.commonlib.LLWApi;
import com.brivonex.game.MainActivity;
import com.brivonex.topon.IDDefine;
import com.brivonex.topon.NativeAdRender;
import com.brivonex.topon.SplashActivity;
import com.brivonex.topon.ToponInter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends GameAppHarness {

    /**
     * Index 0 is the native-ad container and 1 is the banner. This follows the order in which
     * MainActivity adds them to its RelativeLayout, which is the first child of the content view.
     */
    private ViewGroup container(MainActivity main, int index) {
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) root.getChildAt(index);
    }

    @Test
    public void rewardedVideoReportsItsOutcomeAndAPay() {
        startMain();
        // An empty param uses the configured rewarded unit. The one call is expected to produce a
        // single onGameEvent(1,1) and an "event pay" line in the AppLog log.
        event(2, "");
        assertEquals(Collections.singletonList("onGameEvent(1,1)"), scripts());
        assertTrue(logs("AppLog").contains("event pay"));
    }

    @Test
    public void videoNotReadyIsLoadedForTheNextCall() {
        startMain();
        // The first call finds the unit not ready, so it only starts a load and no script reaches
        // the game. The second call finds the ad ready and shows it.
        event(2, "{\"adid\":\"v1\"}");
        assertTrue(scripts().isEmpty());
        event(2, "{\"adid\":\"v1\"}");
        assertEquals(Collections.singletonList("onGameEvent(1,1)"), scripts());
    }

    @Test
    public void videoAndFullScreenThatFailedToLoadReportAFailure() {
        // Empty unit ids make both loads fail, so each call answers -1 instead of showing an ad.
        IDDefine.getInstance().setVideoIDOther("");
        IDDefine.getInstance().setFullScreenID("");
        startMain();
        event(2, "");
        event(4, "");
        assertEquals(Arrays.asList("onGameEvent(1,-1)", "onGameEvent(2,-1)"), scripts());
        // The failure line joins the error code and the description with no separator, exactly as
        // ToponVideo writes it.
        assertTrue(logs("adlog").contains("onRewardedVideoAdFailed:4001empty unit id"));
    }

    @Test
    public void interstitialShowsAndReloads() {
        startMain();
        event(3, "");
        // The interstitial closes within the second of idle time that follows the event. The
        // second show proves that the closed ad was loaded again.
        assertTrue(logs("adlog").contains("onInterstitialAdClose"));
        event(3, "");
        assertEquals(2, Collections.frequency(logs("adlog"), "onInterstitialAdShow"));
    }

    @Test
    public void interstitialAnswersItsCallerOnClose() {
        MainActivity main = startMain().get();
        List<Integer> answers = new ArrayList<>();
        ToponInter.getInstance().showInter(main, "inter-unit", new LLWApi.LLWCallback() {
            @Override
            public void onFinished(int retCode, JSONObject data) {
                answers.add(retCode);
            }

            @Override
            public void onError(String message) {
            }
        });
        // The answer comes on the main looper, so the looper must run before the list holds it.
        idle(1);
        assertEquals(Collections.singletonList(1), answers);
    }

    @Test
    public void fullScreenReportsItsClose() {
        startMain();
        event(4, "");
        assertEquals(Collections.singletonList("onGameEvent(2,1)"), scripts());
    }

    @Test
    public void bannerShowsInItsContainerAndHides() {
        MainActivity main = startMain().get();
        ViewGroup banner = container(main, 1);
        event(5, "{\"adid\":\"b1\"}");
        // The banner is the container's first child, and its inner TextView shows the unit id
        // passed as adid.
        ATBannerView view = (ATBannerView) banner.getChildAt(0);
        assertEquals("b1", ((TextView) view.getChildAt(0)).getText().toString());
        event(6, "");
        // Hiding sets the whole container to GONE rather than removing the banner view.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void nativeAdShowsAtItsHeightHidesAndIsReplacedAfterAClick() {
        MainActivity main = startMain().get();
        ViewGroup slot = container(main, 0);
        event(15, "{\"y\":0.25}");
        ATNativeAdView ad = (ATNativeAdView) slot.getChildAt(0);
        TextView title = ad.findViewById(com.brivonex.topon.R.id.native_ad_title);
        assertEquals("Stand-in ad", title.getText().toString());
        int height = main.getResources().getDisplayMetrics().heightPixels;
        // The y param is a fraction of the screen height, and the cast truncates. For example, a
        // height of 800 pixels with y 0.25 gives a top margin of 200.
        assertEquals((int) (height * 0.25), ((RelativeLayout.LayoutParams) slot.getLayoutParams()).topMargin);
        event(16, "");
        assertEquals(View.GONE, slot.getVisibility());
        // Clicking the hidden ad, once the looper runs, empties the slot and starts a second load,
        // which the two onNativeAdLoaded lines count.
        ad.performClick();
        idle(1);
        assertEquals(0, slot.getChildCount());
        assertEquals(2, Collections.frequency(logs("adlog"), "onNativeAdLoaded"));
    }

    @Test
    public void nativeAdIsLoadedAgainWhenTheMainScreenOpensAgain() {
        // Driving the first main screen through to destroy and then opening a new one must load
        // the native ad again, for two loads in all.
        startMain().pause().stop().destroy();
        startMain();
        assertEquals(2, Collections.frequency(logs("adlog"), "onNativeAdLoaded"));
    }

    @Test
    public void nativeAdAfterAnExpressAdShowsItsTextAndOneIcon() {
        MainActivity main = startMain().get();
        NativeAdRender render = new NativeAdRender(main);
        View view = render.createView(main, 0);
        // An express ad is rendered first and then a plain one into the same view. The test checks
        // that the title is visible again and that the image slot holds exactly one child.
        render.renderAdView(view, new CustomNativeAd("express") {
            @Override
            public View getAdMediaView(Object... args) {
                return new View(main);
            }

            @Override
            public boolean isNativeExpress() {
                return true;
            }
        });
        render.renderAdView(view, new CustomNativeAd("plain"));
        assertEquals(View.VISIBLE, view.findViewById(com.brivonex.topon.R.id.native_ad_title).getVisibility());
        assertEquals(1, ((ViewGroup) view.findViewById(com.brivonex.topon.R.id.native_ad_image)).getChildCount());
    }

    @Test
    public void splashOnDemandReturnsToTheMainScreen() {
        startMain();
        event(10, "");
        // The request that event 10 makes is taken from the application's queue of started
        // activities, and the splash is then built from that intent.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        idle(6);
        // After six seconds of looper time, the splash has ended by sending an intent whose action
        // is the package name.
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getAction());
    }
}
