/*
 * AutoValue declaration of a challenge message. create is its only factory and returns
 * AutoValue_ChallengeZoomMessage, which refuses a null type or null data.
 */
package com.meldelix.wwf3.zoom.data;
import com.meldelix.words2.zoom.data.ZoomMessageType;

import com.google.auto.value.AutoValue;

import org.json.JSONObject;

@AutoValue
public abstract class ChallengeZoomMessage implements ZoomMessage {
    public static ChallengeZoomMessage create(ZoomMessageType messageType, JSONObject data) {
        return new AutoValue_ChallengeZoomMessage(messageType, data);
    }

    @Override
    public abstract ZoomMessageType messageType();
    public abstract JSONObject data();
}
