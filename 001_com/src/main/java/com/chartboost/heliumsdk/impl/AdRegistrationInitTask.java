/*
 * Runs the APS registration step as a task that returns a value: it fetches the AdRegistration
 * instance for the stored app key and context, then marks APS initialisation as no longer in
 * progress.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsMigrationUtil;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.device.ads.AdRegistration;

public final class AdRegistrationInitTask implements ApsAsyncUtil.ApsReturnRunnable {
    public final String appKey;
    public final Context context;

    public AdRegistrationInitTask(String str, Context context) {
        this.appKey = str;
        this.context = context;
    }

    @Override // com.amazon.aps.shared.util.ApsAsyncUtil.ApsReturnRunnable
    public final Object run() {
        String str = this.appKey;
        Context context = this.context;
        int i = Aps.a;
        AdRegistration adRegistration = AdRegistration.getInstance(str, context);
        // The flag is cleared only after getInstance returns; if that call throws, the flag stays
        // set.
        ApsMigrationUtil.setApsInitInProgress(false);
        return adRegistration;
    }
}
