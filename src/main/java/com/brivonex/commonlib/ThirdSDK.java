/*
 * Provider implementing the base, ad and analytics contracts, whose only real work happens at
 * init: it stores the Activity, then sends one asynchronous login request. The request URL
 * combines LLWConfig values with a UUID kept in SharedPreferences and the device IMEI. The raw
 * response text is stored for getUserInfo. Every other override is empty, and onKeyDown returns
 * false. Because getUUID and the URL both read the stored Activity, init must run first, and
 * getUserInfo returns an empty string until a response arrives.
 */
package com.brivonex.commonlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.brivonex.base.AdSDK;
import com.brivonex.base.AnalyticSDK;
import com.brivonex.base.BaseSDK;
import com.brivonex.config.LLWConfig;
import com.brivonex.utils.AppUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdSDK implements BaseSDK, AdSDK, AnalyticSDK {
    private static ThirdSDK _instance;

    /**
     * Lazily created on the first call; every later call returns the same instance.
     */
    public static ThirdSDK getInstance() {
        if (_instance == null) {
            _instance = new ThirdSDK();
        }
        return _instance;
    }

    private String TAG = "ricardo";
    private String SPNAME = "commonlib";
    private String SPUUID = "uuid";
    private Activity mActivity;

    @Override
    public void init(Context context) {
        // The cast requires init to receive an Activity, and any other Context throws
        // ClassCastException. The Activity must be stored before loginWeb runs, since loginWeb
        // reads it for preferences and the IMEI.
        mActivity = (Activity) context;
        loginWeb();
    }

    /**
     * This override and the other lifecycle, ad and analytics overrides have empty bodies, so a
     * dispatch to this provider does nothing for them.
     */
    @Override
    public void appOnCreate(Application app) {

    }

    @Override
    public void onCreate(Activity ac) {

    }

    @Override
    public void onStart(Activity ac) {

    }

    @Override
    public void onResume(Activity ac) {

    }

    @Override
    public void onPause(Activity ac) {

    }

    @Override
    public void onDestroy(Activity ac) {

    }

    @Override
    public void showBanner(ViewGroup container, String sdkid) {

    }

    @Override
    public void hideBanner() {

    }

    @Override
    public void showInter(String sdkid) {

    }

    @Override
    public void showVideo(LLWApi.LLWCallback callback, String sdkid) {

    }

    @Override
    public void showSplash() {

    }

    @Override
    public void showNative(LLWApi.LLWCallback callback, ViewGroup container, String sdkid) {

    }

    @Override
    public void responseNative(String token) {

    }

    @Override
    public void showFullScreen(LLWApi.LLWCallback callback, String sdkid) {

    }

    @Override
    public void hideNative() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Always false, so this provider never treats a key as handled.
        return false;
    }

    @Override
    public void doReport(String PointID) {

    }

    @Override
    public void doReportWithKey(String PointID) {

    }

    private String getUUID() {

        // Private preferences file "commonlib" with key "uuid"; an absent key reads as the default
        // empty string.
        SharedPreferences prefs = mActivity.getSharedPreferences(SPNAME, Context.MODE_PRIVATE);
        String uuid = prefs.getString(SPUUID, "");
        // A new UUID is generated only when nothing is stored, so every call after the first
        // returns the same value until app data is cleared.
        if (uuid.length() <= 0) {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(SPUUID, uuid);
            // commit writes synchronously, so the value is on disk before the login URL uses it.
            editor.commit();
        }
        Log.d(TAG, "uuid: " + uuid);
        return uuid;
    }

    /**
     * Raw login response body. It stays empty until a response arrives and is left unchanged by a
     * failed request.
     */
    private String userInfo = "";

    /**
     * Builds the login GET query by plain string appends, with no URL encoding. nickName and
     * avator are always empty, and platType is LLWConfig.PLATTYPE.
     */
    private void loginWeb() {
        StringBuffer login_url = new StringBuffer();
        login_url.append(LLWConfig.LOGINURL);
        login_url.append("?gameId=");
        login_url.append(LLWConfig.GAMEID);
        login_url.append("&");
        login_url.append("channelId=");
        login_url.append(LLWConfig.CHANNELID);
        login_url.append("&");
        login_url.append("version=");
        login_url.append(LLWConfig.VERSION);
        login_url.append("&");
        login_url.append("platType=");
        login_url.append(LLWConfig.PLATTYPE);
        login_url.append("&");
        login_url.append("platId=");
        login_url.append(getUUID());
        login_url.append("&");
        login_url.append("nickName=");
        login_url.append("");
        login_url.append("&");
        login_url.append("avator=");
        login_url.append("");
        login_url.append("&");
        login_url.append("imei=");
        login_url.append(AppUtils.getInstance().getImei(mActivity));
        Log.d(TAG, login_url.toString());
        // A new client is built for each login. enqueue returns at once and OkHttp calls back on
        // its own worker thread, so init does not wait for the network.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(login_url.toString())
                .get()
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged; userInfo keeps its previous value, which is empty on
                // the first attempt.
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, and string() loads all of it into memory.
                String rlt = response.body().string();
                Log.d(TAG, "app login onResponse: " + rlt);
                // The text is stored before the parse check, so non-JSON text is kept too; a parse
                // failure only prints its stack trace.
                userInfo = rlt;
                try {
                    new JSONObject(rlt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Returns the raw response text, or an empty string if no response has arrived yet.
     */
    public String getUserInfo() {
        return userInfo;
    }
}
