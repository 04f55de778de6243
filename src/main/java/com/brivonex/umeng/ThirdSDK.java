/*
 * Reports game events to Umeng analytics. init keeps the context and starts UMConfigure with the
 * key from IDDefine and the channel from LLWConfig. Both report methods send through MobclickAgent
 * with that context, so init must run before any report, and the lifecycle hooks do nothing.
 */
package com.brivonex.umeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;

import com.brivonex.base.AnalyticSDK;
import com.brivonex.base.BaseSDK;
import com.brivonex.config.LLWConfig;
import com.brivonex.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng analytics. The game's param names the event by its "eventId" key, or is the event name.
 */
public class ThirdSDK implements BaseSDK, AnalyticSDK {
    private static ThirdSDK _instance;

    public static ThirdSDK getInstance() {
        if (_instance == null) {
            _instance = new ThirdSDK();
        }
        return _instance;
    }

    private Context mContext;

    @Override
    public void init(Context context) {
        // Both report methods use this context, and it stays null until init runs.
        mContext = context;
        UMConfigure.init(context, IDDefine.APPKEY, LLWConfig.CHANNELID, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    @Override
    public void appOnCreate(Application application) {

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
        return false;
    }

    @Override
    public void doReport(String eventName) {
        // For example, a param of {"eventId":"lvl"} sends the event lvl. A plain string such as
        // level_up is not JSON, so getParam falls back to that string itself.
        MobclickAgent.onEvent(mContext, AppUtils.getInstance().getParam(eventName, "eventId", eventName));
    }

    /**
     * The param's "key" is sent as the event's label.
     */
    @Override
    public void doReportWithKey(String eventName) {
        String eventId = AppUtils.getInstance().getParam(eventName, "eventId", eventName);
        // When the param has no key, the label is the empty string.
        MobclickAgent.onEvent(mContext, eventId, AppUtils.getInstance().getParam(eventName, "key", ""));
    }
}
