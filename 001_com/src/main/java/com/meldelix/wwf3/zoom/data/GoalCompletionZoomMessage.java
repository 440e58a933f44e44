/*
 * AutoValue declaration of a goal-completion message. Its create method returns
 * AutoValue_GoalCompletionZoomMessage, which refuses a null type or null data.
 */
package com.meldelix.wwf3.zoom.data;
import com.meldelix.words2.zoom.data.ZoomMessageType;

import com.google.auto.value.AutoValue;

import org.json.JSONObject;

@AutoValue
public abstract class GoalCompletionZoomMessage implements ZoomMessage {
    public static GoalCompletionZoomMessage create(ZoomMessageType messageType, JSONObject data) {
        return new AutoValue_GoalCompletionZoomMessage(messageType, data);
    }

    @Override
    public abstract ZoomMessageType messageType();
    public abstract JSONObject data();
}
