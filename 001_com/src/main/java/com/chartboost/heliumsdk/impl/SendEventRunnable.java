/*
 * When run, delivers one named event with its string payload through the interceptor's helper.
 * Both values are fixed at construction, so the send can be posted and run later.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.reactnative.RNResponseInterceptor;

public final class SendEventRunnable implements Runnable {
    public final RNResponseInterceptor interceptor;
    public final String eventName;
    public final String payload;

    public SendEventRunnable(RNResponseInterceptor rNResponseInterceptor, String str, String str2) {
        this.interceptor = rNResponseInterceptor;
        this.eventName = str;
        this.payload = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.interceptor.helper.sendEvent(this.eventName, this.payload);
    }
}
