/*
 * Background worker that GcmBroadcastReceiver starts, holding a wake lock, for each GCM intent.
 * Only regular messages with non-empty extras are acted on. Conversation pushes go to the
 * conversation center, and referral-redemption pushes are published on the EventBus as a
 * PushNotificationReceivedEvent. Every other message starts SyncService with the push extras, is
 * counted, and schedules the next sync. completeWakefulIntent at the end releases the receiver's
 * wake lock.
 */
package com.meldelix.wfframework.pushnotif.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.events.PushNotificationReceivedEvent;

/**
 * GCM Intent Service
 */
public class GcmIntentService extends IntentService {

    private static final String logTag = GcmIntentService.class.getSimpleName();

    public GcmIntentService() {
        // IntentService uses this name for its worker thread, where onHandleIntent runs one intent
        // at a time.
        super(GcmIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent returns before completeWakefulIntent, so no release is attempted for it.
        if(intent == null) {
            WFApplication.getInstance().caughtException(new NullPointerException("GcmIntentService::onHandleIntent intent is null"));
            return;
        }

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The message type decides the branch below; only MESSAGE_TYPE_MESSAGE leads to any work.
        String messageType = gcm.getMessageType(intent);

        // When the extras are empty, nothing is processed, but the wake lock is still released
        // below.
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            // process message based on its type (recommended)
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                if (ConversationUtils.isConversationPN(intent)) {
                    WFApplication.getInstance().getConversationCenter().handleConversationNotification(intent);
                } else {
                    // Syncing is the default; only the two referral collapse keys switch to event
                    // dispatch.
                    boolean shouldTriggerSync = true;

                    // referral redemption notifications are dispatched as events instead of triggering a sync
                    if (intent != null && intent.getExtras() != null) {
                        String collapseKey = intent.getExtras().getString("collapse_key");
                        // TextUtils.isEmpty covers a missing collapse_key. For example,
                        // referral_redemption_sender turns the sync off, while any other key keeps
                        // it.
                        if (!TextUtils.isEmpty(collapseKey) &&
                                (collapseKey.equals("referral_redemption_recipient") || collapseKey.equals("referral_redemption_sender")) ) {
                            shouldTriggerSync = false;
                        }
                    }

                    if ( shouldTriggerSync ) {
                        Intent syncIntent = new Intent(this, SyncService.class);
                        // Unlike the C2DM receiver, the whole push bundle is forwarded. The
                        // PollType put afterwards overwrites any PollType key the push carried.
                        syncIntent.putExtras(intent.getExtras());
                        syncIntent.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
                        // start the service
                        startService(syncIntent);

                        WFComponentProvider.get().provideZTrackManager().ztCount("notification_android", "c2dm", "received", null, null, null, null);

                        // schedule the next sync
                        WFComponentProvider.get().provideSyncServiceManager().scheduleSync(this);
                    } else {
                        // Listeners receive the original intent with all its extras, and no sync
                        // is started for these pushes.
                        EventBus.getInstance().dispatchEvent(new PushNotificationReceivedEvent(
                                Event.Type.PUSH_NOTIFICATION_RECEIVED,
                                intent));
                    }
                }
            }
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
