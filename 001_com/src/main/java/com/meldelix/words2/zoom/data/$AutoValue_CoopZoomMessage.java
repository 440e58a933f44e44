package com.meldelix.words2.zoom.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopZoomMessage}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopZoomMessage extends CoopZoomMessage {

  private final ZoomMessageType messageType;
  private final String topic;
  private final CoopZoomEventType eventType;
  private final JsonObject data;

  $AutoValue_CoopZoomMessage(
      ZoomMessageType messageType,
      String topic,
      CoopZoomEventType eventType,
      JsonObject data) {
    // All four properties are required. The first null found throws and names the field, so the
    // accessors never return null.
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (topic == null) {
      throw new NullPointerException("Null topic");
    }
    this.topic = topic;
    if (eventType == null) {
      throw new NullPointerException("Null eventType");
    }
    this.eventType = eventType;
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
  public String topic() {
    return topic;
  }

  @Override
  public CoopZoomEventType eventType() {
    return eventType;
  }

  @Override
  public JsonObject data() {
    return data;
  }

  @Override
  public String toString() {
    return "CoopZoomMessage{"
        + "messageType=" + messageType + ", "
        + "topic=" + topic + ", "
        + "eventType=" + eventType + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any CoopZoomMessage, so another implementation with equal
    // values counts as equal.
    if (o instanceof CoopZoomMessage) {
      CoopZoomMessage that = (CoopZoomMessage) o;
      return this.messageType.equals(that.messageType())
          && this.topic.equals(that.topic())
          && this.eventType.equals(that.eventType())
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and xors in the
    // field's hash. It uses exactly the fields equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= messageType.hashCode();
    h$ *= 1000003;
    h$ ^= topic.hashCode();
    h$ *= 1000003;
    h$ ^= eventType.hashCode();
    h$ *= 1000003;
    // data is a mutable Gson JsonObject. Changing its contents after the message is used as a hash
    // key changes this hash and breaks lookups.
    h$ ^= data.hashCode();
    return h$;
  }
}
