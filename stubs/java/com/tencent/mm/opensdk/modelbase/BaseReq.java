/*
 * Stand-in for the WeChat OpenSDK (sign-in, share and pay service, not rebuilt): only the members
 * this app calls. sendReq logs under the tag WXAPI; WeChat Pay answers unpaid.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
