/*
 * Immutable pair of a message type and a JSONObject payload, both required. The constructor throws
 * a NullPointerException naming the missing field, so the accessors and the equals, hashCode and
 * toString methods can use both fields without null checks.
 */
package com.meldelix.words2.zoom.data;

import org.json.JSONObject;

final class AutoValue_ChallengeZoomMessage extends ChallengeZoomMessage {
  
  private final ZoomMessageType messageType;
  private final JSONObject data;
  
  AutoValue_ChallengeZoomMessage(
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
    return "ChallengeZoomMessage{"
        + "messageType=" + messageType + ", "
        + "data=" + data
        + "}";
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChallengeZoomMessage can match, not only this class; the other object's fields are read
    // through its accessors.
    if (o instanceof ChallengeZoomMessage) {
      ChallengeZoomMessage that = (ChallengeZoomMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.data.equals(that.data()));
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Start at 1, multiply by 1000003, XOR the type's hash, multiply again, then XOR the payload's
    // hash; int overflow just wraps around.
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }
  
}
