/*
 * Push-notification registration delegate that records each outcome against the push source it was
 * created with. A registration error calls the application's pushNotifManagerFallBack only when
 * the current manager is an AdmManager with more than three failed attempts. A general error calls
 * it at once for an AdmManager.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wwf3.pushnotification.domain.PushNotifManager.PushNotifManagerDelegate;
import com.meldelix.wfframework.pushnotif.adm.AdmManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$33 implements PushNotifManagerDelegate
{
    final Words2UXActivity activity;
    final String pushSource;

    Words2UXActivity$33(Words2UXActivity activity, String pushSource)
    {
        this.activity = activity;
        this.pushSource = pushSource;
    }

    @Override
    public final void onRegisterationSuccess()
    {
        Words2ZTrackHelper.getInstance().countPushNotifSuccess(pushSource);
    }

    @Override
    public final void onRegisterationError(String registeredUserId, int errorCode)
    {
        Words2ZTrackHelper.getInstance().countPushNotifFailure(pushSource, false, false, true, registeredUserId, errorCode);
        // For example, a count of 3 leaves the manager in place, while 4 or more calls the
        // fallback.
        if ((activity.app.getPushNotifManager() instanceof AdmManager) && activity.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
            activity.app.pushNotifManagerFallBack();
        }
    }

    @Override
    public final void onError(String registeredUserId)
    {
        Words2ZTrackHelper.getInstance().countPushNotifFailure(pushSource, false, false, false, registeredUserId, 0);
        if (activity.app.getPushNotifManager() instanceof AdmManager) {
            activity.app.pushNotifManagerFallBack();
        }
    }
}
