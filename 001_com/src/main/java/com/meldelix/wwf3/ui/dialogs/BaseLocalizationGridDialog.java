package com.meldelix.wwf3.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

/**
 * Dialog that dispatches an event when back is pressed on the FTUE localization grid dialog
 */
@Deprecated
public class BaseLocalizationGridDialog extends Dialog {
    public BaseLocalizationGridDialog(Context context) {
        super(context);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Dispatched after the default handling, so the dialog is already cancelled when handlers
        // run.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACK_PRESSED_ON_FTUE_LOC_DIALOG));
    }
}
