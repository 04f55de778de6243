package com.brivonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.brivonex.fkxc.ShareActivity;
import com.brivonex.fkxc.wxapi.WXEntryActivity;
import com.brivonex.game.MainActivity;
import com.brivonex.zdfk.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WechatTest extends GameAppHarness {

    /** WeChat answers into WXEntryActivity while the main screen waits behind it, then comes back. */
    private WXEntryActivity answer(ActivityController<MainActivity> main, int errCode, String code) throws Exception {
        main.pause().stop();
        Intent intent = new Intent(app, WXEntryActivity.class).putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode)
                .putExtra(WXAPIFactory.EXTRA_CODE, code);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The entry screen finishes itself once it has handled the answer, so the main screen only
        // comes back after that.
        await(entry::isFinishing);
        main.restart().resume();
        idle(1);
        return entry;
    }

    @Test
    public void loginAnswerReachesTheGame() throws Exception {
        ActivityController<MainActivity> main = startMain();
        event(8, "");
        assertTrue(logs("WXAPI").contains("sendReq SendAuth.Req scope=snsapi_userinfo state=login"));
        answer(main, BaseResp.ErrCode.ERR_OK, "c1");
        // The userInfo query carries the fixed gameId 33011, the channelId android.mycs and the
        // code taken from the WeChat answer.
        assertTrue(server.queries.contains("/weixin/userInfo?gameId=33011&channelId=android.mycs&code=c1"));
        assertEquals(Collections.singletonList("onGameEvent(6,{\"gameId\":\"33011\",\"channelId\":\"android.mycs\","
                + "\"openid\":\"openid-c1\",\"nickName\":\"player-c1\",\"imei\":\"" + IMEI + "\"})"), scripts());
        // A second pause and resume adds no script, so the login result reaches the game only
        // once.
        main.pause().resume();
        assertEquals(1, scripts().size());
    }

    @Test
    public void cancelledLoginFinishesWithoutARequest() throws Exception {
        ActivityController<MainActivity> main = startMain();
        event(8, "");
        // On ERR_USER_CANCEL with no code, the entry screen still finishes, but no /weixin query
        // and no script follow.
        assertTrue(answer(main, BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        assertTrue(server.queries.stream().noneMatch(query -> query.startsWith("/weixin")));
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void replyOfAnEarlierLoginIsNotTaken() {
        ActivityController<MainActivity> main = startMain();
        // A reply stored under userInfo/responseInfo before the login event must not count as the
        // answer to the new login.
        app.getSharedPreferences("userInfo", 0).edit().putString("responseInfo", "{\"openid\":\"old\"}").commit();
        event(8, "");
        main.pause().resume();
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void bindWechatAnswersAsBind() throws Exception {
        ActivityController<MainActivity> main = startMain();
        // Event 25 starts a bind, and its answer returns as event 15 instead of the login's event
        // 6.
        event(25, "");
        answer(main, BaseResp.ErrCode.ERR_OK, "c2");
        assertTrue(scripts().get(0).startsWith("onGameEvent(15,{\"gameId\":\"33011\",\"channelId\":\"android.mycs\",\"openid\":\"openid-c2\""));
    }

    @Test
    public void payIsAnsweredUnpaid() {
        startMain();
        // Event 7 sends a PayReq, and the game gets paid:false straight away without any WeChat
        // answer.
        event(7, "");
        assertTrue(logs("WXAPI").contains("sendReq PayReq appId=wx-app-id"));
        assertEquals(Collections.singletonList("onGameEvent(3,{\"paid\":false})"), scripts());
    }

    /**
     * Writes a real 64x48 PNG to a temp file and returns its path, so the share screen has an
     * image it can decode.
     */
    private String image() throws Exception {
        File png = File.createTempFile("share", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getPath();
    }

    @Test
    public void shareOpensTheShareScreenWithTheImage() throws Exception {
        startMain();
        String path = image();
        // Event 18 opens ShareActivity and passes the imgurl path on as the extra of the same
        // name.
        event(18, "{\"imgurl\":\"" + path + "\"}");
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(path, share.getStringExtra("imgurl"));
    }

    @Test
    public void shareScreenSendsToChatAndMomentsAndGoesBack() throws Exception {
        Intent intent = new Intent(app, ShareActivity.class).putExtra("imgurl", image());
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_shareImg)).getDrawable());
        screen.findViewById(R.id.ll_shareWechat).performClick();
        screen.findViewById(R.id.ll_shareWechatCircle).performClick();
        // Tapping chat and then moments logs scene 0 and then scene 1, as WXAPI entries 1 and 2 in
        // click order.
        assertTrue(logs("WXAPI").get(1).startsWith("sendReq SendMessageToWX.Req scene=0 image "));
        assertTrue(logs("WXAPI").get(2).startsWith("sendReq SendMessageToWX.Req scene=1 image "));
        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareScreenWithoutAnImageSendsNothingAndGoesBack() {
        // With no imgurl extra, both share buttons send nothing, and back still finishes the
        // screen.
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
        screen.findViewById(R.id.ll_shareWechat).performClick();
        screen.findViewById(R.id.ll_shareWechatCircle).performClick();
        assertTrue(logs("WXAPI").stream().noneMatch(line -> line.startsWith("sendReq")));
        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
