/*
 * Supplies the current wall-clock time in milliseconds since the Unix epoch.
 */
package com.chartboost.heliumsdk.impl;

public class CurrentTimeProvider implements TimeProvider {
    @Override // com.chartboost.heliumsdk.impl.TimeProvider
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
