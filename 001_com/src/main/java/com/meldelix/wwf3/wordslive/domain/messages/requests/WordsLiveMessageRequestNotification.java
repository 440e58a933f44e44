/*
 * Handles notification requests from the web view, dispatching on the payload's action field. The
 * actions are cancel by id, schedule at a future time, and get_notifs, which lists the
 * notifications already scheduled. Every action is refused while the notification config flag is
 * off. The live manager, server time provider and Gson instance are injected by Dagger in the
 * constructor, so they are set before processAndBuildResponseMessage runs. Successful cancel and
 * schedule replies serialize a response data object holding the id and success true.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.data.WordsLiveNotificationData;
import com.meldelix.wwf3.wordslive.data.WordsLiveNotificationResponseData;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class WordsLiveMessageRequestNotification extends WordsLiveMessageRequest {

    /**
     * The named qualifier selects a specific Gson binding; it serializes both the response data
     * objects and the scheduled-notification list.
     */
    @Inject @Named("w3_autovalue_gson")
    Gson gson;

    @Inject
    WordsLiveManager wordsLiveManager;

    @Inject
    ServerTimeProvider serverTimeProvider;

    public WordsLiveMessageRequestNotification(final String messageId, JsonElement payload) {
        super(messageId, payload, "NotificationRequest");

        // Injection runs inside the constructor, so every instance built here gets its fields, but
        // only if W3ComponentProvider already has a component.
        final Words3DxComponent wordsLiveComponent = W3ComponentProvider.get();
        wordsLiveComponent.inject(this);
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(final String response_to) throws JsonParseException {
        // The config flag is checked before the payload is looked at, so a disabled config returns
        // this error for any payload.
        if (!W3ComponentProvider.get().provideWordsLiveNotificationEOSConfig().getEnabled()) {
            // The message id is passed as in the other handlers.
            return new WordsLiveMessageResponseError(response_to, messageId, null, "Notification experiment is disabled: words_live_notification", null);
        }

        // A null JsonObject means the payload was not an object and goes to the final error, as
        // does an object whose action matches none of the three handled values.
        final JsonObject jpayload = JsonUtils.getAsJsonObject(payload);
        if (jpayload != null) {
            final String type = JsonUtils.getAsString(jpayload, "action");
            if (type == null) {
                return new WordsLiveMessageResponseError(response_to, messageId, null, "custom message type is invalid", null);
            } else if ("cancel".equals(type)) {
                // cancel needs only the id; the reply reports success true without checking any
                // result from the manager.
                int notifId = JsonUtils.getAsInteger(jpayload, "id");
                wordsLiveManager.cancelNotification(notifId);
                final WordsLiveNotificationResponseData responseData = WordsLiveNotificationResponseData.builder().id(notifId).success(true).build();
                return new WordsLiveMessageResponse(response_to, gson.toJsonTree(responseData), messageId, "NotificationResponse");
            } else if ("schedule".equals(type)) {
                int notifId = JsonUtils.getAsInteger(jpayload, "id");
                long time = JsonUtils.getAsLong(jpayload, "time");
                String title = JsonUtils.getAsString(jpayload, "title");
                String body = JsonUtils.getAsString(jpayload, "text");
                String image = JsonUtils.getAsString(jpayload, "image");

                //check if time hasn't passed...
                if (time <= serverTimeProvider.getClientServerAdjustedTime()) {
                    // A time equal to the server-adjusted client time also counts as past; for
                    // example, time 1000 against an adjusted clock of 1000 is rejected.
                    return new WordsLiveMessageResponseError(response_to, messageId, null, "trying to schedule a notification in the past, time=" + time, null);
                }

                //body is required
                if (TextUtils.isEmpty(body)) {
                    // Only the text is required; title and image may be null and are passed to
                    // scheduleNotification as they are.
                    return new WordsLiveMessageResponseError(response_to, messageId, null, "trying to schedule a notification with empty text", null);
                }

                //schedule the notification...
                wordsLiveManager.scheduleNotification(notifId, time, title, body, image);
                final WordsLiveNotificationResponseData responseData = WordsLiveNotificationResponseData.builder().id(notifId).success(true).build();
                return new WordsLiveMessageResponse(response_to, gson.toJsonTree(responseData), messageId, "NotificationResponse");
            } else if ("get_notifs".equals(type)) {
                final List<WordsLiveNotificationData> list = wordsLiveManager.getScheduledNotifications();
                JsonElement resultPayload;

                //send back the response to JS with the already scheduled notifications, if any
                if (!ListUtils.isEmpty(list)) {
                    // An empty or null list is answered with an empty JSON array, so get_notifs
                    // always returns an array.
                    resultPayload = gson.toJsonTree(list);
                } else {
                    //return an empty array if there are no notifications
                    resultPayload= new JsonArray();
                }

                return new WordsLiveMessageResponse(response_to, resultPayload, messageId, "NotificationResponse");
            }
        }

        // The same message covers a non-object payload and an unknown action, so the text does not
        // tell the two apart.
        return new WordsLiveMessageResponseError(response_to, messageId, null, "payload is not a JsonObject", null);
    }
}
