/*
 * Listens for incoming SMS broadcasts and treats messages from the configured payment short code
 * as purchase confirmations. Each matching message body is passed to the payment manager for
 * validation in the background, with the result reported on the UI thread through the receiver's
 * callback. A small background task then logs the sender and text.
 */
package com.meldelix.wfframework.payments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;


public class SMSReceiver extends BroadcastReceiver {
    private static final String logTag = SMSReceiver.class.getSimpleName();

    private ResultCallback<Boolean> callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            SmsMessage[] messages = null;
            // Retrieve the SMS Messages received
            Object[] pdus = (Object[]) bundle.get("pdus");
            messages = new SmsMessage[pdus.length];
            for (int loop = 0; loop < pdus.length; loop++) {
                messages[loop] = SmsMessage.createFromPdu((byte[]) pdus[loop]);
                if (messages[loop] != null) {
                    String phoneNumber = messages[loop].getOriginatingAddress();
                    String text = messages[loop].getMessageBody();
                    // Only an exact match with the short code's originating address qualifies, and
                    // messages from other senders are ignored.
                    if (PaymentsConfig.getSmsShortCode().equals(phoneNumber)) {
                        boolean deliver = false;

                        // A null or empty body is not delivered.
                        if (text != null && text.length() > 0 && text.startsWith("")) {
                            deliver = true;
                        }

                        if (deliver) {
                            // Validate the purchase in the background and report back on the UI thread.
                            FrameworkCenter.getInstance().getPaymentManager().validateSmsPurchase(FrameworkCenter.getInstance(), (text != null && text.length() > 0) ? text.substring("".length()) : null, callback, CallbackThreadMode.BackgroundThreadCallbackToUI);
                            // Logging runs on an AsyncTask so it stays off the broadcast thread.
                            new SmsPurchaseTask(this, (byte) 0).execute(new String[]{phoneNumber, text});
                        }
                    }
                }
            }

        }
    }

    /** Records the purchase message (sender and text) off the main thread. */
    static class SmsPurchaseTask extends AsyncTask<String, Void, Void> {
        private final SMSReceiver receiver;

        SmsPurchaseTask(SMSReceiver receiver, byte unused) {
            this.receiver = receiver;
        }

        @Override
        protected Void doInBackground(String... params) {
            // params[0] is the sender and params[1] the body, in the order execute passes them.
            Log.i(logTag, "SMS purchase message from " + params[0] + ": " + params[1]);
            return null;
        }
    }
}
