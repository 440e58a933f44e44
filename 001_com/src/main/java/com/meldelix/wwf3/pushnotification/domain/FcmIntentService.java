/*
 * Processes push payloads that FcmBroadcastReceiver queues, on a JobIntentService worker. Each
 * intent with non-empty extras goes to exactly one handler: conversation pushes, pushes whose
 * origin extra equals helpshift, or general pushes. General pushes first have their JSON payload
 * extra flattened into top-level extras. They are then counted, and go to the event bus for
 * referral collapse keys or to the game notification manager otherwise.
 */
package com.meldelix.wwf3.pushnotification.domain;
import com.meldelix.words2.pushnotification.domain.PushNotificationReceivedEvent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.conversation.ConversationUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmIntentService extends JobIntentService {
    private static final String LOG_TAG = FcmIntentService.class.getSimpleName();
    private static final String HELPSHIFT_BUNDLE_NAME = "helpshift";
    private static final String HELPSHIFT_BUNDLE_NAME_IDENTIFIER = "origin";

    /**
     * Copies each non-empty top-level value of the JSON payload extra into the Bundle under the
     * same key, overwriting existing extras; the android object is special-cased, so its alert
     * maps to alert and its subject to title. Example: {"android":{"subject":"Hi"},"game_id":"7"}
     * adds title=Hi and game_id=7.
     */
    private void flattenMercuryPayload(Bundle extras) {
        String payload = extras.getString("payload");

        if (!TextUtils.isEmpty(payload)) {
            try {
                JSONObject jsonObject = new JSONObject(payload);
                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = iter.next();

                    if ("android".equalsIgnoreCase(key)) {
                        JSONObject androidObject = jsonObject.optJSONObject("android");
                        if (androidObject != null) {
                            // optString returns an empty string for a missing key, so absent
                            // fields are skipped rather than written as empty.
                            String alert = androidObject.optString("alert");
                            if (!TextUtils.isEmpty(alert)) {
                                extras.putString("alert", alert);
                            }
                            String subject = androidObject.optString("subject");
                            if (!TextUtils.isEmpty(subject)) {
                                extras.putString("title", subject);
                            }
                        }
                    } else {
                        // Non-string values are stored in their string form.
                        String value = jsonObject.optString(key);
                        if (!TextUtils.isEmpty(value)) {
                            extras.putString(key, value);
                        }
                    }
                }
            } catch (JSONException exception) {
                // Only the JSONObject constructor can throw here, so malformed JSON is reported
                // and no keys are copied.
                WFApplication.getInstance().caughtException(exception);
            }
        }
    }

    private void handleMessage(Intent intent) {
        if (ConversationUtils.isConversationPN(intent)) {
            W2ComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
        } else if (isNotificationFromHelpshift(intent)){
            W2ComponentProvider.get().provideHelpshiftNotificationManager().handleHelpshiftNotification(intent);
        } else {
            Bundle bundle = intent.getExtras();

            // Flatten the mercury payload into the top-level extras.
            flattenMercuryPayload(bundle);
            // getExtras returns a copy of the extras, so the flattened values must be written back
            // onto the intent before the handlers below read it.
            intent.putExtras(bundle);

            String uuid = null;
            W2ComponentProvider.get().provideZTrackManager()
                               .ztCount("notification_android", "c2dm", "received", null, null, null, uuid);

            String collapseKey = bundle.getString("collapse_key");
            // Only the collapse keys referral_redemption_recipient and referral_redemption_sender
            // go to the event bus as PUSH_NOTIFICATION_RECEIVED; a missing or empty key falls
            // through to game notifications.
            if (!TextUtils.isEmpty(collapseKey) && (
                collapseKey.equals("referral_redemption_recipient")
                    || collapseKey.equals("referral_redemption_sender"))) {
                EventBus.getInstance().dispatchEvent(new PushNotificationReceivedEvent(Event.Type.PUSH_NOTIFICATION_RECEIVED, intent));
            } else {
                W2ComponentProvider.get().provideGameNotificationManager().handleGameNotification(intent);
            }
        }
    }

    public boolean isNotificationFromHelpshift(Intent intent) {
         // False for a null intent, for null extras or for a missing origin value; true only when
         // origin equals helpshift.
         return intent != null && intent.getExtras() != null && intent.getExtras().getString(HELPSHIFT_BUNDLE_NAME_IDENTIFIER) != null && intent.getExtras().getString(HELPSHIFT_BUNDLE_NAME_IDENTIFIER).equals(HELPSHIFT_BUNDLE_NAME);
    }

    @Override
    public void onHandleWork(Intent intent) {
        if (intent == null) {
            NullPointerException npe = new NullPointerException("FcmIntentService::onHandleIntent intent is null");
            WFApplication.getInstance().caughtException(npe);
            return;
        }

        Bundle extras = intent.getExtras();
        // Intents with empty extras are ignored, so an empty payload never reaches any
        // notification manager.
        if (!extras.isEmpty()) {
            handleMessage(intent);
        }
    }
}
