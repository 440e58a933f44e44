/*
 * Bridges a completed asynchronous execution to an APS initialization listener by wrapping the
 * reported result code in an ApsInitializationStatus.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;

public final class ApsInitializationAdapter implements ApsAsyncUtil.ApsExecutionListener {

    public final ApsInitializationListener listener;

    public ApsInitializationAdapter(ApsInitializationListener apsInitializationListener) {
        listener = apsInitializationListener;
    }

    @Override
    public final void onExecutionCompleted(ApsResult resultCode, Object apsResponse) {
        // The cast throws ClassCastException for a response that is not an AdRegistration, and the
        // listener is then not called.
        AdRegistration adRegistration = (AdRegistration) apsResponse;

        int apsResultCode = Aps.a;
        // A null listener is allowed; the result is then dropped.
        if (listener != null) {
            listener.onInitializationCompleted(new ApsInitializationStatus(resultCode));
        }
    }
}
