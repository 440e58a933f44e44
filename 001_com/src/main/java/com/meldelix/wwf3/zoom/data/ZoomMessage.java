package com.meldelix.wwf3.zoom.data;

/**
 * Common type published on the Zoom relay; subscribers branch on messageType.
 */
public interface ZoomMessage {
    ZoomMessageType messageType();
}
