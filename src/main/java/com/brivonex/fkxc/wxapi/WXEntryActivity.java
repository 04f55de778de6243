/*
 * Receives the result of a WeChat login request and turns a granted code into stored user info.
 * onCreate hands the launching intent to the WeChat SDK, which calls onResp. A denied, cancelled
 * or otherwise failed result closes the activity. On success the code goes to getUserInfo(String),
 * which shows a blocking dialog and sends the code, with the game and channel ids from LLWConfig,
 * to the configured user-info URL. It then saves the reply's data object, with a device id added,
 * under key responseInfo in the userInfo preferences and closes. getAccessToken and
 * getUserInfo(String, String) form a second path that queries WeChat's own endpoints and saves the
 * raw reply under the same key.
 */
package com.brivonex.fkxc.wxapi;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.brivonex.config.LLWConfig;
import com.brivonex.wechat.IDDefine;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {


    private static final String TAG = "devlog";

    private IWXAPI iwxapi;

    private ProgressBar progressBar;

    private String openid;
    private String unionid;

    private ProgressDialog mProgressDialog;


    /**
     * Set only inside createProgressDialog, so it stays null until that has run; the
     * getUserInfo(String) callback passes it to getIMEI.
     */
    private WXEntryActivity mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, IDDefine.WxAppId, false);
        // handleIntent reads the intent WeChat started this activity with and reports the result
        // to onReq or onResp on this object.
        iwxapi.handleIntent(this.getIntent(), this);

    }


    /**
     * The dialog ignores back presses and outside taps, so it stays up until a network callback
     * dismisses it.
     */
    private void createProgressDialog() {
        mContext = this;
        mProgressDialog = new ProgressDialog(mContext);
        // 设置进度条风格 ProgressDialog.STYLE_SPINNER, 风格为旋转
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);//设置不可取消
        mProgressDialog.setCanceledOnTouchOutside(false);//设置点击进度条以外的区域不可取消
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("登录中，请稍后");
        mProgressDialog.show();//设置显示
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Auth denied, user cancel and every code other than ERR_OK close the activity with
        // nothing stored.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes a successful result is always an auth response. Any other
                // response type would throw ClassCastException here.
                //用户同意
                String code = ((SendAuth.Resp) resp).code;
                getUserInfo(code);
                Log.d(TAG, code);
                break;
            default:
                finish();
        }
    }

    /**
     * Returns the device IMEI, or an empty string if the lookup throws for any reason, such as a
     * missing method or a refused permission. Below API 21 it reads getDeviceId, and only when
     * READ_PHONE_STATE is granted. From API 21 it calls getImei by reflection without that check
     * and relies on the catch.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public String getIMEI(Context context) {
        String imei = "";
        try {
            //获取TelephonyManager对象
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //获取IMEI号
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                //检测是否开启了READ_PHONE_STATE权限
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    imei = telephonyManager.getDeviceId();
                }
            } else {
                Method method = telephonyManager.getClass().getMethod("getImei");//5.0以上获取imei的方式
                imei = (String) method.invoke(telephonyManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }


    private void getUserInfo(String code) {

        createProgressDialog();

        // Builds USERINFOURL?gameId=..&channelId=..&code=..; with the defaults and code abc the
        // query is ?gameId=33011&channelId=android.mycs&code=abc. Values are appended without URL
        // encoding.
        StringBuffer url = new StringBuffer();

        url.append(LLWConfig.USERINFOURL);
        url.append("?gameId=");
        url.append(LLWConfig.GAMEID);
        url.append("&channelId=");
        url.append(LLWConfig.CHANNELID);
        url.append("&code=");
        url.append(code);

        Log.d(TAG, url.toString());

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url.toString())  //请求的url
                .get()
                .build();
        //创建Call
        Call call = okHttpClient.newCall(request);
        //加入队列 异步操作

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");

                // On failure the dialog and the activity close and nothing is stored.
                mProgressDialog.dismiss();
                finish();

            }

            // Runs on an OkHttp worker thread; string() reads the whole body, and an IOException
            // from it propagates out of this callback.
            @Override


            public void onResponse(Call call, Response response) throws IOException {
                //获取响应的内容
                String responseInfo = response.body().string();
                Log.d(TAG, "onResponse: " + responseInfo);

                // The device id stays "0" below API 23; from 23 up, getIMEI replaces it and
                // returns an empty string if its lookup failed. getIMEI needs mContext, which
                // createProgressDialog set before the request was sent.
                String imei = "0";
                //6.0以上获取IMEI

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imei = getIMEI(mContext);
                    Log.d(TAG,"imei:"+imei);
                }
                //打印出响应的方法内回调的数据结果

                Log.d("trace123", "onResponse: " + responseInfo);


                try {

                    SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();

                    // optJSONObject returns null when data is missing or is not an object, and
                    // then nothing is written. A body that is not JSON at all throws and is caught
                    // below. In both cases the activity still finishes.
                    JSONObject data = new JSONObject(responseInfo).optJSONObject("data");

                    if (data != null) {
                        data.putOpt("imei", imei);


                        // What gets stored is the data object plus an imei key: {"a":1} becomes
                        // {"a":1,"imei":"0"} below API 23. commit() writes synchronously, before
                        // finish() runs.
                        editor.putString("responseInfo", data.toString());

                        editor.commit();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                finish();

                mProgressDialog.dismiss();
            }
        });

    }

    /**
     * Exchanges the code for an access token at WeChat's oauth2 endpoint, sending the app id and
     * secret from IDDefine. It then passes the token and openid to getUserInfo(String, String),
     * whose callbacks dismiss the dialog created here.
     */
    private void getAccessToken(String code) {

        createProgressDialog();


        StringBuffer url = new StringBuffer();

        url.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        url.append("?appid=");
        url.append(IDDefine.WxAppId);
        url.append("&secret=");
        url.append(IDDefine.WxSecret);
        url.append("&code=");
        url.append(code);
        url.append("&grant_type=authorization_code");

        Log.d(TAG, "request access_token");


        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url.toString())  //请求的url
                .get()
                .build();
        //创建Call
        Call call = okHttpClient.newCall(request);
        //加入队列 异步操作


        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");

                mProgressDialog.dismiss();
                finish();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取响应的内容
                String responseInfo = response.body().string();
                Log.d(TAG, "onResponse: " + responseInfo);

                String accessToken = null;
                openid = null;

                // getString throws when a key is missing, which leaves that value and any read
                // after it null; the follow-up request is still made with those values.
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    accessToken = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                getUserInfo(accessToken, openid);


            }
        });


    }

    /**
     * Asks WeChat's userinfo endpoint for the profile of openid; the parameter hides the field of
     * the same name. It creates no dialog of its own and relies on the one getAccessToken showed.
     */
    private void getUserInfo(String accessToken, String openid) {


        StringBuffer url = new StringBuffer();

        url.append("https://api.weixin.qq.com/sns/userinfo");
        url.append("?access_token=");
        url.append(accessToken);
        url.append("&openid=");
        url.append(openid);


        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url.toString())  //请求的url
                .get()
                .build();
        //创建Call
        Call call = okHttpClient.newCall(request);
        //加入队列 异步操作
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("trace12", "onFailure: ");

                mProgressDialog.dismiss();
                finish();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取响应的内容
                String responseInfo = response.body().string();
                Log.d("trace123", "onResponse: " + responseInfo);


                // Unlike the one-argument path, this saves the raw body as is, with no parsing and
                // no device id, overwriting any earlier responseInfo value.
                SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();


                editor.putString("responseInfo", responseInfo);

                editor.commit();

                finish();

                mProgressDialog.dismiss();
            }
        });


    }
}
