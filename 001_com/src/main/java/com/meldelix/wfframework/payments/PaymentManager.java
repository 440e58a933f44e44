package com.meldelix.wfframework.payments;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the SMS billing service (not here): every purchase code is answered unpaid (false),
 * on the UI thread as the mode asks.
 */
public class PaymentManager {

    public void validateSmsPurchase(FrameworkCenter center, String purchaseCode, final ResultCallback<Boolean> callback,
                                    CallbackThreadMode mode) {
        // With no callback there is nobody to answer, so the call returns without doing anything.
        if (callback == null) {
            return;
        }
        // The answer is posted, so onResult runs later on the main thread and never inside this
        // call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(Boolean.FALSE);
            }
        });
    }
}
