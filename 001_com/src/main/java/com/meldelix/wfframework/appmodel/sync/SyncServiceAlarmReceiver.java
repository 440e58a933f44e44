/*
 * Turns each alarm broadcast into an ACTION_SYNC start of SyncService that carries the same poll
 * type, with Background as the default. It does nothing when the user center has no user.
 */
package com.meldelix.wfframework.appmodel.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wfframework.WFApplication;

public class SyncServiceAlarmReceiver extends BroadcastReceiver {

    /**
     * Overwritten on every broadcast and only read within the same onReceive call.
     */
    private SyncService.SyncServicePollType mPollType;

    @Override
    public void onReceive(Context context, Intent intent) {
        String pollType = intent.getStringExtra("PollType");
        if (pollType == null) pollType = SyncService.SyncServicePollType.Background.toString();

        mPollType = SyncService.SyncServicePollType.valueOf(pollType);

        if (WFApplication.getInstance().getUserCenter().hasUser()) {
            Intent i = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
            i.putExtra("PollType", mPollType.toString());

            context.startService(i);
        }

    }

}
