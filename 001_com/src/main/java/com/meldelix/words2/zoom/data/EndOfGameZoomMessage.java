/*
 * Lets callers read the JSONObject payload of the win and lose messages alike, without knowing
 * which one they hold.
 */
package com.meldelix.words2.zoom.data;

import org.json.JSONObject;

public interface EndOfGameZoomMessage extends ZoomMessage {

    JSONObject data();
}
