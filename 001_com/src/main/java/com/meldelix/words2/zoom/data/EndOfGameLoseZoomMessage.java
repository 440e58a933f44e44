/*
 * Abstract message value with a type and a JSONObject payload, sharing the EndOfGameZoomMessage
 * data accessor; create rejects a null type or payload with a NullPointerException.
 */
package com.meldelix.words2.zoom.data;

import com.google.auto.value.AutoValue;

import org.json.JSONObject;

@AutoValue
public abstract class EndOfGameLoseZoomMessage implements EndOfGameZoomMessage {

    public abstract ZoomMessageType messageType();

    public abstract JSONObject data();

    public static EndOfGameLoseZoomMessage create(final ZoomMessageType messageType, final JSONObject data) {
        return new AutoValue_EndOfGameLoseZoomMessage(messageType, data);
    }
}
