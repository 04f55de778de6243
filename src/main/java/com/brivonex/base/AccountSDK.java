/*
 * Contract for account providers: callback-based pay and login, text sharing, and key handling
 * that returns a boolean.
 */
package com.brivonex.base;

import android.view.KeyEvent;

import com.brivonex.commonlib.LLWApi;

public interface AccountSDK {
    void doPay(LLWApi.LLWCallback callback);

    void doLogin(LLWApi.LLWCallback callback);

    void doShare(String content);

    boolean onKeyDown(int keyCode, KeyEvent event);
}
