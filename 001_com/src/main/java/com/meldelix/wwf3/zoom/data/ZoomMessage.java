/*
 * Root type of every message published on the Zoom relay; the message type is the only part they
 * all share.
 */
package com.meldelix.wwf3.zoom.data;
import com.meldelix.words2.zoom.data.ZoomMessageType;

public interface ZoomMessage {
    ZoomMessageType messageType();
}
