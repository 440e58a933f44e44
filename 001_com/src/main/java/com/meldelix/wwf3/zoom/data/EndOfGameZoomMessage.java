/*
 * Shared type for the end-of-game win and loss messages, adding access to their JSON payload.
 */
package com.meldelix.wwf3.zoom.data;

import org.json.JSONObject;

public interface EndOfGameZoomMessage extends ZoomMessage {
    JSONObject data();
}
