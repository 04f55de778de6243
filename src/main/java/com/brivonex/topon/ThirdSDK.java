/*
 * Connects the app's generic SDK and ad interfaces to the ad wrappers in this package. appOnCreate
 * starts the ad library, Fresco and Stetho once for the process. init or onCreate stores the
 * current activity in a static field that every show call uses, and init also preloads the
 * interstitial, two reward videos, the native ad and the full-screen ad. Each show call looks up
 * "adid" in its params, passing the matching IDDefine id along, and hands the result to that
 * format's singleton.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.brivonex.base.AdSDK;
import com.brivonex.base.BaseSDK;
import com.brivonex.commonlib.LLWApi;
import com.brivonex.utils.AppUtils;

public class ThirdSDK implements BaseSDK, AdSDK {

    public static Activity mActivity;
    private static ThirdSDK _instance;
    public String TAG = "adlog";

    public static ThirdSDK getInstance() {
        if (_instance == null)
            _instance = new ThirdSDK();
        return _instance;
    }

    @Override
    public void init(Context context) {

        // init needs an Activity; any other Context makes this cast throw a ClassCastException.
        mActivity = (Activity) context;

        // The unit ids are read now, so ids set in IDDefine after init do not reach these
        // preloaded ad objects.
        ToponInter.getInstance().loadInter(mActivity, IDDefine.InterID);
        ToponVideo.getInstance().loadVideo(mActivity, IDDefine.VideoIDOther);
        ToponVideo.getInstance().loadVideo(mActivity, IDDefine.VideoIDRedbag);//预加载红包视频
        ToponNative.getInstance().loadNative(mActivity, IDDefine.NativeID);
        ToponFullscreen.getInstance().loadFullscreen(mActivity, IDDefine.FullScreenID);

    }

    @Override
    public void showNative(LLWApi.LLWCallback callback, ViewGroup parent, String config) {
        ToponNative.getInstance().showNative(parent, config);

    }

    /**
     * Opens the splash screen, which shows the splash ad and then returns to the main screen.
     */
    @Override
    public void showSplash() {
        mActivity.startActivity(new Intent(mActivity, SplashActivity.class));
    }

    @Override
    public void showInter(String params) {
        String adid = AppUtils.getInstance().getParam(params, "adid", IDDefine.InterID);
        // No callback is passed, so the interstitial's close and failure results reach no caller
        // here.
        ToponInter.getInstance().showInter(mActivity, adid, null);

    }

    @Override
    public void showVideo(LLWApi.LLWCallback callback, String params) {
        String adid = AppUtils.getInstance().getParam(params, "adid", IDDefine.VideoIDOther);
        ToponVideo.getInstance().showVideo(mActivity, adid, callback);
    }

    @Override
    public void responseNative(String jinbiCount) {

    }

    @Override
    public void showFullScreen(LLWApi.LLWCallback callback, String params) {
        String adid = AppUtils.getInstance().getParam(params, "adid", IDDefine.FullScreenID);
        ToponFullscreen.getInstance().showFullscreen(mActivity, adid, callback);
    }

    @Override
    public void hideNative() {
        ToponNative.getInstance().hideNative();
    }

    @Override
    public void hideBanner() {
        ToponBanner.getInstance().hideBanner();
    }

    @Override
    public void showBanner(ViewGroup parent, String params) {
        String adid = AppUtils.getInstance().getParam(params, "adid", IDDefine.BANNERID);
        ToponBanner.getInstance().showBanner(parent, mActivity, adid);
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

        // Only the banner is torn down; the other ad singletons keep their objects.
        ToponBanner.getInstance().onDestroy();


    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returns false, so key events are never reported as consumed here.
        return false;
    }

    @Override
    public void onCreate(Activity activity) {

        mActivity = activity;

    }

    @Override
    public void appOnCreate(Application application) {
//        android 9.0开始 WebView在使用不同进程 前缀已存在的异常处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only processes whose name differs from the package name get a suffix, and it must be
            // set before the first WebView in that process is created.
            String processName = Application.getProcessName();
            String packageName = application.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }

        }
        // The ad library starts with the id and key as they stand at this moment, so IDDefine must
        // be filled before appOnCreate runs.
        ATSDK.init(application.getApplicationContext(), IDDefine.ADAPPID, IDDefine.ADAPPKEY);
        ATSDK.integrationChecking(application);
        ATSDK.setNetworkLogDebug(true);

        Stetho.initializeWithDefaults(application.getApplicationContext());

        // Fresco must be initialized before NativeAdRender creates any SimpleDraweeView.
        Fresco.initialize(application.getApplicationContext());

    }
}
