package com.meldelix.words2.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

/**
 * Dispatches an event when the back key closes the dialog, so that the
 * event handler can react to it.
 */
@Deprecated
public class BaseLocalizationGridDialog extends Dialog {

    public BaseLocalizationGridDialog(Context context) {
        super(context);
    }

    /**
     * The event is dispatched after super.onBackPressed, so handlers see the dialog already
     * cancelled.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACK_PRESSED_ON_FTUE_LOC_DIALOG));
    }

}
