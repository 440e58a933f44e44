/*
 * Immutable message made of a type and a JSONObject payload, neither of which may be null. The
 * constructor checks both and throws a NullPointerException with the field name, which lets the
 * remaining methods use the fields directly.
 */
package com.meldelix.words2.zoom.data;

import org.json.JSONObject;

final class AutoValue_GoalCompletionZoomMessage extends GoalCompletionZoomMessage {
  private final ZoomMessageType messageType;
  private final JSONObject data;
  AutoValue_GoalCompletionZoomMessage(
      ZoomMessageType messageType,
      JSONObject data) {
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }
  @Override
  public ZoomMessageType messageType() {
    return messageType;
  }
  @Override
  public JSONObject data() {
    return data;
  }
  @Override
  public String toString() {
    return "GoalCompletionZoomMessage{"
        + "messageType=" + messageType + ", "
        + "data=" + data
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any GoalCompletionZoomMessage whose type and payload are equal, read through that
    // object's accessors.
    if (o instanceof GoalCompletionZoomMessage) {
      GoalCompletionZoomMessage that = (GoalCompletionZoomMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.data.equals(that.data()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Multiply by 1000003 before XORing in each field hash, starting from 1, the type first and
    // the payload last; overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }
}
