/*
 * Receives push registration outcomes and reports each one to analytics under the gcm service
 * name. Registration errors call the app's push fallback once more than 3 attempts have failed.
 * General errors parse the message as a Play Services code. User-recoverable codes also post the
 * Play Services error dialog to the UI thread, and every parsed code ends with the fallback.
 */
package com.meldelix.words2.ui.main;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.meldelix.wwf3.pushnotification.domain.PushNotifManager.PushNotifManagerDelegate;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$22 implements PushNotifManagerDelegate {
    /**
     * These two fields remember the last error dialog shown, so that a repeat of the same code
     * does not raise it again.
     */
    private boolean errorDialogShown = false;
    private int lastErrorCode = 0;
    final Words2UXActivity activity;

    Words2UXActivity$22(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onRegisterationError(String str, int i) {
        Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", false, false, true, str, i);
        // At 3 failed attempts nothing happens; the fourth and later failures trigger the
        // fallback.
        if (this.activity.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
            this.activity.app.pushNotifManagerFallBack();
        }
    }

    @Override
    public final void onRegisterationSuccess() {
        Words2ZTrackHelper.getInstance().countPushNotifSuccess("gcm");
    }

    @Override
    public final void onError(String str) {
        int parseInt;
        String serviceName = "gcm";
        // A message that is not an integer is counted with code 0 and returns early, so neither
        // the dialog nor the fallback runs.
        try {
            parseInt = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            Words2ZTrackHelper.getInstance().countPushNotifFailure(serviceName, true, false, false, str, 0);
            return;
        }
        String errorString = GooglePlayServicesUtil.getErrorString(parseInt);
        boolean isUserRecoverableError = GooglePlayServicesUtil.isUserRecoverableError(parseInt);
        Words2ZTrackHelper instance;
        String service;
        boolean isError;
        boolean isRecoverable;
        String errorMessage;
        if (isUserRecoverableError) {
            instance = Words2ZTrackHelper.getInstance();
            service = "gcm";
            isError = true;
            isRecoverable = true;
            errorMessage = errorString;
            instance.countPushNotifFailure(service, isError, isRecoverable, false, errorMessage, 0);
            // Show the Play Services error dialog only once per distinct error code.
            if (!(this.errorDialogShown && this.lastErrorCode == parseInt)) {
                // Only the last code is kept. For codes 2, 2, 9 the dialog shows for the first 2
                // and for 9. For 2, 9, 2 it shows three times.
                this.errorDialogShown = true;
                this.lastErrorCode = parseInt;
                this.activity.runOnUiThread(new Words2UXActivity$22$1(this, parseInt));
            }
        } else {
            instance = Words2ZTrackHelper.getInstance();
            service = "gcm";
            isError = true;
            isRecoverable = false;
            errorMessage = errorString;
            instance.countPushNotifFailure(service, isError, isRecoverable, false, errorMessage, 0);
        }
        // Recoverable and unrecoverable codes both reach the fallback, even after a dialog has
        // been posted.
        this.activity.app.pushNotifManagerFallBack();
    }
}
