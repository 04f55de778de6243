package com.brivonex.commonlib;

import org.json.JSONObject;

public class LLWApi {

    /**
     * How an SDK hands a result back to the game bridge.
     */
    public interface LLWCallback {
        void onFinished(int retCode, JSONObject data);

        void onError(String message);
    }
}
