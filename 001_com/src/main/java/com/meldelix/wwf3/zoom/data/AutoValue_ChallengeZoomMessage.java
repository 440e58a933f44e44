/*
 * Immutable ChallengeZoomMessage value that holds a message type and a JSON payload, both required
 * to be non-null, and bases equality, hashing and toString on the two fields.
 */
package com.meldelix.wwf3.zoom.data;
import com.meldelix.words2.zoom.data.ZoomMessageType;

import org.json.JSONObject;

public final class AutoValue_ChallengeZoomMessage extends ChallengeZoomMessage {

  private final ZoomMessageType messageType;

  private final JSONObject data;

  public AutoValue_ChallengeZoomMessage(
      ZoomMessageType messageType,
      JSONObject data) {
    // Both fields are checked before they are stored, so no instance holds a null and equals and
    // hashCode can dereference the fields without guards.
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
    // Accepts any ChallengeZoomMessage, not only this class, because it compares fields through
    // the accessor methods.
    if (o instanceof ChallengeZoomMessage) {
      ChallengeZoomMessage that = (ChallengeZoomMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by a multiply by 1000003 and then an XOR, so field order matters.
    // After the first field, h is 1000003 ^ messageType.hashCode(), and the second multiply simply
    // wraps on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}
