/*
 * Click handler for the reconnect dialog's negative button: it counts a close event under the
 * flows category, then cancels the dialog.
 */
package com.meldelix.words2.ui.fbreconnect;

import android.view.View;

import com.meldelix.wfframework.WFApplication;

final class FacebookReconnectDialog$1 implements View.OnClickListener {
    final FacebookReconnectDialog dialog;

    FacebookReconnectDialog$1(FacebookReconnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WFApplication.getZTrackManager().ztCount("flows", "fb_reconnect_dialog", "close", null, null, null, null);
        this.dialog.cancel();
    }
}
