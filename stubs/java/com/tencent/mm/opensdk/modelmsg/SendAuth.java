/*
 * Stand-in for the WeChat OpenSDK (sign-in, share and pay service, not rebuilt): only the members
 * this app calls. sendReq logs under the tag WXAPI; WeChat Pay answers unpaid.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public String toString() {
            return "SendAuth.Req scope=" + scope + " state=" + state;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
    }
}
