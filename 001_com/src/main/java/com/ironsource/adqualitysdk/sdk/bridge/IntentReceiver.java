/*
 * Every broadcast delivered to this receiver is passed to ActivityHelper.handleIntent; the context
 * argument is not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// System intent receiver
public final class IntentReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityHelper.handleIntent(intent);
    }
}
