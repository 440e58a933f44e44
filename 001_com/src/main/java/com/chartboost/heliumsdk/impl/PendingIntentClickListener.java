/*
 * Click listener that sends its pending intent on each click; a cancelled intent throws, and the
 * exception goes to the application's caught-exception handler instead of propagating.
 */
package com.chartboost.heliumsdk.impl;

import android.app.PendingIntent;
import android.view.View;

import com.meldelix.wwf3.Words2Application;

public final class PendingIntentClickListener implements View.OnClickListener {
    public final PendingIntent pendingIntent;

    public PendingIntentClickListener(PendingIntent pendingIntent2) {
        this.pendingIntent = pendingIntent2;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.pendingIntent.send();
        } catch (PendingIntent.CanceledException exception) {
            Words2Application.getInstance().caughtException(exception);
        }
    }
}
