/*
 * Stand-in for the WeChat OpenSDK (sign-in, share and pay service, not rebuilt): only the members
 * this app calls. sendReq logs under the tag WXAPI; WeChat Pay answers unpaid.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public Object mediaObject;
    public byte[] thumbData;

    @Override
    public String toString() {
        return mediaObject + " thumb=" + (thumbData == null ? 0 : thumbData.length) + " bytes";
    }
}
