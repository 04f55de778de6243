/*
 * Stand-in for the WeChat OpenSDK (sign-in, share and pay service, not rebuilt): only the members
 * this app calls. sendReq logs under the tag WXAPI; WeChat Pay answers unpaid.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public String toString() {
            return "SendMessageToWX.Req scene=" + scene + " " + message;
        }
    }
}
