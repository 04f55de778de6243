/*
 * Sends three market conversion events, register, pay and active, to ByteDance AppLog. AppLog is
 * started in appOnCreate with the app id from IDDefine and the channel from LLWConfig, and the
 * other BaseSDK hooks do nothing.
 */
package com.brivonex.ttmarket;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;

import com.brivonex.base.BaseSDK;
import com.brivonex.base.MarketSDK;
import com.brivonex.config.LLWConfig;
import com.bytedance.applog.AppLog;

/**
 * Toutiao market reports. Markets get no init from SDKMgr, so the SDK starts in appOnCreate.
 */
public class ThirdSDK implements BaseSDK, MarketSDK {
    private static ThirdSDK _instance;

    /**
     * LLWReflection reaches this class through a static getInstance on
     * com.brivonex.<lib>.ThirdSDK, so the name and signature must stay as they are.
     */
    public static ThirdSDK getInstance() {
        if (_instance == null) {
            _instance = new ThirdSDK();
        }
        return _instance;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void appOnCreate(Application application) {
        // IDDefine.APPID and LLWConfig.CHANNELID are read at this moment, so the config must
        // already be loaded when the Application starts.
        AppLog.init(application, IDDefine.APPID, LLWConfig.CHANNELID);
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A false leaves the key to the other SDKs and to the activity.
        return false;
    }

    @Override
    public void reportRegister() {
        AppLog.onEventV3("register");
    }

    @Override
    public void reportPay() {
        AppLog.onEventV3("pay");
    }

    @Override
    public void reportActive() {
        AppLog.onEventV3("active");
    }
}
