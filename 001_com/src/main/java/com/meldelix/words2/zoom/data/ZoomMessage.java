/*
 * Marks a parsed Zoom message and reports its kind as a ZoomMessageType.
 */
package com.meldelix.words2.zoom.data;

public interface ZoomMessage {

  ZoomMessageType messageType();
}
