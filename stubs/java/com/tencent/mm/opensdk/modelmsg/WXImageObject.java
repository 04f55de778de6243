/*
 * Stand-in for the WeChat OpenSDK (sign-in, share and pay service, not rebuilt): only the members
 * this app calls. sendReq logs under the tag WXAPI; WeChat Pay answers unpaid.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }

    @Override
    public String toString() {
        return "image " + imageData.length + " bytes";
    }
}
