/*
 * Contract for marketing providers that report registration, payment and activation, all without
 * arguments.
 */
package com.brivonex.base;

public interface MarketSDK {
    void reportRegister();

    void reportPay();

    void reportActive();
}
