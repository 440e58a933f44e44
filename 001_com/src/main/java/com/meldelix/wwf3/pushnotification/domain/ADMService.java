/*
 * Handles Amazon Device Messaging callbacks for the app. Incoming messages go either to the
 * conversation notification manager or, with their extras, to SyncService. Registration callbacks
 * update the shared PushNotifManager, which must be an AdmManager. Failures raise its failure
 * count and push back the next attempt time, success stores the id, and any delegate that is set
 * is told the outcome.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;

public class ADMService extends ADMMessageHandlerBase {

    private static final String LOG_TAG = ADMService.class.getSimpleName();

    private final PushNotifManager mPushNotifManager;
    private final SyncServiceManager mSyncServiceManager;

    /**
     * Broadcast entry point; passing ADMService.class makes the library route received ADM intents
     * to this handler.
     */
    public static class Receiver extends ADMMessageReceiver {

        public Receiver() {
            super(ADMService.class);
        }

    }

    /**
     * Both managers come from app-wide singletons, so the application and component provider must
     * be set up before this service is created.
     */
    public ADMService() {
        super("AdmReceiver");
        mPushNotifManager = WFApplication.getInstance().getPushNotifManager();
        mSyncServiceManager = W2ComponentProvider.get().provideSyncServiceManager();
    }

    @Override
    public void onMessage(Intent intent) {
        handleMessage(WFApplication.getInstance().getApplicationContext(), intent);
    }

    private void handleMessage(Context context, Intent intent) {
        if (ConversationUtils.isConversationPN(intent)) {
            W2ComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
        } else {
            // All push extras are copied over and PollType is added before SyncService is started.
            Intent serviceIntent = new Intent(context, SyncService.class);
            serviceIntent.putExtras(intent.getExtras());
            serviceIntent.putExtra("PollType", "C2dm");
            context.startService(serviceIntent);
            String uuid = null;
            W2ComponentProvider.get().provideZTrackManager()
                               .ztCount("notification_android", "c2dm", "received", null, null, null, uuid);
        }
    }

    @Override
    public void onRegistrationError(String error) {
        // Any other manager type throws here, before the failure count or the next attempt time
        // can change.
        if (!(mPushNotifManager instanceof AdmManager)) {
            throw new IllegalStateException("Trying to use ADM Service without using a Adm Manager");
        }
        // A negative stored count counts as zero, so the first failure always gives 1.
        int failedAttempts = Math.max(mPushNotifManager.getPushNotifRegistrationFailedAttempts(), 0) + 1;
        mPushNotifManager.setPushNotifRegistrationFailedAttempts(failedAttempts);
        // Waits 604800000 ms (seven days) times 2^(failures-1): one failure waits 7 days, two wait
        // 14, three wait 28. AdmManager.shouldRegister holds off registration until this time has
        // passed.
        long millis = System.currentTimeMillis() + (1 << (failedAttempts - 1)) * 604800000L;
        mPushNotifManager.setPushNotifRegistrationNextAttemptTime(millis);

        if (mPushNotifManager.getDelegate() != null) {
            mPushNotifManager.getDelegate().onRegistrationError(error, failedAttempts);
        }
    }

    @Override
    public void onRegistered(String registrationId) {
        if (!(mPushNotifManager instanceof AdmManager)) {
            throw new IllegalStateException("Trying to use ADM Service without using a Adm Manager");
        }
        // A blank id is reported through onError and never stored, leaving any earlier stored id
        // in place.
        if (TextUtils.isEmpty(registrationId)) {
            if (mPushNotifManager.getDelegate() != null) {
                mPushNotifManager.getDelegate().onError("Amazon sent us a blank regId.");
            }
        } else {
            mPushNotifManager.setPushNotifRegistrationId(registrationId);
            if (mPushNotifManager.getDelegate() != null) {
                mPushNotifManager.getDelegate().onRegistrationSuccess();
            }
        }
    }

    @Override
    public void onUnregistered(String registrationId) {
        mPushNotifManager.unregister();
    }

}
