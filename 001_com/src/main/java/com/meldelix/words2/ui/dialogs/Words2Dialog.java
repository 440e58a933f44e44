/*
 * Plain dialog that first runs the normal back-press handling, which cancels it when it is
 * cancelable. It then publishes an app-wide back-pressed event through the shared event bus so
 * other code can react.
 */
package com.meldelix.words2.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.Event.Type;
import com.meldelix.wwf3.base.eventbus.EventBus;

public class Words2Dialog extends Dialog {
    public Words2Dialog(final Context aContext) {
        super(aContext);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Dispatch a back press event to the event bus.
        final Event event = new Event(Event.Type.APP_BACK_PRESSED);
        EventBus.getInstance().dispatchEvent(event);
    }
}
