/*
 * Stand-in for the WeChat OpenSDK (sign-in, share and pay service, not rebuilt): only the members
 * this app calls. sendReq logs under the tag WXAPI; WeChat Pay answers unpaid.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
