/*
 * Central dispatcher that sends each call to the provider names listed in LLWConfig, invoking the
 * same-named method on each through LLWReflection rather than through the interfaces. Lifecycle
 * calls go to the combined lists, ad calls to Ads, pay/login/share/key calls to Accounts, and
 * report calls to Analytics. The only shared state is the Activity saved by onCreate, which
 * doGetIdfa later reads, so onCreate must run before doGetIdfa. Key presses are merged, so any
 * account provider returning true makes onKeyDown return true.
 */
package com.brivonex.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.brivonex.commonlib.LLWApi;
import com.brivonex.config.LLWConfig;
import com.brivonex.utils.AppUtils;
import com.brivonex.utils.LLWReflection;
import com.brivonex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKMgr {
    private static SDKMgr _instance;

    /**
     * Lazily creates the single shared instance on the first call; every later call returns that
     * same object.
     */
    public static SDKMgr getInstance() {
        if (_instance == null) {
            _instance = new SDKMgr();
        }
        return _instance;
    }

    private String TAG = "ricardo";
    /**
     * Set by onCreate and read by doGetIdfa; it stays null until onCreate has run.
     */
    private Activity mActivity;
    /**
     * Holds the text form of each account provider's onKeyDown result from the latest call, and is
     * replaced on every onKeyDown.
     */
    List<String> boolList;
    public void init(Context context) {
        // Markets is not part of this list, so market providers get no init call, unlike in
        // appOnCreate and the Activity lifecycle methods below.
        String[] allSdk = Utils.getInstance().concatAll(LLWConfig.Ads, LLWConfig.Accounts, LLWConfig.Analytics, LLWConfig.Others);
        for (int i = 0; i < allSdk.length; i++) {
            // Each listed name gets its init(Context) called with the same context.
            LLWReflection.invoke(allSdk[i], "init", new Class[]{Context.class}, new Object[]{context});
        }
    }

    public void appOnCreate(Application app) {
        // Unlike init, this includes the Markets providers, as does every Activity lifecycle
        // dispatch below.
        String[] allSdk = Utils.getInstance().concatAll(LLWConfig.Ads, LLWConfig.Accounts, LLWConfig.Analytics, LLWConfig.Others,LLWConfig.Markets);
        for (int i = 0; i < allSdk.length; i++) {
            LLWReflection.invoke(allSdk[i], "appOnCreate", new Class[]{Application.class}, new Object[]{app});
        }
    }

    public void onCreate(Activity ac) {
        String[] allSdk = Utils.getInstance().concatAll(LLWConfig.Ads, LLWConfig.Accounts, LLWConfig.Analytics, LLWConfig.Others,LLWConfig.Markets);
        for (int i = 0; i < allSdk.length; i++) {
            LLWReflection.invoke(allSdk[i], "onCreate", new Class[]{Activity.class}, new Object[]{ac});
        }
        // Saved for doGetIdfa, which needs an Activity to read the IMEI.
        mActivity = ac;
    }

    public void onStart(Activity ac) {
        String[] allSdk = Utils.getInstance().concatAll(LLWConfig.Ads, LLWConfig.Accounts, LLWConfig.Analytics, LLWConfig.Others,LLWConfig.Markets);
        for (int i = 0; i < allSdk.length; i++) {
            LLWReflection.invoke(allSdk[i], "onStart", new Class[]{Activity.class}, new Object[]{ac});
        }
    }

    public void onResume(Activity ac) {
        String[] allSdk = Utils.getInstance().concatAll(LLWConfig.Ads, LLWConfig.Accounts, LLWConfig.Analytics, LLWConfig.Others,LLWConfig.Markets);
        for (int i = 0; i < allSdk.length; i++) {
            LLWReflection.invoke(allSdk[i], "onResume", new Class[]{Activity.class}, new Object[]{ac});
        }
    }

    public void onPause(Activity ac) {
        String[] allSdk = Utils.getInstance().concatAll(LLWConfig.Ads, LLWConfig.Accounts, LLWConfig.Analytics, LLWConfig.Others,LLWConfig.Markets);
        for (int i = 0; i < allSdk.length; i++) {
            LLWReflection.invoke(allSdk[i], "onPause", new Class[]{Activity.class}, new Object[]{ac});
        }
    }

    public void onDestroy(Activity ac) {
        String[] allSdk = Utils.getInstance().concatAll(LLWConfig.Ads, LLWConfig.Accounts, LLWConfig.Analytics, LLWConfig.Others,LLWConfig.Markets);
        for (int i = 0; i < allSdk.length; i++) {
            LLWReflection.invoke(allSdk[i], "onDestroy", new Class[]{Activity.class}, new Object[]{ac});
        }
    }

    public void showBanner(ViewGroup container, String sdkid) {
        for (int i = 0; i < LLWConfig.Ads.length; i++) {
            // Every ad provider gets the same container and sdkid; the loop does not stop after
            // the first one.
            LLWReflection.invoke(LLWConfig.Ads[i], "showBanner", new Class[]{ViewGroup.class,String.class}, new Object[]{container,sdkid});
        }
    }

    public void hideBanner() {
        for (int i = 0; i < LLWConfig.Ads.length; i++) {
            LLWReflection.invoke(LLWConfig.Ads[i], "hideBanner");
        }
    }

    public void showInter(String sdkid) {
        for (int i = 0; i < LLWConfig.Ads.length; i++) {
            LLWReflection.invoke(LLWConfig.Ads[i], "showInter", new Class[]{String.class}, new Object[]{sdkid});
        }
    }

    public void showVideo( LLWApi.LLWCallback callback,String sdkid) {
        // Only the first Ads entry is asked for a video, and an empty Ads array throws
        // ArrayIndexOutOfBoundsException here.
        LLWReflection.invoke(LLWConfig.Ads[0], "showVideo", new Class[]{LLWApi.LLWCallback.class,String.class}, new Object[]{callback,sdkid});
    }
    public void showVideoIndex( LLWApi.LLWCallback callback,String sdkid,int idx) {
        // Bounds check against the end of Ads. With two Ads entries, idx 1 reaches the second
        // provider, while idx 2 does nothing and the callback is passed nowhere.
        if(idx<LLWConfig.Ads.length){
            LLWReflection.invoke(LLWConfig.Ads[idx], "showVideo", new Class[]{LLWApi.LLWCallback.class,String.class}, new Object[]{callback,sdkid});
        }
    }

    public void showSplash() {
        for (int i = 0; i < LLWConfig.Ads.length; i++) {
            LLWReflection.invoke(LLWConfig.Ads[i], "showSplash");
        }
    }

    public void showNative( LLWApi.LLWCallback callback,ViewGroup container, String sdkid) {
        for (int i = 0; i < LLWConfig.Ads.length; i++) {
            LLWReflection.invoke(LLWConfig.Ads[i], "showNative",new Class[]{LLWApi.LLWCallback.class,ViewGroup.class,String.class},new Object[]{callback,container,sdkid});
        }
    }

    public void doPay(LLWApi.LLWCallback callback){
        for (int i = 0; i < LLWConfig.Accounts.length; i++) {
            // The same callback object goes to every account provider in turn.
            LLWReflection.invoke(LLWConfig.Accounts[i], "doPay",new Class[]{LLWApi.LLWCallback.class},new Object[]{callback});
        }
    }

    public void doLogin(LLWApi.LLWCallback callback){
        for (int i = 0; i < LLWConfig.Accounts.length; i++) {
            LLWReflection.invoke(LLWConfig.Accounts[i], "doLogin",new Class[]{LLWApi.LLWCallback.class},new Object[]{callback});
        }
    }

    public Boolean onKeyDown(int code, KeyEvent event){
        // A fresh list is built on each call, so results from an earlier key press never mix into
        // this one.
        boolList = new ArrayList<String>();
        for (int i = 0; i < LLWConfig.Accounts.length; i++) {
            // Each provider's onKeyDown result is kept as text for the any-match test below.
            Object res = LLWReflection.invoke(LLWConfig.Accounts[i], "onKeyDown",new Class[]{int.class,KeyEvent.class},new Object[]{code,event});
            boolList.add(res.toString());
        }
        Log.e(TAG, "onKeyDown: "+boolList );
        // Any-match test on the joined text. Results false and true print as "[false, true]",
        // which contains "true", so the method returns true. With no account providers the list
        // prints "[]" and the method returns false.
        if(boolList.toString().contains("true")){
            return true;
        }
        return false;
    }

    public void showFullScreen(LLWApi.LLWCallback callback,String sdkid) {
        for (int i = 0; i < LLWConfig.Ads.length; i++) {
            LLWReflection.invoke(LLWConfig.Ads[i], "showFullScreen",new Class[]{LLWApi.LLWCallback.class,String.class},new Object[]{callback,sdkid});
        }
    }

    public void responseNative(String token) {
        for (int i = 0; i < LLWConfig.Ads.length; i++) {
            // The token is forwarded to every ad provider, not only the one that showed the native
            // ad.
            LLWReflection.invoke(LLWConfig.Ads[i], "responseNative",new Class[]{String.class},new Object[]{token});
        }
    }

    /**
     * Sent to the Accounts list, whose AccountSDK shares.
     */
    public void doShare(String content) {
        for (int i = 0; i < LLWConfig.Accounts.length; i++) {
            LLWReflection.invoke(LLWConfig.Accounts[i], "doShare",new Class[]{String.class},new Object[]{content});
        }
    }

    public void hideNative() {
        for (int i = 0; i < LLWConfig.Ads.length; i++) {
            LLWReflection.invoke(LLWConfig.Ads[i], "hideNative");
        }
    }

    public void doReport(String PointID) {
        for (int i = 0; i < LLWConfig.Analytics.length; i++) {
            // Each event name goes to every analytics provider.
            LLWReflection.invoke(LLWConfig.Analytics[i], "doReport",new Class[]{String.class},new Object[]{PointID});
        }
    }

    public void doReportWithKey(String PointID) {
        for (int i = 0; i < LLWConfig.Analytics.length; i++) {
            LLWReflection.invoke(LLWConfig.Analytics[i], "doReportWithKey",new Class[]{String.class},new Object[]{PointID});
        }
    }

    public void doBindWechat( LLWApi.LLWCallback callback,String sdkid) {
        for (int i = 0; i < LLWConfig.Accounts.length; i++) {
            // Runs the same doLogin dispatch as doLogin above, passing only the callback to each
            // account provider.
            LLWReflection.invoke(LLWConfig.Accounts[i], "doLogin",new Class[]{LLWApi.LLWCallback.class},new Object[]{callback});
        }
    }

    public void doGetIdfa( LLWApi.LLWCallback callback,String sdkid) {
        // Reads the IMEI through the Activity saved in onCreate, so before onCreate a null
        // Activity is passed to getImei.
        String imeiString = AppUtils.getInstance().getImei(mActivity);
        String oaid = AppUtils.getInstance().getOAID();
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt skips a pair whose value is null, so a missing oaid or imei leaves that key
            // out of the object instead of storing null.
            jsonObject.putOpt("oaid",oaid);
            jsonObject.putOpt("imei",imeiString);
            // The callback runs synchronously on the caller's thread with code 1 and the JSON
            // object; if a JSONException is thrown, it is not called at all.
            callback.onFinished(1,jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
