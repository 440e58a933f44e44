/*
 * Abstract goal-completion message value holding a type and a JSONObject payload; create hands
 * both to the concrete class, which throws a NullPointerException on null.
 */
package com.meldelix.words2.zoom.data;

import com.google.auto.value.AutoValue;

import org.json.JSONObject;

@AutoValue
public abstract class GoalCompletionZoomMessage implements ZoomMessage {

    public abstract ZoomMessageType messageType();

    public abstract JSONObject data();

    public static GoalCompletionZoomMessage create(final ZoomMessageType messageType, final JSONObject data) {
        return new AutoValue_GoalCompletionZoomMessage(messageType, data);
    }
}
