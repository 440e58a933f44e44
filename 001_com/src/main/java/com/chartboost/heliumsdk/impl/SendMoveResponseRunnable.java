/*
 * Carries a send-move response map, a numeric value and a message, and when run hands all three
 * unchanged to the game-list bridge's delegate.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;

public final class SendMoveResponseRunnable implements Runnable {
    public final RNGameListBridge bridge;
    public final ReadableMap responseMap;
    public final Double responseValue;
    public final String responseMessage;

    public SendMoveResponseRunnable(RNGameListBridge bridge, ReadableMap responseMap, Double responseValue, String responseMessage) {
        this.bridge = bridge;
        this.responseMap = responseMap;
        this.responseValue = responseValue;
        this.responseMessage = responseMessage;
    }

    @Override
    public final void run() {
        // mDelegate is read when the runnable runs, not when it is built, so the call goes to
        // whichever delegate is set at that moment.
        this.bridge.mDelegate.handleSendMoveToRNResponse(this.responseMap, this.responseValue, this.responseMessage);
    }
}
