package com.brivonex.wechat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.brivonex.base.AccountSDK;
import com.brivonex.base.BaseSDK;
import com.brivonex.commonlib.LLWApi;
import com.brivonex.utils.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat account: login, pay and share. WeChat answers a login into WXEntryActivity, which stores
 * the game server's reply as "responseInfo" in the "userInfo" preferences.
 */
public class ThirdSDK implements BaseSDK, AccountSDK {
    private static ThirdSDK _instance;

    public static ThirdSDK getInstance() {
        if (_instance == null) {
            _instance = new ThirdSDK();
        }
        return _instance;
    }

    private IWXAPI api;
    private Activity mActivity;
    /**
     * Kept from doLogin until a reply is stored, then called once.
     */
    private LLWApi.LLWCallback mLoginCallback;

    @Override
    public void init(Context context) {
        mActivity = (Activity) context;
        api = WXAPIFactory.createWXAPI(context, IDDefine.WxAppId, true);
        api.registerApp(IDDefine.WxAppId);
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

    /**
     * The main activity is back after WeChat and WXEntryActivity: hand a stored reply to the
     * waiting login.
     */
    @Override
    public void onResume(Activity activity) {
        if (mLoginCallback == null) {
            return;
        }
        String info = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("responseInfo", "");
        if (info.isEmpty()) {
            return;
        }
        LLWApi.LLWCallback callback = mLoginCallback;
        mLoginCallback = null;
        try {
            callback.onFinished(1, new JSONObject(info));
        } catch (JSONException e) {
            callback.onError(info);
        }
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void doLogin(LLWApi.LLWCallback callback) {
        mLoginCallback = callback;
        // A reply stored by an earlier login must not answer this one.
        mActivity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().remove("responseInfo").commit();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /**
     * This build has no pay result screen, so WeChat taking the request is the answer: the
     * game gets 1 and paid true when it did, 0 and paid false when it did not.
     */
    @Override
    public void doPay(LLWApi.LLWCallback callback) {
        PayReq req = new PayReq();
        req.appId = IDDefine.WxAppId;
        boolean paid = api.sendReq(req);
        JSONObject ret = new JSONObject();
        try {
            ret.put("paid", paid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onFinished(paid ? 1 : 0, ret);
    }

    /**
     * Opens the app's share screen, found by the package name as WeChat finds .wxapi.
     */
    @Override
    public void doShare(String content) {
        Intent intent = new Intent().setClassName(mActivity, mActivity.getPackageName() + ".ShareActivity");
        intent.putExtra("imgurl", AppUtils.getInstance().getParam(content, "imgurl", ""));
        mActivity.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
