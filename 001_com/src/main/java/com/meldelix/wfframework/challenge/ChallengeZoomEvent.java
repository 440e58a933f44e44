/*
 * Wraps a JSON payload as the parameter of an event whose type is always
 * ZOOM_CLIENT_CHALLENGE_UPDATE_RECEIVED.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.ParametizedEvent;

import org.json.JSONObject;

public class ChallengeZoomEvent extends ParametizedEvent<JSONObject> {

    public ChallengeZoomEvent(JSONObject data) {
        super(Type.ZOOM_CLIENT_CHALLENGE_UPDATE_RECEIVED, data);
    }
}
