/*
 * Reports a "dismissed" tracking event for a notification, carrying the ztrack key and opponent id
 * from the broadcast's extras; without an extras bundle nothing is reported.
 */
package com.meldelix.words2.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wwf3.W2ComponentProvider;

public class NotificationDismissedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getLong returns 0 when the key is absent, which is then reported as "0".
            long opponentId = bundle.getLong("OPPONENT_ID");
            W2ComponentProvider.get().provideWords2ZTrackHelper().pushNotificationMessageClickedUid("notif", "ok", bundle.getString("ztrack_key"), null, null, "dismissed", null, String.valueOf(opponentId), false);
        }
    }
}
