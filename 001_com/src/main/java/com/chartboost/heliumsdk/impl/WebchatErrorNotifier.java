/*
 * Runnable that calls onWebchatError on the callback returned by handler.a.get().
 */
package com.chartboost.heliumsdk.impl;

import com.helpshift.chat.HSChatEventsHandler;
import com.helpshift.chat.HSWebchatToUiCallback;

public class WebchatErrorNotifier implements Runnable {
    
    public final HSChatEventsHandler handler;
    
    @Override
    public void run() {
        HSWebchatToUiCallback eventHandler = this.handler.a.get();
        // When get() returns null, run does nothing.
        if (eventHandler != null) {
            eventHandler.onWebchatError();
        }
    }
    
    public WebchatErrorNotifier(HSChatEventsHandler handler) {
        this.handler = handler;
    }
}
