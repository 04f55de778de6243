/*
 * Contract for analytics providers, with two methods that each report an event by name.
 */
package com.brivonex.base;

public interface AnalyticSDK {
    void doReport(String eventName);

    void doReportWithKey(String eventName);
}
