/*
 * Handles Amazon Device Messaging callbacks for the app-wide push manager. Registration results
 * are written into that manager's stored preferences and reported to its delegate, and failures
 * set a growing retry delay. Incoming messages go either to the conversation center or to a
 * background sync. The nested Receiver hands ADM broadcasts to this service class.
 */
package com.meldelix.wfframework.pushnotif.adm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncService.SyncServicePollType;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.pushnotif.PushNotifManager;

public class ADMService extends ADMMessageHandlerBase {

    private static final String LOG_TAG = ADMService.class.getSimpleName();
    private final PushNotifManager mPushNotifManager;
    private final SyncServiceManager mSyncServiceManager;

    /**
     * Both collaborators are fetched once when the service is built, so the application and
     * component provider must be ready before any ADM callback runs.
     */
    public ADMService() {
        super("AdmReceiver");
        this.mPushNotifManager =
                WFApplication.getInstance().getPushNotifManager();
        this.mSyncServiceManager =
                WFComponentProvider.get().provideSyncServiceManager();
    }

    @Override
    public void onRegistered(String regId) {
        // The registration callbacks need the app-wide manager to be the ADM one; any other
        // manager type stops the callback with an exception.
        if (!(mPushNotifManager instanceof AdmManager)) {
            throw new IllegalStateException("Trying to use ADM Service without using a Adm Manager");
        }
        // A null or empty id is only reported through onError, and the stored id is left as it
        // was.
        if (TextUtils.isEmpty(regId)) {
            if (mPushNotifManager.getDelegate() != null) {
                mPushNotifManager.getDelegate().onError("Amazon sent us a blank regId.");
            }
        } else {
            // Storing the id makes shouldRegister return false on later checks, so no new
            // registration starts unless it is forced.
            mPushNotifManager.setPushNotifRegistrationId(regId);
            if (mPushNotifManager.getDelegate() != null) {
                mPushNotifManager.getDelegate().onRegisterationSuccess();
            }
        }
    }

    @Override
    public void onUnregistered(String regId) {
        // Clears the stored id, resets the failure count to 0 and the stored app version to
        // Integer.MIN_VALUE. It does not check the manager type.
        mPushNotifManager.unregister();
    }

    @Override
    public void onRegistrationError(String error) {
        if (!(mPushNotifManager instanceof AdmManager)) {
            throw new IllegalStateException("Trying to use ADM Service without using a Adm Manager");
        }
        // Math.max treats a negative stored count as 0 before adding one, so the first failure
        // always gives 1.
        int failedAttempts =
                Math.max(mPushNotifManager.getPushNotifRegistrationFailedAttempts(), 0) + 1;
        mPushNotifManager.setPushNotifRegistrationFailedAttempts(failedAttempts);
        // The delay doubles with each failure: 1 failure waits one week, 2 wait two weeks, 3 wait
        // four weeks.
        long nextTryTime =
                System.currentTimeMillis()
                        + DateUtils.WEEK_IN_MILLIS * (1 << (failedAttempts - 1));
        mPushNotifManager.setPushNotifRegistrationNextAttemptTime(nextTryTime);
        if (mPushNotifManager.getDelegate() != null) {
            mPushNotifManager.getDelegate().onRegisterationError(error, failedAttempts);
        }
    }

    @Override
    public void onMessage(Intent intent) {
        // The application context is passed on rather than this service, so the sync intent is
        // built from the application.
        this.handleMessage(WFApplication.getInstance().getApplicationContext(), intent);
    }

    private void handleMessage(Context context, Intent intent) {
        if (ConversationUtils.isConversationPN(intent)) {
            WFApplication.getInstance().getConversationCenter()
                    .handleConversationNotification(intent);
        } else {
            // Launch the background sync service
            Intent startSyncService = new Intent(context, SyncService.class);
            // All extras from the push are copied to the sync intent, and the poll type is then
            // set to the C2dm value.
            startSyncService.putExtras(intent.getExtras());
            startSyncService.putExtra("PollType",
                    SyncServicePollType.C2dm.toString());
            context.startService(startSyncService);
            // ZTracking for when a notification is handled.
            WFComponentProvider
                    .get()
                    .provideZTrackManager()
                    .ztCount("notification_android", "c2dm", "received",
                            null, null, null, null);
            // Besides the immediate sync, a regular sync is also scheduled through the sync
            // manager.
            this.mSyncServiceManager.scheduleSync(context);
        }
    }

    /**
     * Maps ADM broadcasts to ADMService by passing the class to the base receiver.
     */
    public static class Receiver extends ADMMessageReceiver {

        public Receiver() {
            super(ADMService.class);
        }
    }
}
