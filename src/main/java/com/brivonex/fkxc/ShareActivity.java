/*
 * Shows an image loaded from the "imgurl" intent extra and lets the user send it to WeChat as a
 * chat message or a moments post, or close the screen. onCreate sets up the WeChat API object and
 * the three click handlers. Each share button calls share, which reads the bitmap the ImageView
 * holds at click time, so what gets sent is whatever is on screen then.
 */
package com.brivonex.fkxc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.brivonex.wechat.IDDefine;
import com.brivonex.zdfk.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareActivity extends AppCompatActivity {

    /**
     * Edge length in pixels of the square thumbnail; the image is scaled to 150 by 150 without
     * keeping its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private static final String TAG = "devlog";

    private IWXAPI api;

    ImageView mIvShareImg;

    LinearLayout mLlShareWechat;

    LinearLayout mLlShareWechatCircle;

    TextView mTvBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The API object is created and registered here, before any listener is attached, so it is
        // ready by the time a share button can be clicked.
        api = WXAPIFactory.createWXAPI(this, IDDefine.WxAppId, false);
        api.registerApp(IDDefine.WxAppId);

        Intent intent = getIntent();

        String data = intent.getStringExtra("imgurl");

        mIvShareImg = findViewById(R.id.iv_shareImg);

        mLlShareWechat = findViewById(R.id.ll_shareWechat);

        mLlShareWechatCircle = findViewById(R.id.ll_shareWechatCircle);

        mTvBack = findViewById(R.id.tv_back);

        // Glide loads the URL asynchronously, so the image may not be on screen yet when onCreate
        // returns.
        Glide.with(this).load(data).into(mIvShareImg);

        mLlShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(0);
            }
        });

        mLlShareWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(1);
            }
        });

        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Sends the shown image as a WeChat image message, with a THUMB_SIZE square thumbnail, to the
     * chat (flag 0) or the moments (flag 1) scene; sends nothing while no image is shown.
     */
    private void share(int flag) {
        Bitmap bmp = ((BitmapDrawable) mIvShareImg.getDrawable()).getBitmap();
        if (bmp == null) {
            return;
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bmp);

        ByteArrayOutputStream thumb = new ByteArrayOutputStream();
        // The thumbnail is compressed to JPEG at quality 90, and those bytes become the message's
        // thumbData.
        Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 90, thumb);
        msg.thumbData = thumb.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" followed by the current time in milliseconds, so requests
        // sent in different milliseconds get different tags.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Only flag 0 picks the chat scene; 1, or any other value, picks the moments timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
