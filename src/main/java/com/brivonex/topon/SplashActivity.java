/*
 * Shows a splash ad in its container with a skip label, then leaves for the main screen when the
 * load fails or the ad is dismissed. Back presses are ignored, so the screen cannot be left any
 * other way, and onDestroy releases the ad.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

public class SplashActivity extends Activity {

    private ATSplashAd splashAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_ad_show);

        FrameLayout splashContainer = findViewById(R.id.splash_ad_container);
        TextView splashSkipView = findViewById(R.id.splash_ad_skip);


        splashAd = new ATSplashAd(this, splashContainer, splashSkipView, IDDefine.SplashID, new ATSplashAdListener() {
            //开屏广告加载失败回调
            public void onNoAdError(AdError adError) {
                //跳过开屏进入应用主页
                Log.d("adlog", "onNoAdError:" + adError.printStackTrace());
                goToMainActivity();
            }

            //开屏广告加载成功回调
            public void onAdLoaded() {
            }

            //开屏广告展示回调
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.d("adlog", "onAdShow");


            }

            //开屏广告点击回调
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.d("adlog", "onAdClick");
            }

            //开屏广告关闭回调
            public void onAdDismiss(ATAdInfo atAdInfo) {

                goToMainActivity();
            }

            //开屏广告倒计时回调
            public void onAdTick(long millisUntilFinished) {
                // Shows whole seconds left, so 4200 ms remaining becomes 4 and the label reads "4|
                // SKIP".
                splashSkipView.setText(millisUntilFinished / 1000 + "| SKIP");
            }
        }, 5000);


    }

    //跳过了开屏的广告，进入应用主页
    private void goToMainActivity() {
        // The intent carries only an action equal to the package name, so it opens whichever
        // activity declares that action. finish then removes the splash from the back stack.
        Intent intent = new Intent().setAction(this.getPackageName());
        startActivity(intent);
        finish();
    }

    //禁止应用回退
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }
}
