/*
 * Abstract value type for a challenge message; create passes both arguments to the concrete class,
 * which throws a NullPointerException if either is null.
 */
package com.meldelix.words2.zoom.data;

import com.google.auto.value.AutoValue;

import org.json.JSONObject;

@AutoValue
public abstract class ChallengeZoomMessage implements ZoomMessage {

    public abstract ZoomMessageType messageType();

    public abstract JSONObject data();

    public static ChallengeZoomMessage create(final ZoomMessageType messageType, final JSONObject data) {
        return new AutoValue_ChallengeZoomMessage(messageType, data);
    }
}
